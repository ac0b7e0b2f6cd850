/*
 * Binds four views of EditdocInfoActivity into its fields and sends clicks on the head item row
 * and the setting row to target.onClick. Each listener is a DebouncingOnClickListener, so rapid
 * repeated taps are collapsed into one. The two clicked views are held by the InnerUnbinder rather
 * than the activity, so unbind can remove their listeners after it nulls the fields. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.app.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class EditdocInfoActivity$$ViewBinder<T extends EditdocInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.userDataHeadicoiv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_data_headicoiv, "field 'userDataHeadicoiv'"), R.id.user_data_headicoiv, "field 'userDataHeadicoiv'");
    target.editDocGiftEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_doc_gift_et, "field 'editDocGiftEt'"), R.id.edit_doc_gift_et, "field 'editDocGiftEt'");
    target.editDocInfoEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_doc_info_et, "field 'editDocInfoEt'"), R.id.edit_doc_info_et, "field 'editDocInfoEt'");
    target.activityEditdocInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_editdoc_info, "field 'activityEditdocInfo'"), R.id.activity_editdoc_info, "field 'activityEditdocInfo'");
    // The view is stored only on the unbinder so that clearViews can detach its listener, because
    // the activity has no field for it.
    unbinder.headItemView = (View) finder.findRequiredView(source, R.id.user_data_headitem_rt, "method 'onClick'");
    unbinder.headItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in bind so these anonymous listeners can capture it.
        target.onClick(p0);
      }
    });
    unbinder.settingView = (View) finder.findRequiredView(source, R.id.edit_doc_setting_rt, "method 'onClick'");
    unbinder.settingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditdocInfoActivity> implements Unbinder {
    private T target;

    View headItemView;

    View settingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the views, so calling unbind twice fails here instead of touching
      // the listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.userDataHeadicoiv = null;
      target.editDocGiftEt = null;
      target.editDocInfoEt = null;
      target.activityEditdocInfo = null;
      // Removing the listeners drops the anonymous classes that hold a reference to the target.
      headItemView.setOnClickListener(null);
      settingView.setOnClickListener(null);
    }
  }
}
