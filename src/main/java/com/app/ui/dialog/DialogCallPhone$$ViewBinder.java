/*
 * Attaches a click listener to each of the three buttons in a DialogCallPhone layout; each
 * listener forwards to the dialog's onClick. The unbinder keeps the three views so that unbind can
 * detach the listeners. DebouncingOnClickListener ignores a click that arrives too soon after the
 * previous one, so a fast double tap is handled once.
 */
package com.app.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DialogCallPhone$$ViewBinder<T extends com.app.ui.dialog.DialogCallPhone> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.call_phone_close_iv, "method 'onClick'");
    // The views are kept on the unbinder because the dialog has no fields to hold them.
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_phone_iv, "method 'onClick'");
    unbinder.callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_phone_short_iv, "method 'onClick'");
    unbinder.shortCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.dialog.DialogCallPhone> implements Unbinder {
    View closeView;

    View callView;

    View shortCallView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws; the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearClickListeners(target);
      target = null;
    }

    protected void clearClickListeners(T target) {
      // Only the listeners are cleared, since no fields of the dialog were bound.
      closeView.setOnClickListener(null);
      callView.setOnClickListener(null);
      shortCallView.setOnClickListener(null);
    }
  }
}
