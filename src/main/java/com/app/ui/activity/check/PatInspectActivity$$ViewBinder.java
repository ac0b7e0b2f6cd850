/*
 * Connects PatInspectActivity's annotated fields to views that are looked up by id in the given
 * source. Clicks on the three-month and one-year text views go to the activity's onClick through
 * debounced listeners. bind fills each field, records the two clickable views on the unbinder it
 * creates, and returns that unbinder. unbind later detaches both listeners and nulls the fields,
 * and a second unbind throws IllegalStateException.
 */
package com.app.ui.activity.check;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatInspectActivity$$ViewBinder<T extends PatInspectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.three_month_tv, "field 'threeMonthTv' and method 'onClick'");
    target.threeMonthTv = finder.castView(view, R.id.three_month_tv, "field 'threeMonthTv'");
    // Kept here because unbindViews still needs this view to remove its listener after the
    // activity field has been nulled.
    unbinder.threeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.one_year_tv, "field 'oneYearTv' and method 'onClick'");
    target.oneYearTv = finder.castView(view, R.id.one_year_tv, "field 'oneYearTv'");
    unbinder.oneYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.threeMonthRl = finder.castView(finder.findRequiredView(source, R.id.three_month_rl, "field 'threeMonthRl'"), R.id.three_month_rl, "field 'threeMonthRl'");
    target.oneYearRl = finder.castView(finder.findRequiredView(source, R.id.one_year_rl, "field 'oneYearRl'"), R.id.one_year_rl, "field 'oneYearRl'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    // A plain View, so no cast is needed.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PatInspectActivity> implements Unbinder {
    private T target;

    View threeMonthView;
    View oneYearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null until the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing it drops the activity reference and makes any later unbind fail fast.
      target = null;
    }

    protected void unbindViews(T target) {
      threeMonthView.setOnClickListener(null);
      target.threeMonthTv = null;
      target.rv = null;
      oneYearView.setOnClickListener(null);
      target.oneYearTv = null;
      target.threeMonthRl = null;
      target.oneYearRl = null;
      target.scrollView = null;
      target.view = null;
    }
  }
}
