/*
 * Binds PatMsgActivity's eight detail views into its fields and sends clicks on the display-name
 * row to its onClick. The click goes through a DebouncingOnClickListener, which ignores a click
 * that arrives before the previous one's debounce has reset. The unbinder keeps the row view,
 * because the activity has no field for it. On unbind it nulls the fields and removes the
 * listener. A second unbind throws an IllegalStateException.
 */
package com.app.ui.activity.pat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PatMsgActivity$$ViewBinder<T extends PatMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.userDataNameTv = finder.castView((View) finder.findRequiredView(source, R.id.user_data_name_tv, "field 'userDataNameTv'"), R.id.user_data_name_tv, "field 'userDataNameTv'");
    target.userDataDisplaynameTv = finder.castView((View) finder.findRequiredView(source, R.id.user_data_displayname_tv, "field 'userDataDisplaynameTv'"), R.id.user_data_displayname_tv, "field 'userDataDisplaynameTv'");
    target.userDataSexTv = finder.castView((View) finder.findRequiredView(source, R.id.user_data_sex_tv, "field 'userDataSexTv'"), R.id.user_data_sex_tv, "field 'userDataSexTv'");
    target.userDataAgeTv = finder.castView((View) finder.findRequiredView(source, R.id.user_data_age_tv, "field 'userDataAgeTv'"), R.id.user_data_age_tv, "field 'userDataAgeTv'");
    target.userDataCardTv = finder.castView((View) finder.findRequiredView(source, R.id.user_data_card_tv, "field 'userDataCardTv'"), R.id.user_data_card_tv, "field 'userDataCardTv'");
    target.userDataPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.user_data_phone_tv, "field 'userDataPhoneTv'"), R.id.user_data_phone_tv, "field 'userDataPhoneTv'");
    target.userDataLevelTv = finder.castView((View) finder.findRequiredView(source, R.id.user_data_level_tv, "field 'userDataLevelTv'"), R.id.user_data_level_tv, "field 'userDataLevelTv'");
    target.patVipBtn = finder.castView((View) finder.findRequiredView(source, R.id.pat_vip_btn, "field 'patVipBtn'"), R.id.pat_vip_btn, "field 'patVipBtn'");
    // The row is looked up only for its click; the description names the method in the error
    // raised if the id is absent.
    unbinder.displayRtView = (View) finder.findRequiredView(source, R.id.user_data_display_rt, "method 'onClick'");
    unbinder.displayRtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view is dropped.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PatMsgActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbindViews can detach the listener set in bind.
     */
    View displayRtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target makes any further unbind call fail the check above.
      this.target = null;
    }

    /**
     * Must mirror bind: each field assigned there is nulled here.
     */
    protected void unbindViews(T target) {
      target.userDataNameTv = null;
      target.userDataDisplaynameTv = null;
      target.userDataSexTv = null;
      target.userDataAgeTv = null;
      target.userDataCardTv = null;
      target.userDataPhoneTv = null;
      target.userDataLevelTv = null;
      target.patVipBtn = null;

      // The anonymous listener captured target, so removing it stops the row view from holding the
      // activity.
      displayRtView.setOnClickListener(null);
    }
  }
}
