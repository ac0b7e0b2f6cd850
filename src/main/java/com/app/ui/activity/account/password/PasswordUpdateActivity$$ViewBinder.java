/*
 * Binds the two password fields of PasswordUpdateActivity and sends clicks on the submit button to
 * its submit method. The button has no field of its own, so the unbinder keeps it as clickView in
 * order to strip its listener in clearFields. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.app.ui.activity.account.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PasswordUpdateActivity$$ViewBinder<T extends PasswordUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.passwordEt = finder.castView(finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'"), R.id.password_et, "field 'passwordEt'");
    target.confirmPasswordEt = finder.castView(finder.findRequiredView(source, R.id.confirm_password_et, "field 'confirmPasswordEt'"), R.id.confirm_password_et, "field 'confirmPasswordEt'");
    View view;
    // The button is required even though no field holds it, and a missing view fails here with the
    // "method 'submit'" description.
    view = finder.findRequiredView(source, R.id.submit_in_button, "method 'submit'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PasswordUpdateActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Removing the listener matters because its anonymous class still refers to target.
     */
    protected void clearFields(T target) {
      target.passwordEt = null;
      target.confirmPasswordEt = null;
      clickView.setOnClickListener(null);
    }
  }
}
