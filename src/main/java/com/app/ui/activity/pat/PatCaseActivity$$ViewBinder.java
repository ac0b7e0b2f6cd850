/*
 * Binds the tab strip and the pager of a PatCaseActivity by looking up each view id through the
 * Finder, and returns an unbinder that clears both fields. Bind must run before the activity uses
 * either field. Unbind may run only once per bind, because the first call drops the target and a
 * second call then throws.
 */
package com.app.ui.activity.pat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatCaseActivity$$ViewBinder<T extends PatCaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id and castView fails on a view of the wrong type; the
    // quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PatCaseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target is what makes a repeated unbind throw instead of clearing the views
      // again.
      target = null;
    }

    protected void unbindViews(T target) {
      target.viewPagerIndicator = null;
      target.viewPager = null;
    }
  }
}
