/*
 * Connects ConsultVideoActivity's tab strip, pager and warning bar to its fields. bind also
 * forwards debounced taps on the warning bar to the activity's onClick. The returned InnerUnbinder
 * remembers that bar, so unbind can drop its listener, null all three fields, and refuse to run a
 * second time.
 */
package com.app.ui.activity.consult.pager;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class ConsultVideoActivity$$ViewBinder<T extends ConsultVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ConsultVideoActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.indicator = finder.castView((View) finder.<TabLayout>findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'"), R.id.view_pager_indicator, "field 'indicator'");
    target.viewPager = finder.castView((View) finder.<ViewPagerNotSlide>findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    View view;
    // The warning bar is looked up once because it is both a field and the click target kept by
    // the unbinder.
    view = finder.findRequiredView(source, R.id.open_warn_lt, "field 'openWarnLt' and method 'onClick'");
    target.openWarnLt = finder.castView(view, R.id.open_warn_lt, "field 'openWarnLt'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected ConsultVideoActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new ConsultVideoActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultVideoActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeated unbind throws instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.indicator = null;
      target.viewPager = null;
      // Clearing the listener releases the anonymous handler's hold on the activity.
      clickView.setOnClickListener(null);
      target.openWarnLt = null;
    }
  }
}
