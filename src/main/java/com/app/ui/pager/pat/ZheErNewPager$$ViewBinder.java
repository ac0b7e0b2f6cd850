/*
 * Looks up ZheErNewPager's tab strip and pager by ID, casts them and assigns them to the target.
 * It returns an unbinder that later nulls both fields. A missing view makes the required lookup
 * fail during bind rather than leaving a null field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.app.ui.pager.pat;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.ViewPagerNotSlide;
import com.gj.doctor.R;

public class ZheErNewPager$$ViewBinder<T extends ZheErNewPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.viewPagerIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'"), R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    target.viewPager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ZheErNewPager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing is what marks the bindings as gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.viewPagerIndicator = null;
      target.viewPager = null;
    }
  }
}
