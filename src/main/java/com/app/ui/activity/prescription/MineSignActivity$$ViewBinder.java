/*
 * ButterKnife binding for MineSignActivity. bind looks up each required view, casts it and stores
 * it in its field. Four views (modify_sign_tv, new_sign_pic_iv, old_sign_pic_iv, upload_sign_tv)
 * also get a debouncing click listener that forwards to target.onClick. The unbinder keeps those
 * four views so unbind can detach their listeners, then nulls every field once; a second unbind
 * throws.
 */
package com.app.ui.activity.prescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class MineSignActivity$$ViewBinder<T extends MineSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    T activity = target;
    View view;
    // The unbinder is created first so the clickable views can be recorded in it as they are
    // found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    view = (View) finder.findRequiredView(source, R.id.no_sign_ll, "field 'noSignLl'");
    activity.noSignLl = (LinearLayout) finder.castView(view, R.id.no_sign_ll, "field 'noSignLl'");
    // The description text names both the field and the click method, so a missing view reports
    // both.
    view = (View) finder.findRequiredView(source, R.id.modify_sign_tv, "field 'modifySignTv' and method 'onClick'");
    activity.modifySignTv = (TextView) finder.castView(view, R.id.modify_sign_tv, "field 'modifySignTv'");
    // Kept on the unbinder because the target's field is cleared on unbind, while the listener
    // still has to be removed from this view.
    viewBinding.modifySignView = view;
    // DebouncingOnClickListener drops clicks that arrive again before the next frame, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.modify_alert_text_tv, "field 'modifyAlertTextTv'");
    activity.modifyAlertTextTv = (TextView) finder.castView(view, R.id.modify_alert_text_tv, "field 'modifyAlertTextTv'");
    view = (View) finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
    activity.bottomBtnLl = (LinearLayout) finder.castView(view, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
    view = (View) finder.findRequiredView(source, R.id.old_sign_text_tv, "field 'oldSignTextTv'");
    activity.oldSignTextTv = (TextView) finder.castView(view, R.id.old_sign_text_tv, "field 'oldSignTextTv'");
    view = (View) finder.findRequiredView(source, R.id.new_sign_pic_iv, "field 'newSignPicIv' and method 'onClick'");
    activity.newSignPicIv = (ImageView) finder.castView(view, R.id.new_sign_pic_iv, "field 'newSignPicIv'");
    viewBinding.newSignPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.new_sign_text_tv, "field 'newSignTextTv'");
    activity.newSignTextTv = (TextView) finder.castView(view, R.id.new_sign_text_tv, "field 'newSignTextTv'");
    view = (View) finder.findRequiredView(source, R.id.old_sign_pic_iv, "field 'oldSignPicIv' and method 'onClick'");
    activity.oldSignPicIv = (ImageView) finder.castView(view, R.id.old_sign_pic_iv, "field 'oldSignPicIv'");
    viewBinding.oldSignPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.modify_sign_rl, "field 'modifySignRl'");
    activity.modifySignRl = (RelativeLayout) finder.castView(view, R.id.modify_sign_rl, "field 'modifySignRl'");
    view = (View) finder.findRequiredView(source, R.id.root_rl, "field 'rootRl'");
    activity.rootRl = (RelativeLayout) finder.castView(view, R.id.root_rl, "field 'rootRl'");
    // upload_sign_tv has no field on the activity; it is looked up only to attach the click
    // handler, and this unbinder is the only place that holds it.
    view = (View) finder.findRequiredView(source, R.id.upload_sign_tv, "method 'onClick'");
    viewBinding.uploadSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineSignActivity> implements Unbinder {
    /**
     * These four views mirror the ones given listeners in bind and are used only to clear those
     * listeners.
     */
    View modifySignView;

    View newSignPicView;

    View oldSignPicView;

    View uploadSignView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after release, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Fields are cleared and listeners detached in the same order as bind, so a view added to one
     * list must be added to the other as well.
     */
    protected void releaseViews(T target) {
      target.noSignLl = null;
      modifySignView.setOnClickListener(null);
      target.modifySignTv = null;
      target.modifyAlertTextTv = null;
      target.bottomBtnLl = null;
      target.oldSignTextTv = null;
      newSignPicView.setOnClickListener(null);
      target.newSignPicIv = null;
      target.newSignTextTv = null;
      oldSignPicView.setOnClickListener(null);
      target.oldSignPicIv = null;
      target.modifySignRl = null;
      target.rootRl = null;
      uploadSignView.setOnClickListener(null);
    }
  }
}
