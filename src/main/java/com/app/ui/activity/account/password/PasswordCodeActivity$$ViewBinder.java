/*
 * Binds the views of PasswordCodeActivity's layout to its fields and sends clicks on the submit
 * button to its onclick method. bind looks up each view with findRequiredView, casts it to the
 * field's type and assigns it. It then returns an InnerUnbinder that holds the target and the
 * clickable view. Calling unbind on that object nulls the same fields and removes the click
 * listener, and it works only once per bind.
 */
package com.app.ui.activity.account.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PasswordCodeActivity$$ViewBinder<T extends PasswordCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.phoneEt = finder.castView(finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'"), R.id.phone_et, "field 'phoneEt'");
    target.registerCodeBtn = finder.castView(finder.findRequiredView(source, R.id.register_code_btn, "field 'registerCodeBtn'"), R.id.register_code_btn, "field 'registerCodeBtn'");
    target.codeEt = finder.castView(finder.findRequiredView(source, R.id.code_et, "field 'codeEt'"), R.id.code_et, "field 'codeEt'");
    target.phoneErrorIv = finder.castView(finder.findRequiredView(source, R.id.phone_error_iv, "field 'phoneErrorIv'"), R.id.phone_error_iv, "field 'phoneErrorIv'");
    View view;
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.password_in_button, "field 'passwordInButton' and method 'onclick'");
    target.passwordInButton = finder.castView(view, R.id.password_in_button, "field 'passwordInButton'");
    // Kept on the unbinder so clearFields can detach the listener without going back through the
    // target's fields.
    unbinder.clickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two code
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.phoneTv = finder.castView(finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'"), R.id.phone_tv, "field 'phoneTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PasswordCodeActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.phoneEt = null;
      target.registerCodeBtn = null;
      target.codeEt = null;
      target.phoneErrorIv = null;
      clickView.setOnClickListener(null);
      target.passwordInButton = null;
      target.phoneTv = null;
    }
  }
}
