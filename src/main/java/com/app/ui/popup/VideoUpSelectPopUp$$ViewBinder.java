/*
 * Connects a VideoUpSelectPopUp to four clickable views in source, record_video_tv, up_video_tv,
 * cancel_tv and cancel_rl, each routed through a debouncing listener to the target's onClick.
 * Nothing is assigned on the target itself; the unbinder holds the four views so unbind can clear
 * their listeners, and unbind throws if called again.
 */
package com.app.ui.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class VideoUpSelectPopUp$$ViewBinder<T extends VideoUpSelectPopUp> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.record_video_tv, "method 'onClick'");
    unbinder.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up_video_tv, "method 'onClick'");
    unbinder.upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancel_tv and cancel_rl share one handler case in the target, so either view cancels the
    // same way.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_rl, "method 'onClick'");
    unbinder.cancelRlView = view;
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

  protected static class InnerUnbinder<T extends VideoUpSelectPopUp> implements Unbinder {
    private T target;

    View recordView;
    View upView;
    View cancelView;
    View cancelRlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after clearing, calling unbind twice throws instead of clearing
      // listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Listeners are cleared in the order they were bound; each view must have been found, since
     * bind fails otherwise.
     */
    protected void clearViews(T target) {
      recordView.setOnClickListener(null);
      upView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      cancelRlView.setOnClickListener(null);
    }
  }
}
