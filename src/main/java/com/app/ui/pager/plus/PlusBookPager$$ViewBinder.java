/*
 * Binds the two views that PlusBookPager reads from its inflated layout and releases them again.
 * bind looks up each required id in the source view, casts it, and stores it in the target's
 * field. It then returns an unbinder that holds the target.
 */
package com.app.ui.pager.plus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.tagflowlayout.TagFlowLayout;
import com.gj.doctor.R;

public class PlusBookPager$$ViewBinder<T extends PlusBookPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tglDeptname = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tgl_deptname, "field 'tglDeptname'"), R.id.tgl_deptname, "field 'tglDeptname'");
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlusBookPager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding can happen only once, because the target is set to null afterwards and a second
      // call finds it cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind filled, so the pager keeps no view references after
     * unbinding.
     */
    protected void releaseViews(T target) {
      target.tglDeptname = null;
      target.rv = null;
    }
  }
}
