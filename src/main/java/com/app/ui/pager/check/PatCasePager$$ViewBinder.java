/*
 * Attaches debounced click listeners to the test and check views of a PatCasePager, both
 * forwarding the clicked view to the pager's onClick. No pager fields are assigned; the
 * InnerUnbinder keeps both views so unbind can remove their listeners, then nulls the target so a
 * second unbind throws.
 */
package com.app.ui.pager.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatCasePager$$ViewBinder<T extends PatCasePager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.test_tv, "method 'onClick'");
    unbinder.testView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_tv, "method 'onClick'");
    unbinder.checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PatCasePager> implements Unbinder {
    private T target;

    View testView;
    View checkView;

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
      testView.setOnClickListener(null);
      checkView.setOnClickListener(null);
    }
  }
}
