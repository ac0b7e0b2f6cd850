/*
 * Wires a ConfirmOrderInfoActivity to its layout. bind looks up ten required TextViews by id and
 * stores them in the activity's fields. It then attaches a debounced click listener to the confirm
 * button that calls the activity's onClick. The returned InnerUnbinder holds the button reference.
 * The first unbind nulls the same ten fields and removes the listener, and any later unbind throws
 * IllegalStateException.
 */
package com.app.ui.activity.registered;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConfirmOrderInfoActivity$$ViewBinder<T extends ConfirmOrderInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and the quoted string names the
    // field in that error. castView converts the found View to the field's declared TextView type.
    target.hosNameTv = finder.castView(finder.findRequiredView(source, R.id.hos_name_tv, "field 'hosNameTv'"), R.id.hos_name_tv, "field 'hosNameTv'");
    target.departNameTv = finder.castView(finder.findRequiredView(source, R.id.depart_name_tv, "field 'departNameTv'"), R.id.depart_name_tv, "field 'departNameTv'");
    target.docNameTv = finder.castView(finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'"), R.id.doc_name_tv, "field 'docNameTv'");
    target.dateTv = finder.castView(finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'"), R.id.date_tv, "field 'dateTv'");
    target.estimateDateTv = finder.castView(finder.findRequiredView(source, R.id.estimate_date_tv, "field 'estimateDateTv'"), R.id.estimate_date_tv, "field 'estimateDateTv'");
    target.payTypeTv = finder.castView(finder.findRequiredView(source, R.id.pay_type_tv, "field 'payTypeTv'"), R.id.pay_type_tv, "field 'payTypeTv'");
    target.rmbTv = finder.castView(finder.findRequiredView(source, R.id.rmb_tv, "field 'rmbTv'"), R.id.rmb_tv, "field 'rmbTv'");
    target.patNameTv = finder.castView(finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'"), R.id.pat_name_tv, "field 'patNameTv'");
    target.patPhoneTv = finder.castView(finder.findRequiredView(source, R.id.pat_phone_tv, "field 'patPhoneTv'"), R.id.pat_phone_tv, "field 'patPhoneTv'");
    target.patIdCardTv = finder.castView(finder.findRequiredView(source, R.id.pat_idCard_tv, "field 'patIdCardTv'"), R.id.pat_idCard_tv, "field 'patIdCardTv'");
    // The button is kept on the unbinder rather than on the activity, so unbindViews can detach
    // its listener later.
    unbinder.confirmBtn = finder.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click's
    // dispatch has finished, so a quick double tap runs onClick, and with it doRequest, once.
    unbinder.confirmBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmOrderInfoActivity> implements Unbinder {
    private T target;

    View confirmBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.hosNameTv = null;
      target.departNameTv = null;
      target.docNameTv = null;
      target.dateTv = null;
      target.estimateDateTv = null;
      target.payTypeTv = null;
      target.rmbTv = null;
      target.patNameTv = null;
      target.patPhoneTv = null;
      target.patIdCardTv = null;

      // Detaching the listener drops the anonymous listener's reference to target.
      confirmBtn.setOnClickListener(null);
    }
  }
}
