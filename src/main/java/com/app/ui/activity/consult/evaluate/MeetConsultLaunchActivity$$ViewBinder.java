/*
 * Binds the three evaluation option views of the launch-evaluation screen. Each gets a debouncing
 * click listener that forwards to the activity's onClick, and all three form the activity's tvs
 * array. The returned InnerUnbinder keeps the views so that one unbind call can remove the
 * listeners and null the array; a second call throws.
 */
package com.app.ui.activity.consult.evaluate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class MeetConsultLaunchActivity$$ViewBinder<T extends MeetConsultLaunchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_good_tv, "method 'onClick'");
    unbinder.evaluateGoodTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_fine_tv, "method 'onClick'");
    unbinder.evaluateFineTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_bad_tv, "method 'onClick'");
    unbinder.evaluateBadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order sets the index the activity uses: 0 is evaluate_good_tv, 1 is evaluate_fine_tv
    // and 2 is evaluate_bad_tv. The activity submits the text of the entry at its chosen index.
    target.tvs = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.evaluate_good_tv, "field 'tvs'"), 
        finder.<TextView>findRequiredView(source, R.id.evaluate_fine_tv, "field 'tvs'"), 
        finder.<TextView>findRequiredView(source, R.id.evaluate_bad_tv, "field 'tvs'")
        );
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MeetConsultLaunchActivity> implements Unbinder {
    private T target;

    View evaluateGoodTv;

    View evaluateFineTv;

    View evaluateBadTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot guard: target is nulled after unbindViews, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Receives target as a parameter because the field is cleared only after this returns.
     */
    protected void unbindViews(T target) {
      evaluateGoodTv.setOnClickListener(null);
      evaluateFineTv.setOnClickListener(null);
      evaluateBadTv.setOnClickListener(null);
      target.tvs = null;
    }
  }
}
