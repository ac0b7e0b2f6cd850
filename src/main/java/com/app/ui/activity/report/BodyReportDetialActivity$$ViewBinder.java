/*
 * Assigns the tab strip and pager, found by id in the detail screen's inflated layout, to the
 * activity's fields. It hands back an unbinder that later resets both to null. Both lookups are
 * required, so the layout has to be set before binding.
 */
package com.app.ui.activity.report;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class BodyReportDetialActivity$$ViewBinder<T extends BodyReportDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.indicator = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'"), R.id.view_pager_indicator, "field 'indicator'");
    target.viewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the activity only until unbind, so that the views can then be released.
   */
  protected static class InnerUnbinder<T extends BodyReportDetialActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, since target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.indicator = null;
      target.viewPager = null;
    }
  }
}
