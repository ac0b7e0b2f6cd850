/*
 * Binds the view with id tag_et from the source into the activity's tagEt field and returns an
 * unbinder that sets tagEt back to null. An unbinder works once: after it clears the field it
 * drops its target reference.
 */
package com.app.ui.activity.team;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultEditTagActivity$$ViewBinder<T extends ConsultEditTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tag_et, "field 'tagEt'");
    target.tagEt = finder.castView(view, R.id.tag_et, "field 'tagEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsultEditTagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the views cannot be cleared twice
      // through one unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tagEt = null;
    }
  }
}
