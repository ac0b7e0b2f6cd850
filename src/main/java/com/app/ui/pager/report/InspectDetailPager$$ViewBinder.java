/*
 * Binds the list and the two text views that InspectDetailPager reads from its layout and releases
 * them again. bind finds each required id in the source view, casts it, and assigns it to the
 * target's field. The returned unbinder nulls all three fields on its single allowed call.
 */
package com.app.ui.pager.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class InspectDetailPager$$ViewBinder<T extends InspectDetailPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.reportSummaryTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.report_summary_tv, "field 'reportSummaryTv'"), R.id.report_summary_tv, "field 'reportSummaryTv'");
    target.psTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ps_tv, "field 'psTv'"), R.id.ps_tv, "field 'psTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InspectDetailPager> implements Unbinder {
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
     * Clears exactly the three fields that bind set.
     */
    protected void releaseViews(T target) {
      target.rv = null;
      target.reportSummaryTv = null;
      target.psTv = null;
    }
  }
}
