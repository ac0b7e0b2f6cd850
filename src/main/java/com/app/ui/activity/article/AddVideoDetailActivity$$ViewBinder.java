/*
 * Wires the activity's views to its fields and click handling, and undoes that wiring later. bind
 * looks up four required views in the source and casts three of them into the target's fields. It
 * gives each of the three clickable views a debouncing listener that forwards to target.onClick.
 * Those clickable views are kept in an InnerUnbinder, whose unbind detaches the listeners and
 * nulls the target's fields, and which may run only once.
 */
package com.app.ui.activity.article;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.utiles.media.IjkVideoView;

public class AddVideoDetailActivity$$ViewBinder<T extends AddVideoDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onClick'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    unbinder.videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.proIv = finder.castView(finder.findRequiredView(source, R.id.pro_iv, "field 'proIv'"), R.id.pro_iv, "field 'proIv'");
    view = finder.findRequiredView(source, R.id.play_video_iv, "field 'playVideoIv' and method 'onClick'");
    target.playVideoIv = finder.castView(view, R.id.play_video_iv, "field 'playVideoIv'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // complete_tv only gets a click handler and is never stored on the target, so unbindViews
    // clears just its listener.
    view = finder.findRequiredView(source, R.id.complete_tv, "method 'onClick'");
    unbinder.completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddVideoDetailActivity> implements Unbinder {
    View videoView;
    View playView;
    View completeView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: nulling it at the end makes a second unbind fail here
      // instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      videoView.setOnClickListener(null);
      target.videoView = null;
      target.proIv = null;
      playView.setOnClickListener(null);
      target.playVideoIv = null;
      completeView.setOnClickListener(null);
    }
  }
}
