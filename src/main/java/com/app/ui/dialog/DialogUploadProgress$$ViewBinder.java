/*
 * Binds the seven view fields of DialogUploadProgress: each required view is looked up by id, cast
 * and stored on the target. Debounced clicks on the stop view go to target.onViewClicked along
 * with the clicked view. InnerUnbinder keeps the stop view so unbind can remove its listener and
 * set every field to null; a second unbind throws IllegalStateException.
 */
package com.app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DialogUploadProgress$$ViewBinder<T extends com.app.ui.dialog.DialogUploadProgress> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.progressLl = finder.castView(finder.findRequiredView(source, R.id.progress_ll, "field 'progressLl'"), R.id.progress_ll, "field 'progressLl'");
    target.uploadTitleTv = finder.castView(finder.findRequiredView(source, R.id.upload_title_tv, "field 'uploadTitleTv'"), R.id.upload_title_tv, "field 'uploadTitleTv'");
    target.uploadProgressTv = finder.castView(finder.findRequiredView(source, R.id.upload_progress_tv, "field 'uploadProgressTv'"), R.id.upload_progress_tv, "field 'uploadProgressTv'");
    target.succeedLl = finder.castView(finder.findRequiredView(source, R.id.succeed_ll, "field 'succeedLl'"), R.id.succeed_ll, "field 'succeedLl'");
    target.uploadSucceedTitleTv = finder.castView(finder.findRequiredView(source, R.id.upload_succeed_title_tv, "field 'uploadSucceedTitleTv'"), R.id.upload_succeed_title_tv, "field 'uploadSucceedTitleTv'");
    target.uploadSucceedTv = finder.castView(finder.findRequiredView(source, R.id.upload_succeed_tv, "field 'uploadSucceedTv'"), R.id.upload_succeed_tv, "field 'uploadSucceedTv'");
    target.uploadPb = finder.castView(finder.findRequiredView(source, R.id.upload_pb, "field 'uploadPb'"), R.id.upload_pb, "field 'uploadPb'");
    // The stop view has no field on the target, so the unbinder is the only place that holds it.
    unbinder.stopView = finder.findRequiredView(source, R.id.upload_stop_tv, "method 'onViewClicked'");
    unbinder.stopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked checks its id before it acts.
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.dialog.DialogUploadProgress> implements Unbinder {
    private T target;

    View stopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Setting target to null marks the bindings as released, which the check above relies on.
      target = null;
    }

    protected void clearViews(T target) {
      target.progressLl = null;
      target.uploadTitleTv = null;
      target.uploadProgressTv = null;
      target.succeedLl = null;
      target.uploadSucceedTitleTv = null;
      target.uploadSucceedTv = null;
      target.uploadPb = null;
      // Removing the listener stops later taps from reaching a target whose fields are now null.
      stopView.setOnClickListener(null);
    }
  }
}
