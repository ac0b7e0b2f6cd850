/*
 * Binds the views of the consultation detail layout into the activity's fields by resource id.
 * Three of those views (hos_emr_tv, cancel_tv, order_tv) also get click listeners that forward the
 * clicked view to the activity's onClick. bind returns an InnerUnbinder that keeps those three
 * views. Its unbind later detaches their listeners and nulls every bound field. bind must run
 * once, before any of the fields are read.
 */
package com.app.ui.activity.consult.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListRefreshCustom;

/**
 * T is bounded by the activity type so a subclass of the activity can reuse these bindings; each
 * field assignment reads a concrete field on T.
 */
public class ConsultPicTxtDetailActivity$$ViewBinder<T extends ConsultPicTxtDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the unbinder through a protected method lets a subclass binder return its own
    // InnerUnbinder subtype with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field in the message, when the id is absent from the
    // layout; castView then casts to the field's declared type and reports the same description if
    // the types do not match.
    target.patInfoTv = finder.castView(finder.findRequiredView(source, R.id.pat_info_tv, "field 'patInfoTv'"), R.id.pat_info_tv, "field 'patInfoTv'");
    view = finder.findRequiredView(source, R.id.hos_emr_tv, "field 'hosEmrTv' and method 'onClick'");
    target.hosEmrTv = finder.castView(view, R.id.hos_emr_tv, "field 'hosEmrTv'");
    // The raw view is kept on the unbinder so unbind can remove the listener through it,
    // independently of the activity field it also nulls.
    unbinder.hosEmrView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; the activity's onClick then
    // switches on the view id to tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.consultPendingLl = finder.castView(finder.findRequiredView(source, R.id.consult_pending_ll, "field 'consultPendingLl'"), R.id.consult_pending_ll, "field 'consultPendingLl'");
    target.consultPendingTv = finder.castView(finder.findRequiredView(source, R.id.consult_pending_tv, "field 'consultPendingTv'"), R.id.consult_pending_tv, "field 'consultPendingTv'");
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onClick'");
    target.orderTv = finder.castView(view, R.id.order_tv, "field 'orderTv'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.finishTextTv = finder.castView(finder.findRequiredView(source, R.id.finish_text_tv, "field 'finishTextTv'"), R.id.finish_text_tv, "field 'finishTextTv'");
    target.chatKeyBoardLayout = finder.castView(finder.findRequiredView(source, R.id.chat_key_board_layout, "field 'chatKeyBoardLayout'"), R.id.chat_key_board_layout, "field 'chatKeyBoardLayout'");
    target.cancelTextTv = finder.castView(finder.findRequiredView(source, R.id.cancel_text_tv, "field 'cancelTextTv'"), R.id.cancel_text_tv, "field 'cancelTextTv'");
    // The list field lv is bound to the list_lv id.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.list_lv, "field 'lv'"), R.id.list_lv, "field 'lv'");
    target.contentRt = finder.castView(finder.findRequiredView(source, R.id.content_rt, "field 'contentRt'"), R.id.content_rt, "field 'contentRt'");
    target.picLimitTv = finder.castView(finder.findRequiredView(source, R.id.pic_limit_tv, "field 'picLimitTv'"), R.id.pic_limit_tv, "field 'picLimitTv'");
    // The caller owns this unbinder and must call unbind once, when the views are no longer
    // needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsultPicTxtDetailActivity> implements Unbinder {
    private T target;

    View hosEmrView;

    View cancelView;

    View orderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of releasing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target after releaseViews is what marks the bindings as cleared for the check
      // above.
      this.target = null;
    }

    /**
     * Each clickable view's listener is removed through the stored view before its field is
     * nulled; the other fields are only set to null.
     */
    protected void releaseViews(T target) {
      target.patInfoTv = null;
      hosEmrView.setOnClickListener(null);
      target.hosEmrTv = null;
      target.consultPendingLl = null;
      target.consultPendingTv = null;
      cancelView.setOnClickListener(null);
      target.cancelTv = null;
      orderView.setOnClickListener(null);
      target.orderTv = null;
      target.finishTextTv = null;
      target.chatKeyBoardLayout = null;
      target.cancelTextTv = null;
      target.lv = null;
      target.contentRt = null;
      target.picLimitTv = null;
    }
  }
}
