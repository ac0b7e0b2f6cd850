/*
 * Binds ConferenceCenterActivity's search row, tab indicator and view pager to its fields. The
 * search row is looked up once and serves both as the searchRl field and as the view whose
 * debounced click goes to target.onClick. InnerUnbinder holds that view so unbind can remove the
 * listener before the three fields are nulled.
 */
package com.app.ui.activity.conference;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

@SuppressWarnings("ALL")
public class ConferenceCenterActivity$$ViewBinder<T extends com.app.ui.activity.conference.ConferenceCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onClick'");
    target.searchRl = finder.castView(view, R.id.search_rl, "field 'searchRl'");
    unbinder.searchView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // indicator and viewPager are cast to TabLayout and ViewPagerNotSlide, and a view of another
    // type makes castView fail.
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'"), R.id.view_pager_indicator, "field 'indicator'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.conference.ConferenceCenterActivity> implements Unbinder {
    private T target;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws rather than repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      searchView.setOnClickListener(null);
      target.searchRl = null;
      target.indicator = null;
      target.viewPager = null;
    }
  }
}
