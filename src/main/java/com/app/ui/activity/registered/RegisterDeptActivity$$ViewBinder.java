/*
 * Wires six view fields of a RegisterDeptActivity to views found by resource id in the given
 * source, then returns an unbinder that nulls the same six fields. Every lookup is a required one,
 * so bind must run after the layout is set, and the unbinder can be used once only.
 */
package com.app.ui.activity.registered;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.tagflowlayout.TagFlowLayout;

public class RegisterDeptActivity$$ViewBinder<T extends RegisterDeptActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls looks a view up by id and casts it to the field's declared type; the quoted
   * text names the field so that a failed lookup or cast reports which binding broke.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dept_iv, "field 'deptIv'");
    target.deptIv = finder.castView(view, R.id.dept_iv, "field 'deptIv'");
    view = finder.findRequiredView(source, R.id.dept_type_tv, "field 'deptTypeTv'");
    target.deptTypeTv = finder.castView(view, R.id.dept_type_tv, "field 'deptTypeTv'");
    view = finder.findRequiredView(source, R.id.dept_hos_name_tv, "field 'deptHosNameTv'");
    target.deptHosNameTv = finder.castView(view, R.id.dept_hos_name_tv, "field 'deptHosNameTv'");
    view = finder.findRequiredView(source, R.id.dept_name_tv, "field 'deptNameTv'");
    target.deptNameTv = finder.castView(view, R.id.dept_name_tv, "field 'deptNameTv'");
    view = finder.findRequiredView(source, R.id.tgl_deptname, "field 'tglDeptname'");
    target.tglDeptname = finder.castView(view, R.id.tgl_deptname, "field 'tglDeptname'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RegisterDeptActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Views are cleared through clearViews before the target is dropped, so a second call finds
     * null and throws IllegalStateException instead of clearing twice.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned; any field added to bind needs a matching line
     * here.
     */
    protected void clearViews(T target) {
      target.deptIv = null;
      target.deptTypeTv = null;
      target.deptHosNameTv = null;
      target.deptNameTv = null;
      target.tglDeptname = null;
      target.rv = null;
    }
  }
}
