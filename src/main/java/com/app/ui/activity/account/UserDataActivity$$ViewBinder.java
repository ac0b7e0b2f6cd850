/*
 * Binds nine views of UserDataActivity by resource id and puts debouncing click listeners on the
 * mobile row and the head row, both of which forward to the activity's onClick. The two rows are
 * kept only in the returned InnerUnbinder, not in activity fields. Its unbind nulls the nine
 * fields and removes both listeners, and it can run only once.
 */
package com.app.ui.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class UserDataActivity$$ViewBinder<T extends com.app.ui.activity.account.UserDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click views found below can be stored in it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.userDataHeadicoiv = finder.castView(finder.findRequiredView(source, R.id.user_data_headicoiv, "field 'userDataHeadicoiv'"), R.id.user_data_headicoiv, "field 'userDataHeadicoiv'");
    target.userDataNameTv = finder.castView(finder.findRequiredView(source, R.id.user_data_name_tv, "field 'userDataNameTv'"), R.id.user_data_name_tv, "field 'userDataNameTv'");
    target.userDataHospTv = finder.castView(finder.findRequiredView(source, R.id.user_data_hosp_tv, "field 'userDataHospTv'"), R.id.user_data_hosp_tv, "field 'userDataHospTv'");
    target.userDataDeptTv = finder.castView(finder.findRequiredView(source, R.id.user_data_dept_tv, "field 'userDataDeptTv'"), R.id.user_data_dept_tv, "field 'userDataDeptTv'");
    target.userDataPostTv = finder.castView(finder.findRequiredView(source, R.id.user_data_post_tv, "field 'userDataPostTv'"), R.id.user_data_post_tv, "field 'userDataPostTv'");
    target.userDataPhoneTv = finder.castView(finder.findRequiredView(source, R.id.user_data_phone_tv, "field 'userDataPhoneTv'"), R.id.user_data_phone_tv, "field 'userDataPhoneTv'");
    target.userDataIdcardTv = finder.castView(finder.findRequiredView(source, R.id.user_data_idcard_tv, "field 'userDataIdcardTv'"), R.id.user_data_idcard_tv, "field 'userDataIdcardTv'");
    target.userDataGenderTv = finder.castView(finder.findRequiredView(source, R.id.user_data_gender_tv, "field 'userDataGenderTv'"), R.id.user_data_gender_tv, "field 'userDataGenderTv'");
    // dataLt is bound like the others; the activity hands it to its parent during action bar
    // setup.
    target.dataLt = finder.castView(finder.findRequiredView(source, R.id.data_lt, "field 'dataLt'"), R.id.data_lt, "field 'dataLt'");
    // The mobile row has no activity field, so the unbinder holds it; findRequiredView throws if
    // the id is absent from the layout.
    unbinder.mobileItemView = finder.findRequiredView(source, R.id.mobile_item_rt, "method 'onClick'");
    unbinder.mobileItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The head row is wired the same way; both rows share target.onClick, which tells them apart
    // by view id.
    unbinder.headItemView = finder.findRequiredView(source, R.id.user_data_headitem_rt, "method 'onClick'");
    unbinder.headItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two row views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.app.ui.activity.account.UserDataActivity> implements Unbinder {
    private T target;

    View mobileItemView;

    View headItemView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so calling unbind again throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");;
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.userDataHeadicoiv = null;
      target.userDataNameTv = null;
      target.userDataHospTv = null;
      target.userDataDeptTv = null;
      target.userDataPostTv = null;
      target.userDataPhoneTv = null;
      target.userDataIdcardTv = null;
      target.userDataGenderTv = null;
      target.dataLt = null;
      // The row views are never nulled here; only their listeners are removed, which drops their
      // hold on the target.
      mobileItemView.setOnClickListener(null);
      headItemView.setOnClickListener(null);
    }
  }
}
