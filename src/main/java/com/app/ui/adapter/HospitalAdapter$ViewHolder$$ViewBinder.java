/*
 * Binds the name TextView of HospitalAdapter.ViewHolder from a row view and returns an unbinder
 * that clears it again. bind looks up use_name_tv as a required view and casts it into the holder
 * field. The returned unbinder keeps the holder until unbind nulls that field.
 */
package com.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class HospitalAdapter$ViewHolder$$ViewBinder<T extends HospitalAdapter.ViewHolder>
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

  protected static class InnerUnbinder<T extends HospitalAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Only useNameTv is bound, so only that field is cleared.
     */
    protected void clearViews(T target) {
      target.useNameTv = null;
    }
  }
}
