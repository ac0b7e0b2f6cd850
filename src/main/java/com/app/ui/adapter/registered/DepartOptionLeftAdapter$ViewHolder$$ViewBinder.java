/*
 * Wires a DepartOptionLeftAdapter.ViewHolder to its row view. bind looks up each required view by
 * id, casts it into the matching holder field and returns an unbinder that clears those fields.
 * The quoted field name describes the view if a lookup fails.
 */
package com.app.ui.adapter.registered;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DepartOptionLeftAdapter$ViewHolder$$ViewBinder<T extends DepartOptionLeftAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
    target.tagTv = finder.castView(view, R.id.tag_tv, "field 'tagTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.dept_rl, "field 'deptRl'");
    target.deptRl = finder.castView(view, R.id.dept_rl, "field 'deptRl'");
    return unbinder;
  }

  /**
   * This is kept as a separate step so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DepartOptionLeftAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is allowed only once: the first call sets target to null, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // This clears exactly the three fields that bind set.
      target.tagTv = null;
      target.nameTv = null;
      target.deptRl = null;
    }
  }
}
