/*
 * Uses Butterknife to bind ImageActivity's pager and dot-row fields to views by ID. bind looks up
 * both views, casts them into the target, and returns an unbinder that holds the target until
 * unbind clears both fields.
 */
package com.app.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both IDs must be in the inflated layout. Otherwise findRequiredView fails and names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.circle_ll, "field 'circleLl'");
    target.circleLl = finder.castView(view, R.id.circle_ll, "field 'circleLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.vp = null;
      target.circleLl = null;
    }
  }
}
