/*
 * Connects the hospital-picking screen's views to its fields and sends taps on two of them to its
 * onClick method. bind looks up each required view in source and casts it into the target's field.
 * It keeps the clickable views in an InnerUnbinder so their listeners can be removed later. The
 * unbinder holds the target until unbind runs once. A second unbind call throws, because the
 * target reference has already been cleared.
 */
package com.app.ui.activity.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class OptionHosActivity$$ViewBinder<T extends OptionHosActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, so the layout must keep hos_rv, all_check_cb,
    // content_rt and select_finish_btn.
    target.hosRv = finder.castView(finder.findRequiredView(source, R.id.hos_rv, "field 'hosRv'"), R.id.hos_rv, "field 'hosRv'");
    View view;
    view = finder.findRequiredView(source, R.id.all_check_cb, "field 'allCheckCb' and method 'onClick'");
    target.allCheckCb = finder.castView(view, R.id.all_check_cb, "field 'allCheckCb'");
    ((InnerUnbinder) unbinder).allCheckView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the target's onClick, so
    // one tap produces one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentRt = finder.castView(finder.findRequiredView(source, R.id.content_rt, "field 'contentRt'"), R.id.content_rt, "field 'contentRt'");
    // select_finish_btn has no field on the target, so this unbinder is the only holder of the
    // view whose listener must be cleared.
    view = finder.findRequiredView(source, R.id.select_finish_btn, "method 'onClick'");
    ((InnerUnbinder) unbinder).selectFinishView = view;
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

  /**
   * Keeps its own references to the clicked views, because the target's fields are nulled during
   * unbinding and select_finish_btn has no field at all.
   */
  protected static class InnerUnbinder<T extends OptionHosActivity> implements Unbinder {
    private T target;

    View allCheckView;

    View selectFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching views a
      // second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.hosRv = null;
      allCheckView.setOnClickListener(null);
      target.allCheckCb = null;
      target.contentRt = null;
      selectFinishView.setOnClickListener(null);
    }
  }
}
