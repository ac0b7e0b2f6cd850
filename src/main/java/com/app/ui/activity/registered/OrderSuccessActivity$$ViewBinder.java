/*
 * Attaches a debounced click listener to OrderSuccessActivity's i_know_tv view that calls the
 * activity's onClick. No fields on the activity are bound. The view is kept on the InnerUnbinder
 * so unbind can remove the listener, and a second unbind throws IllegalStateException.
 */
package com.app.ui.activity.registered;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the bound method and appears in the error if the view id is
    // missing.
    unbinder.iKnowTv = finder.findRequiredView(source, R.id.i_know_tv, "method 'onClick'");
    unbinder.iKnowTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderSuccessActivity> implements Unbinder {
    private T target;

    View iKnowTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Removing the listener releases the anonymous listener's hold on target.
      iKnowTv.setOnClickListener(null);
    }
  }
}
