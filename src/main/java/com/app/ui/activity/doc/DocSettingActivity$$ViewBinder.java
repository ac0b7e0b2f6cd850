/*
 * Binds the settings screen's views to fields on a DocSettingActivity and routes clicks on ten of
 * its views to the activity's single onClick(View). bind() looks up each required view from the
 * source, assigns fields or view arrays on the target, and records every view that received a
 * listener on an InnerUnbinder. The caller keeps that unbinder. Calling unbind() later removes
 * those listeners and nulls the target's fields. Because several views appear both as click
 * sources and inside the arrays, the same view can be reached through more than one path.
 */
package com.app.ui.activity.doc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binder for DocSettingActivity or any subclass of it; a subclass binder can override
 * createUnbinder to return its own InnerUnbinder type.
 */
public class DocSettingActivity$$ViewBinder<T extends com.app.ui.activity.doc.DocSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view given a click listener can be
    // stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not the field's type; the quoted text names the field in that error.
    target.videoSb = finder.castView(finder.findRequiredView(source, R.id.video_sb, "field 'videoSb'"), R.id.video_sb, "field 'videoSb'");
    target.picSb = finder.castView(finder.findRequiredView(source, R.id.pic_sb, "field 'picSb'"), R.id.pic_sb, "field 'picSb'");
    target.troubleSb = finder.castView(finder.findRequiredView(source, R.id.trouble_sb, "field 'troubleSb'"), R.id.trouble_sb, "field 'troubleSb'");
    target.picLimitSb = finder.castView(finder.findRequiredView(source, R.id.pic_limit_sb, "field 'picLimitSb'"), R.id.pic_limit_sb, "field 'picLimitSb'");
    target.picLimitLt = finder.castView(finder.findRequiredView(source, R.id.pic_limit_lt, "field 'picLimitLt'"), R.id.pic_limit_lt, "field 'picLimitLt'");
    view = finder.findRequiredView(source, R.id.pic_price_reference_tv, "field 'picPriceReferenceTv' and method 'onClick'");
    // This view is kept twice, on the target field and on the unbinder, so the listener can still
    // be reached from the unbinder during unbind.
    target.picPriceReferenceTv = view;
    unbinder.picPriceRefView = view;
    // Every listener here forwards to the same target.onClick, so that method has to branch on the
    // clicked view's id; the debouncing listener drops repeat clicks that arrive before the first
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_price_reference_tv, "field 'videoPriceReferenceTv' and method 'onClick'");
    target.videoPriceReferenceTv = view;
    unbinder.videoPriceRefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.twOpenHintTv = finder.castView(finder.findRequiredView(source, R.id.tw_open_hint_tv, "field 'twOpenHintTv'"), R.id.tw_open_hint_tv, "field 'twOpenHintTv'");
    target.videoOpenHintTv = finder.castView(finder.findRequiredView(source, R.id.video_open_hint_tv, "field 'videoOpenHintTv'"), R.id.video_open_hint_tv, "field 'videoOpenHintTv'");
    // The row layout has no field of its own here; the unbinder keeps the only reference used for
    // listener removal. The same view is fetched again below as an element of rls.
    view = finder.findRequiredView(source, R.id.price_video_rl, "method 'onClick'");
    unbinder.priceVideoRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_pic_rl, "method 'onClick'");
    unbinder.pricePicRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trouble_rl, "method 'onClick'");
    unbinder.troubleRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_start_tv, "method 'onClick'");
    unbinder.timeStartTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_end_tv, "method 'onClick'");
    unbinder.timeEndTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_video_et, "method 'onClick'");
    unbinder.priceVideoEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_pic_et, "method 'onClick'");
    unbinder.pricePicEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.limit_pic_num_et, "method 'onClick'");
    unbinder.limitPicNumEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order is fixed as video row, picture row, trouble row, picture-limit row, so code on
    // the target that indexes rls depends on it; the last row gets no click listener in this
    // binder.
    target.rls = Utils.arrayOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.price_video_rl, "field 'rls'"), finder.<RelativeLayout>findRequiredView(source, R.id.price_pic_rl, "field 'rls'"), finder.<RelativeLayout>findRequiredView(source, R.id.trouble_rl, "field 'rls'"), finder.<RelativeLayout>findRequiredView(source, R.id.limit_pic_num_rl, "field 'rls'")
        );
    // Index 0 is the video price view, 1 the picture price view and 2 the picture-count view; each
    // of them also has the click listener set above.
    target.priceEts = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.price_video_et, "field 'priceEts'"), finder.<TextView>findRequiredView(source, R.id.price_pic_et, "field 'priceEts'"), finder.<TextView>findRequiredView(source, R.id.limit_pic_num_et, "field 'priceEts'")
        );
    // Index 0 is the start-time view and 1 the end-time view.
    target.timesTv = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.time_start_tv, "field 'timesTv'"), finder.<TextView>findRequiredView(source, R.id.time_end_tv, "field 'timesTv'")
        );
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and keeps the clickable views, because their listeners must be
   * cleared even where the target has no field for them.
   */
  protected static class InnerUnbinder<T extends com.app.ui.activity.doc.DocSettingActivity> implements Unbinder {
    private T target;

    View picPriceRefView;

    View videoPriceRefView;

    View priceVideoRl;

    View pricePicRl;

    View troubleRl;

    View timeStartTv;

    View timeEndTv;

    View priceVideoEt;

    View pricePicEt;

    View limitPicNumEt;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the target reference is cleared after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Assumes bind already ran so every stored view is non-null; listeners are cleared before or
     * alongside nulling the target fields, so the views stop forwarding clicks to the activity.
     */
    protected void unbindFields(T target) {
      target.videoSb = null;
      target.picSb = null;
      target.troubleSb = null;
      target.picLimitSb = null;
      target.picLimitLt = null;
      picPriceRefView.setOnClickListener(null);
      target.picPriceReferenceTv = null;
      videoPriceRefView.setOnClickListener(null);
      target.videoPriceReferenceTv = null;
      target.twOpenHintTv = null;
      target.videoOpenHintTv = null;
      priceVideoRl.setOnClickListener(null);
      pricePicRl.setOnClickListener(null);
      troubleRl.setOnClickListener(null);
      timeStartTv.setOnClickListener(null);
      timeEndTv.setOnClickListener(null);
      priceVideoEt.setOnClickListener(null);
      pricePicEt.setOnClickListener(null);
      limitPicNumEt.setOnClickListener(null);
      target.rls = null;
      target.priceEts = null;
      target.timesTv = null;
    }
  }
}
