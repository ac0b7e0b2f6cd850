/*
 * Assigns ZheerInhosPager's RecyclerView and SwipeRefreshLayout from the root by ID, with casting,
 * and returns an unbinder that later nulls them. The pager's onViewCreated relies on both being
 * set right after bind. unbind may be called once; the second call throws because target is
 * already null.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class ZheerInhosPager$$ViewBinder<T extends ZheerInhosPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.rv = finder.castView(finder.<View>findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.patRefreshLatout = finder.castView(finder.<View>findRequiredView(source, R.id.pat_refresh_latout, "field 'patRefreshLatout'"), R.id.pat_refresh_latout, "field 'patRefreshLatout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ZheerInhosPager> implements Unbinder {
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

    /**
     * Only fields are cleared; no listeners were attached in bind, so there is nothing else to
     * detach.
     */
    protected void clearFields(T target) {
      target.rv = null;
      target.patRefreshLatout = null;
    }
  }
}
