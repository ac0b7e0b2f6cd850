/*
 * Binds the switch view with id pat_vip_btn into a SetVipActivity's patVipBtn field and returns an
 * unbinder that later sets that field back to null. bind looks up the required view, casts it to
 * SwitchButton and hands back an InnerUnbinder that holds the activity until unbind is called
 * once.
 */
package com.app.ui.activity.pat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SetVipActivity$$ViewBinder<T extends SetVipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field so that a failed required lookup can report which
    // binding was missing.
    view = (View) finder.findRequiredView(source, R.id.pat_vip_btn, "field 'patVipBtn'");
    target.patVipBtn = (SwitchButton) finder.castView(view, R.id.pat_vip_btn, "field 'patVipBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetVipActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.patVipBtn = null;
    }
  }
}
