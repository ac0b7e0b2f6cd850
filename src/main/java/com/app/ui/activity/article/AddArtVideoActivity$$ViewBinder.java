/*
 * Connects AddArtVideoActivity's five layout fields to views found by id in the source. It gives
 * the more-videos text view a debounced listener that forwards clicks to onClick. The returned
 * InnerUnbinder remembers that view so unbind can detach the listener and null every field, and a
 * second unbind throws IllegalStateException.
 */
package com.app.ui.activity.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class AddArtVideoActivity$$ViewBinder<T extends com.app.ui.activity.article.AddArtVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.scanContentTv = finder.castView(finder.findRequiredView(source, R.id.scan_content_tv, "field 'scanContentTv'"), R.id.scan_content_tv, "field 'scanContentTv'");
    target.scanVideoLl = finder.castView(finder.findRequiredView(source, R.id.scan_video_ll, "field 'scanVideoLl'"), R.id.scan_video_ll, "field 'scanVideoLl'");
    View view;
    // This view is both a field and a click target, so it is looked up once and used for both.
    view = finder.findRequiredView(source, R.id.more_video_tv, "field 'moreVideoTv' and method 'onClick'");
    target.moreVideoTv = finder.castView(view, R.id.more_video_tv, "field 'moreVideoTv'");
    // Stored so that clearFields can remove the listener.
    unbinder.moreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentRt = finder.castView(finder.findRequiredView(source, R.id.content_rt, "field 'contentRt'"), R.id.content_rt, "field 'contentRt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.article.AddArtVideoActivity> implements Unbinder {
    private T target;

    View moreVideoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, which is how repeat calls are detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rv = null;
      target.scanContentTv = null;
      target.scanVideoLl = null;

      moreVideoView.setOnClickListener(null);
      target.moreVideoTv = null;
      target.contentRt = null;
    }
  }
}
