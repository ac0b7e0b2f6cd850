/*
 * Binds three required views of a PatConsultListActivity: the recycler list, the swipe refresh
 * layout and the no-record panel. It returns an unbinder that sets all three to null. Each lookup
 * fails on a missing or wrongly typed view. Calling unbind twice throws, because the first call
 * clears the target.
 */
package com.app.ui.activity.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatConsultListActivity$$ViewBinder<T extends PatConsultListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.no_record_rl, "field 'noRecordRl'");
    target.noRecordRl = finder.castView(view, R.id.no_record_rl, "field 'noRecordRl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PatConsultListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Every field set in bind is reset here, so a field added to bind needs a matching line here.
     */
    protected void unbindViews(T target) {
      target.rv = null;
      target.swipeLayout = null;
      target.noRecordRl = null;
    }
  }
}
