/*
 * Binds the required list view of a PatConsultDetialActivity and returns an unbinder that sets it
 * back to null. Each bind allows one unbind; a second unbind throws because the target reference
 * is already cleared.
 */
package com.app.ui.activity.pat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.list.ListViewCustom;

public class PatConsultDetialActivity$$ViewBinder<T extends PatConsultDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view that is not a ListViewCustom, makes binding fail with the field name
    // 'listLv' in the error.
    view = finder.findRequiredView(source, R.id.list_lv, "field 'listLv'");
    target.listLv = finder.castView(view, R.id.list_lv, "field 'listLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PatConsultDetialActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.listLv = null;
    }
  }
}
