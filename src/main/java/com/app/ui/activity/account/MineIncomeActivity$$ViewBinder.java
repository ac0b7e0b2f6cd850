/*
 * Binds the view pager of MineIncomeActivity to its viewPager field and hands back an unbinder
 * that can clear it again. bind looks the view up in the given source and assigns it. The unbinder
 * keeps the target until unbind, which clears the field and then forgets the target.
 */
package com.app.ui.activity.account;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class MineIncomeActivity$$ViewBinder<T extends MineIncomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that it is the object returned once the field has been
    // filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the description string names the field in the error reported when the id
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MineIncomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViewPager(target);
      // Dropping the reference here is what makes a repeated unbind fail at the check above.
      this.target = null;
    }

    protected void clearViewPager(T target) {
      target.viewPager = null;
    }
  }
}
