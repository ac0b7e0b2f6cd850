/*
 * Binds the TabLayout and ViewPager fields of CheckReportResultActivity from their ids, casting
 * each to its field type. It returns an InnerUnbinder that later nulls both fields and drops the
 * target. Calling unbind a second time throws IllegalStateException.
 */
package com.app.ui.activity.check;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class CheckReportResultActivity$$ViewBinder<T extends com.app.ui.activity.check.CheckReportResultActivity> implements ViewBinder<T> {
  protected CheckReportResultActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CheckReportResultActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CheckReportResultActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both views are required, so a layout missing either id fails at bind time with a message
    // naming the field.
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.check.CheckReportResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target releases the activity and makes a repeated unbind hit the guard above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.viewPagerIndicator = null;
      target.viewPager = null;
    }
  }
}
