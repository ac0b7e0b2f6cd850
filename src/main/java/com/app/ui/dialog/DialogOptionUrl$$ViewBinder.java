/*
 * Binds a DialogOptionUrl by looking up root_ll as a required view, casting it to LinearLayout and
 * storing it on the target. No listeners are attached, so the unbinder only nulls that field, and
 * a second unbind throws.
 */
package com.app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DialogOptionUrl$$ViewBinder<T extends DialogOptionUrl> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // DialogOptionUrl.onCreate adds its option rows to this container right after bind returns.
    target.rootLl = finder.castView(finder.findRequiredView(source, R.id.root_ll, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DialogOptionUrl> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.rootLl = null;
    }
  }
}
