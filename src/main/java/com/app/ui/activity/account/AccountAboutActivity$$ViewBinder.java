/*
 * Wires the two account-option rows of AccountAboutActivity to its onClick handler and can undo
 * that wiring later. bind looks up both rows in the given source and stores them in the returned
 * unbinder. It gives each row a debouncing listener that passes the tapped view to target.onClick.
 * unbind clears both listeners once and drops the target.
 */
package com.app.ui.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class AccountAboutActivity$$ViewBinder<T extends AccountAboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind when this id is absent from the bound layout, so both
    // rows must exist.
    view = finder.findRequiredView(source, R.id.user_changephone_tv, "method 'onClick'");
    // Kept on the unbinder because the activity has no field for this row, yet its listener must
    // be removed later.
    unbinder.changePhoneView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_password_tv, "method 'onClick'");
    unbinder.passwordView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccountAboutActivity> implements Unbinder {
    private T target;

    View changePhoneView;

    View passwordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind is rejected
      // rather than repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      this.changePhoneView.setOnClickListener(null);
      this.passwordView.setOnClickListener(null);
    }
  }
}
