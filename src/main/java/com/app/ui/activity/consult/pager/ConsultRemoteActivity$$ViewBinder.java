/*
 * Binds the tab strip and page view of the remote consultation screen to their fields through
 * ButterKnife, and returns an unbinder that empties them. A required view that cannot be found
 * makes binding fail at lookup. Unbinding twice fails because the first call drops the target.
 */
package com.app.ui.activity.consult.pager;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class ConsultRemoteActivity$$ViewBinder<T extends ConsultRemoteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'");
    // castView fits the found view to the field's type, which here is TabLayout.
    target.indicator = finder.castView(view, R.id.view_pager_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultRemoteActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Only these two fields were bound, so they are the only ones cleared; no listeners were
      // attached.
      target.indicator = null;
      target.viewPager = null;
    }
  }
}
