/*
 * Connects a VideoTypePopUp to three clickable views in source, the weixin_type_ll and all_type_ll
 * rows and the cancel_tv text, sending each click to the target's onClick through ButterKnife's
 * debouncing listener, which drops rapid repeat clicks. No fields on the target are set; the
 * unbinder only keeps the three views so unbind can remove their listeners once.
 */
package com.app.ui.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class VideoTypePopUp$$ViewBinder<T extends VideoTypePopUp> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names only the method, so an absent weixin_type_ll view makes binding fail
    // with a message pointing at onClick.
    view = finder.findRequiredView(source, R.id.weixin_type_ll, "method 'onClick'");
    unbinder.weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_type_ll, "method 'onClick'");
    unbinder.allTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoTypePopUp> implements Unbinder {
    private T target;

    View weixinView;
    View allTypeView;
    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * target is not touched here, because binding stored no views on it.
     */
    protected void clearViews(T target) {
      weixinView.setOnClickListener(null);
      allTypeView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
