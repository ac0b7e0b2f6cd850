/*
 * Binds the two annotated view fields of MineIncomePager to views found by id in the inflated
 * layout, failing with an error if either view is missing or of the wrong type. The returned
 * unbinder clears both fields, and a second unbind throws because its target is already cleared.
 */
package com.app.ui.pager.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class MineIncomePager$$ViewBinder<T extends MineIncomePager> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent; the string names the field in that error.
    target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.userIncomeRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.user_income_rv, "field 'userIncomeRv'"), R.id.user_income_rv, "field 'userIncomeRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineIncomePager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is set to null after the first unbind, so unbinding twice is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.refreshLayout = null;
      target.userIncomeRv = null;
    }
  }
}
