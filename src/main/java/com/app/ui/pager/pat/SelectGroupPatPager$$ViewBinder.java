/*
 * Binds SelectGroupPatPager's views from a root by ID and routes its two clickable views to the
 * pager's onClick. It returns an unbinder that undoes both the field assignments and the click
 * listeners. bind must run before any of the target's view fields are used. The returned
 * unbinder's unbind may run only once; after it, the fields are null and the listeners are
 * removed.
 */
package com.app.ui.pager.pat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class SelectGroupPatPager$$ViewBinder<T extends SelectGroupPatPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.selectNumTv = finder.castView(finder.<View>findRequiredView(source, R.id.select_num_tv, "field 'selectNumTv'"), R.id.select_num_tv, "field 'selectNumTv'");
    target.bottomRt = finder.castView(finder.<View>findRequiredView(source, R.id.bottom_rt, "field 'bottomRt'"), R.id.bottom_rt, "field 'bottomRt'");
    target.patRv = finder.castView(finder.<View>findRequiredView(source, R.id.pat_rv, "field 'patRv'"), R.id.pat_rv, "field 'patRv'");
    View view;
    // The check-all view is both assigned to a field and given a click handler, so one lookup
    // serves both. The view is kept in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.all_check_cb, "field 'allCheckCb' and method 'onClick'");
    target.allCheckCb = finder.castView(view, R.id.all_check_cb, "field 'allCheckCb'");
    unbinder.allCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish button has no field on the target, so the unbinder's finishBtn reference is the
    // only way to detach its listener.
    view = finder.findRequiredView(source, R.id.select_finish_btn, "method 'onClick'");
    unbinder.finishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectGroupPatPager> implements Unbinder {
    private T target;

    View allCheckView;

    View finishBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing already-null fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.selectNumTv = null;
      target.bottomRt = null;
      target.patRv = null;
      allCheckView.setOnClickListener(null);
      target.allCheckCb = null;
      finishBtn.setOnClickListener(null);
    }
  }
}
