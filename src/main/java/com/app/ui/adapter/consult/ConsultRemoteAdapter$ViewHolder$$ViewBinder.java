/*
 * Finds the five views of a remote-consultation row by id, stores them in the matching
 * ConsultRemoteAdapter.ViewHolder fields, and returns an unbinder that sets those same five fields
 * back to null. bind has to run before the holder's fields are read, and unbind can run once
 * afterwards.
 */
package com.app.ui.adapter.consult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class ConsultRemoteAdapter$ViewHolder$$ViewBinder<T extends ConsultRemoteAdapter.ViewHolder>
        implements ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name in its message if source has no view
   * with that id, so a layout missing any of these ids stops binding at that view.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.consult_type_tv, "field 'consultTypeTv'");
    target.consultTypeTv = finder.castView(view, R.id.consult_type_tv, "field 'consultTypeTv'");
    view = finder.findRequiredView(source, R.id.consult_time_tv, "field 'consultTimeTv'");
    target.consultTimeTv = finder.castView(view, R.id.consult_time_tv, "field 'consultTimeTv'");
    view = finder.findRequiredView(source, R.id.consult_context_tv, "field 'consultContextTv'");
    target.consultContextTv = finder.castView(view, R.id.consult_context_tv, "field 'consultContextTv'");
    view = finder.findRequiredView(source, R.id.consult_state_tv, "field 'consultStateTv'");
    target.consultStateTv = finder.castView(view, R.id.consult_state_tv, "field 'consultStateTv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // emptyView is kept as a plain View, so it is stored without a cast.
    target.emptyView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsultRemoteAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      target = null;
    }

    protected void clear(T target) {
      target.consultTypeTv = null;
      target.consultTimeTv = null;
      target.consultContextTv = null;
      target.consultStateTv = null;
      target.emptyView = null;
    }
  }
}
