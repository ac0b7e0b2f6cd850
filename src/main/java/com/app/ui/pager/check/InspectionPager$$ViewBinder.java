/*
 * Finds the InspectionPager's tag text view and RecyclerView in the source by id, casts them and
 * assigns them to the pager's fields. The returned InnerUnbinder holds the pager until unbind,
 * which nulls both fields and drops the reference; calling unbind twice throws
 * IllegalStateException.
 */
package com.app.ui.pager.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class InspectionPager$$ViewBinder<T extends InspectionPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tagTv = finder.castView(finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'"), R.id.tag_tv, "field 'tagTv'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InspectionPager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The cleared target doubles as the already-unbound flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tagTv = null;
      target.rv = null;
    }
  }
}
