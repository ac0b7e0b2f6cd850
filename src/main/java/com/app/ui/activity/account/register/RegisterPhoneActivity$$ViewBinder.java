/*
 * Binds the register screen's views into RegisterPhoneActivity, wires its click handlers, and
 * returns an unbinder that undoes both. bind looks up each required view in the source and casts
 * it into the matching activity field. It then attaches debouncing click listeners to the register
 * button and the protocol text, and both forward to the activity's onclick. The unbinder keeps the
 * two clickable views so their listeners can be removed later, and it can be unbound only once.
 */
package com.app.ui.activity.account.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.TimeButton;

public class RegisterPhoneActivity$$ViewBinder<T extends RegisterPhoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // if the view is not the field's type, so a layout mismatch shows up at bind time.
    target.phoneEt = finder.castView(finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'"), R.id.phone_et, "field 'phoneEt'");
    target.passwordEt = finder.castView(finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'"), R.id.password_et, "field 'passwordEt'");
    target.registerCodeBtn = finder.castView(finder.findRequiredView(source, R.id.register_code_btn, "field 'registerCodeBtn'"), R.id.register_code_btn, "field 'registerCodeBtn'");
    target.codeEt = finder.castView(finder.findRequiredView(source, R.id.code_et, "field 'codeEt'"), R.id.code_et, "field 'codeEt'");
    // The clickable view is kept on the unbinder rather than the activity, because releaseViews
    // needs it to detach the listener.
    unbinder.registerInButton = finder.findRequiredView(source, R.id.register_in_button, "method 'onclick'");
    unbinder.registerInButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    unbinder.protocolTv = finder.findRequiredView(source, R.id.protocol_tv, "method 'onclick'");
    unbinder.protocolTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterPhoneActivity> implements Unbinder {
    private T target;

    View registerInButton;

    View protocolTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws rather than releasing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.phoneEt = null;
      target.passwordEt = null;
      target.registerCodeBtn = null;
      target.codeEt = null;

      // Removing the listeners drops the anonymous listener objects, which capture the target
      // activity.
      registerInButton.setOnClickListener(null);
      protocolTv.setOnClickListener(null);
    }
  }
}
