/*
 * Binds the views of RecordDetailActivity by resource id into its fields and routes taps on four
 * of them (date row, upload icon, delete text, upload prompt) to the activity's single onClick.
 * bind fills every field, then returns an InnerUnbinder that has recorded those four clickable
 * views. unbind must run at most once: it detaches their listeners, nulls every bound field and
 * forgets the target, and a second call throws.
 */
package com.app.ui.activity.pat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class RecordDetailActivity$$ViewBinder<T extends com.app.ui.activity.pat.RecordDetailActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a missing view stops binding here rather than leaving a null field.
    target.recordDateIv = finder.castView(finder.findRequiredView(source, R.id.record_date_iv, "field 'recordDateIv'"), R.id.record_date_iv, "field 'recordDateIv'");
    target.recordDateTv = finder.castView(finder.findRequiredView(source, R.id.record_date_tv, "field 'recordDateTv'"), R.id.record_date_tv, "field 'recordDateTv'");
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.record_date_layout, "field 'recordDateLayout' and method 'onClick'");
    target.recordDateLayout = finder.castView(view, R.id.record_date_layout, "field 'recordDateLayout'");
    // Kept on the unbinder because releaseViews nulls the target's field but still needs this view
    // to remove its listener.
    unbinder.dateLayoutView = view;
    // DebouncingOnClickListener forwards a tap to doClick only when no other debounced click is
    // still being dispatched, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordContentTv = finder.castView(finder.findRequiredView(source, R.id.record_content_tv, "field 'recordContentTv'"), R.id.record_content_tv, "field 'recordContentTv'");
    view = finder.findRequiredView(source, R.id.up_image_iv, "field 'uploadIv' and method 'onClick'");
    target.uploadIv = finder.castView(view, R.id.up_image_iv, "field 'uploadIv'");
    unbinder.uploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordNameTv = finder.castView(finder.findRequiredView(source, R.id.record_name_tv, "field 'recordNameTv'"), R.id.record_name_tv, "field 'recordNameTv'");
    view = finder.findRequiredView(source, R.id.record_delete_tv, "field 'recordDeleteTv' and method 'onClick'");
    target.recordDeleteTv = finder.castView(view, R.id.record_delete_tv, "field 'recordDeleteTv'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityRecordDetail = finder.castView(finder.findRequiredView(source, R.id.activity_record_detail, "field 'activityRecordDetail'"), R.id.activity_record_detail, "field 'activityRecordDetail'");
    view = finder.findRequiredView(source, R.id.upload_tv_lt, "field 'uploadTvLt' and method 'onClick'");
    target.uploadTvLt = finder.castView(view, R.id.upload_tv_lt, "field 'uploadTvLt'");
    unbinder.uploadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.picRv = finder.castView(finder.findRequiredView(source, R.id.pic_rv, "field 'picRv'"), R.id.pic_rv, "field 'picRv'");
    target.rvRt = finder.castView(finder.findRequiredView(source, R.id.rv_rt, "field 'rvRt'"), R.id.rv_rt, "field 'rvRt'");
    target.picRt = finder.castView(finder.findRequiredView(source, R.id.pic_rt, "field 'picRt'"), R.id.pic_rt, "field 'picRt'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass of this binder supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind and the four views that received click listeners.
   */
  protected static class InnerUnbinder<T extends com.app.ui.activity.pat.RecordDetailActivity> implements Unbinder {
    private T target;

    View dateLayoutView;

    View uploadImageView;

    View deleteView;

    View uploadLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated calls fail instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, not through the target's fields, so the
     * order of nulling fields does not affect detaching.
     */
    protected void releaseViews(T target) {
      target.recordDateIv = null;
      target.recordDateTv = null;
      dateLayoutView.setOnClickListener(null);
      target.recordDateLayout = null;
      target.recordContentTv = null;
      uploadImageView.setOnClickListener(null);
      target.uploadIv = null;
      target.recordNameTv = null;
      deleteView.setOnClickListener(null);
      target.recordDeleteTv = null;
      target.activityRecordDetail = null;
      uploadLayoutView.setOnClickListener(null);
      target.uploadTvLt = null;
      target.picRv = null;
      target.rvRt = null;
      target.picRt = null;
    }
  }
}
