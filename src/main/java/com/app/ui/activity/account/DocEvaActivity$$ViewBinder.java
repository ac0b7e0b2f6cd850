/*
 * Binds DocEvaActivity's comment list and its pull-to-refresh layout, with no click handlers. Both
 * are required views, so bind fails if either id is missing. unbind nulls the two fields and drops
 * the target, and throws if called again.
 */
package com.app.ui.activity.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class DocEvaActivity$$ViewBinder<T extends DocEvaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.docEvaRv = finder.castView((View) finder.findRequiredView(source, R.id.doc_eva_rv, "field 'docEvaRv'"), R.id.doc_eva_rv, "field 'docEvaRv'");
    // castView checks that refresh_layout is a SwipeRefreshLayout, the type the activity registers
    // its refresh listener on.
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DocEvaActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target left by an earlier unbind makes a second call fail instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.docEvaRv = null;
      target.refreshLayout = null;
    }
  }
}
