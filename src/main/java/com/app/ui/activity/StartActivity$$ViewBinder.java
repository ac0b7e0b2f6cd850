/*
 * Wires a StartActivity's image and countdown views into its fields and makes countdown clicks
 * call onViewClicked through a debouncing listener. bind looks up both required views from the
 * source, then returns an unbinder that keeps the clicked view so unbind can detach its listener
 * and null both fields; unbind may run only once.
 */
package com.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.guide_iv, "field 'guideIv'");
    target.guideIv = finder.castView(view, R.id.guide_iv, "field 'guideIv'");
    view = finder.findRequiredView(source, R.id.count_down_tv, "field 'countDownTv' and method 'onViewClicked'");
    target.countDownTv = finder.castView(view, R.id.count_down_tv, "field 'countDownTv'");
    // Kept so clearFields can later remove the listener set on the next line.
    unbinder.clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StartActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.guideIv = null;
      clickedView.setOnClickListener(null);
      target.countDownTv = null;
    }
  }
}
