/*
 * Binds CompleteActivity's typeTv field and routes taps on the login button to its login method.
 * The returned unbinder holds the button so its listener can be cleared later. Unbinding nulls
 * typeTv, removes the listener and drops the target, and a second unbind throws.
 */
package com.app.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class CompleteActivity$$ViewBinder<T extends CompleteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the field's TextView type, so a different widget
    // under this id fails at bind time instead of on first use.
    target.typeTv = finder.castView((View) finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'"), R.id.type_tv, "field 'typeTv'");
    View view;
    view = finder.findRequiredView(source, R.id.login_tv, "method 'login'");
    // The button has no activity field, so only this unbinder reference lets unbindViews remove
    // its listener.
    unbinder.loginView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CompleteActivity> implements Unbinder {
    private T target;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      // Nulling the field keeps the unbound activity from holding on to the view.
      target.typeTv = null;
      this.loginView.setOnClickListener(null);
    }
  }
}
