/*
 * Binds the name TextView of HospitalDeptAdapter.ViewHolder, found by use_name_tv, and returns an
 * unbinder that nulls that field. The view is required, so a row layout without it fails at bind
 * time. Each unbinder may be unbound once.
 */
package com.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class HospitalDeptAdapter$ViewHolder$$ViewBinder<T extends HospitalDeptAdapter.ViewHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.use_name_tv, "field 'useNameTv'");
    target.useNameTv = finder.castView(view, R.id.use_name_tv, "field 'useNameTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HospitalDeptAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The holder reference is dropped only after its view field is cleared, and a repeated call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.useNameTv = null;
    }
  }
}
