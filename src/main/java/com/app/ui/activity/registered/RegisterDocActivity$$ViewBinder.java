/*
 * Assigns six view fields of a RegisterDocActivity from views looked up by id in the source and
 * returns an unbinder that later sets the same fields back to null. All lookups are required ones,
 * so the layout has to be in place before bind runs, and the unbinder works only once.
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

public class RegisterDocActivity$$ViewBinder<T extends RegisterDocActivity> implements ViewBinder<T> {
  /**
   * Every field takes two steps, a lookup by id and a cast to the field's type; the quoted field
   * name labels the error if either step fails.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.doc_iv, "field 'docIv'");
    target.docIv = finder.castView(view, R.id.doc_iv, "field 'docIv'");
    view = finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'");
    target.docNameTv = finder.castView(view, R.id.doc_name_tv, "field 'docNameTv'");
    view = finder.findRequiredView(source, R.id.doc_hos_tv, "field 'docHosTv'");
    target.docHosTv = finder.castView(view, R.id.doc_hos_tv, "field 'docHosTv'");
    view = finder.findRequiredView(source, R.id.doc_dept_tv, "field 'docDeptTv'");
    target.docDeptTv = finder.castView(view, R.id.doc_dept_tv, "field 'docDeptTv'");
    view = finder.findRequiredView(source, R.id.tgl_deptname, "field 'tglDeptname'");
    target.tglDeptname = finder.castView(view, R.id.tgl_deptname, "field 'tglDeptname'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RegisterDocActivity> implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Views are cleared while target is still set, and then target is dropped, so a repeat call
     * throws IllegalStateException.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null the same fields that bind fills.
     */
    protected void clearViews(T target) {
      target.docIv = null;
      target.docNameTv = null;
      target.docHosTv = null;
      target.docDeptTv = null;
      target.tglDeptname = null;
      target.rv = null;
    }
  }
}
