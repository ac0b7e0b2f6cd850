/*
 * Binds the single contentRl field of ConsultDetailActivity1 from a view source and returns an
 * unbinder that nulls it again. No listeners are attached, so unbinding only clears the field, and
 * a second unbind throws IllegalStateException.
 */
package com.app.ui.activity.consult.details;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultDetailActivity1$$ViewBinder<T extends ConsultDetailActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // content_rl must exist in the source, or findRequiredView fails and names contentRl.
    target.contentRl = finder.castView((View) finder.findRequiredView(source, R.id.content_rl, "field 'contentRl'"), R.id.content_rl, "field 'contentRl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultDetailActivity1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so this check rejects a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.contentRl = null;
    }
  }
}
