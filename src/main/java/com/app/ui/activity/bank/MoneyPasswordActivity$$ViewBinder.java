/*
 * Butter Knife binder for the password activity: bind looks up the required password_et view,
 * casts it to EditText and stores it in passwordEt, then returns an InnerUnbinder that holds the
 * activity. Calling unbind clears that field and drops the reference.
 */
package com.app.ui.activity.bank;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class MoneyPasswordActivity$$ViewBinder<T extends com.app.ui.activity.bank.MoneyPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the layout has no password_et, so
    // setContentView must run before binding.
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.<EditText>castView(view, R.id.password_et, "field 'passwordEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.bank.MoneyPasswordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call hits a null target and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.passwordEt = null;
    }
  }
}
