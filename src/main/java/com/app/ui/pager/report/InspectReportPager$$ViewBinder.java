/*
 * Wires the report pager's views for ButterKnife: bind looks up the two header text views and the
 * two lists in source, stores them on the target's fields and routes both headers' clicks to
 * target.onClick. It returns an InnerUnbinder that holds the two header views, so unbind can later
 * detach their listeners and null every field. bind must run before any of those fields is read.
 */
package com.app.ui.pager.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class InspectReportPager$$ViewBinder<T extends InspectReportPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source; the quoted text only names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.check_report_item_tv1, "field 'checkReportItemTv1' and method 'onClick'");
    target.checkReportItemTv1 = finder.castView(view, R.id.check_report_item_tv1, "field 'checkReportItemTv1'");
    // Kept on the unbinder because the target field is nulled on unbind, and the listener must
    // still be cleared through this view.
    unbinder.tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkReportRv1 = finder.castView(finder.findRequiredView(source, R.id.check_report_rv1, "field 'checkReportRv1'"), R.id.check_report_rv1, "field 'checkReportRv1'");
    view = finder.findRequiredView(source, R.id.check_report_item_tv2, "field 'checkReportItemTv2' and method 'onClick'");
    target.checkReportItemTv2 = finder.castView(view, R.id.check_report_item_tv2, "field 'checkReportItemTv2'");
    unbinder.tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkReportRv2 = finder.castView(finder.findRequiredView(source, R.id.check_report_rv2, "field 'checkReportRv2'"), R.id.check_report_rv2, "field 'checkReportRv2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Unbinder that clears the click listeners and nulls-out the bound fields.
   */
  protected static class InnerUnbinder<T extends InspectReportPager> implements Unbinder {
    private T target;

    View tv1View;
    View tv2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the nulled target and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      tv1View.setOnClickListener(null);
      target.checkReportItemTv1 = null;
      target.checkReportRv1 = null;
      tv2View.setOnClickListener(null);
      target.checkReportItemTv2 = null;
      target.checkReportRv2 = null;
    }
  }
}
