/*
 * Attaches four home row views to the holder fields iv, titleTv, msgTv and pointTv by view id, and
 * returns an unbinder that nulls the same four fields. bind must run before the fields are used,
 * and unbind may run once afterwards.
 */
package com.app.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class HomeAdpter$ViewHolder$$ViewBinder<T extends HomeAdpter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with its quoted field name if the id is absent from the source, so a
    // layout missing any of the four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.home_head_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.home_head_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.home_type_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.home_type_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.home_content_tv, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.home_content_tv, "field 'msgTv'");
    view = finder.findRequiredView(source, R.id.no_read_msg_tv, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.no_read_msg_tv, "field 'pointTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeAdpter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each bind allows one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.iv = null;
      target.titleTv = null;
      target.msgTv = null;
      target.pointTv = null;
    }
  }
}
