/*
 * Binds DocOptionActivity's view pager and tab indicator fields from the layout by id, with no
 * click handlers. The returned InnerUnbinder clears both fields on its first unbind and throws
 * IllegalStateException on any later one.
 */
package com.app.ui.activity.registered;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class DocOptionActivity$$ViewBinder<T extends DocOptionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the view to the field's ViewPagerNotSlide type. If the id is missing,
    // findRequiredView fails and the error names the field.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'"), R.id.view_pager_indicator, "field 'indicator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DocOptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target makes any repeat unbind hit the check above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.viewPager = null;
      target.indicator = null;
    }
  }
}
