/*
 * Binds the list and refresh views that BodyInspectReportPager reads from its layout and releases
 * them again. bind finds each required id in the source, casts it, and stores it in the target.
 * The returned unbinder nulls those fields and may run only once.
 */
package com.app.ui.pager.report;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class BodyInspectReportPager$$ViewBinder<T extends BodyInspectReportPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.refresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BodyInspectReportPager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set the target to null after releasing the
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind set.
     */
    protected void releaseViews(T target) {
      target.rv = null;
      target.refresh = null;
    }
  }
}
