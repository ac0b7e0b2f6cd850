/*
 * Binds the phone and password fields of LoginActivity and routes clicks on the sign-in button,
 * the forget-password text and the register text to its single onclick method. Each listener is
 * debounced, and the three clicked views are stored on the InnerUnbinder. unbind clears their
 * listeners after nulling the two fields, and it may be called only once; a second call throws
 * IllegalStateException.
 */
package com.app.ui.activity.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.phoneEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'"), R.id.phone_et, "field 'phoneEt'");
    target.passwordEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'"), R.id.password_et, "field 'passwordEt'");
    // The description names the method 'onclick', which is what a missing view is reported
    // against.
    unbinder.signInView = (View) finder.findRequiredView(source, R.id.sign_in_button, "method 'onclick'");
    unbinder.signInView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, and LoginActivity.onclick tells them apart by view
        // id.
        target.onclick(p0);
      }
    });
    unbinder.forgetPswView = (View) finder.findRequiredView(source, R.id.forget_psw_tv, "method 'onclick'");
    unbinder.forgetPswView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    unbinder.registerView = (View) finder.findRequiredView(source, R.id.register_tv, "method 'onclick'");
    unbinder.registerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View signInView;

    View forgetPswView;

    View registerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.phoneEt = null;
      target.passwordEt = null;
      // Detaching the listeners releases the anonymous classes that capture the target.
      signInView.setOnClickListener(null);
      forgetPswView.setOnClickListener(null);
      registerView.setOnClickListener(null);
    }
  }
}
