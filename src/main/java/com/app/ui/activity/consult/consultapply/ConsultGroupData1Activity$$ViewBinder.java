/*
 * Binds every view the patient-details activity needs and sends eight click sources to its single
 * onClick, each through a debouncing listener. Thirteen views are stored in activity fields. Five
 * row containers are bound only for clicks, so the unbinder's copies of those views are the only
 * references kept to them. Calling unbind removes all eight listeners and nulls the thirteen
 * fields, after which the binding cannot be used again.
 */
package com.app.ui.activity.consult.consultapply;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultGroupData1Activity$$ViewBinder<T extends ConsultGroupData1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws if the id is missing, so the layout must hold all thirteen
    // field ids plus the five row ids.
    target.applyPatNameTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_name_tv, "field 'applyPatNameTv'"), R.id.apply_pat_name_tv, "field 'applyPatNameTv'");
    target.applyPatSexTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_sex_tv, "field 'applyPatSexTv'"), R.id.apply_pat_sex_tv, "field 'applyPatSexTv'");
    target.applyPatAgeTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_age_tv, "field 'applyPatAgeTv'"), R.id.apply_pat_age_tv, "field 'applyPatAgeTv'");
    target.applyPatCardTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_card_tv, "field 'applyPatCardTv'"), R.id.apply_pat_card_tv, "field 'applyPatCardTv'");
    target.applyPatPhoneTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_phone_tv, "field 'applyPatPhoneTv'"), R.id.apply_pat_phone_tv, "field 'applyPatPhoneTv'");
    // One view reference serves as both the field value and the listener host, and a copy is
    // stored on the unbinder before the listener is attached.
    view = finder.findRequiredView(source, R.id.skip_pat_tv, "field 'skipPatTv' and method 'onClick'");
    target.skipPatTv = finder.castView(view, R.id.skip_pat_tv, "field 'skipPatTv'");
    unbinder.skipPatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyPatJobTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_job_tv, "field 'applyPatJobTv'"), R.id.apply_pat_job_tv, "field 'applyPatJobTv'");
    target.applyPatBedTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_bed_tv, "field 'applyPatBedTv'"), R.id.apply_pat_bed_tv, "field 'applyPatBedTv'");
    // The bed-number row is both a field, so its visibility can be toggled, and a click source.
    view = finder.findRequiredView(source, R.id.apply_pat_bed_rt, "field 'applyPatBedRt' and method 'onClick'");
    target.applyPatBedRt = finder.castView(view, R.id.apply_pat_bed_rt, "field 'applyPatBedRt'");
    unbinder.bedRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyPatRg = finder.castView(finder.findRequiredView(source, R.id.apply_pat_rg, "field 'applyPatRg'"), R.id.apply_pat_rg, "field 'applyPatRg'");
    // The bottom button is bound as a field so the activity can enable and recolor it, and it is
    // also a click source.
    view = finder.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = finder.castView(view, R.id.bottom_btn, "field 'bottomBtn'");
    unbinder.bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allRt = finder.castView(finder.findRequiredView(source, R.id.all_rt, "field 'allRt'"), R.id.all_rt, "field 'allRt'");
    target.applyPatMarryTv = finder.castView(finder.findRequiredView(source, R.id.apply_pat_marry_tv, "field 'applyPatMarryTv'"), R.id.apply_pat_marry_tv, "field 'applyPatMarryTv'");
    // This row has no field of its own; the only reference kept is nameRtView, which clearViews
    // needs to detach the listener.
    view = finder.findRequiredView(source, R.id.apply_pat_name_rt, "method 'onClick'");
    unbinder.nameRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card, phone, job and marry rows follow the same pattern, with listener only, no field,
    // and the view kept on the unbinder.
    view = finder.findRequiredView(source, R.id.apply_pat_card_rt, "method 'onClick'");
    unbinder.cardRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_pat_phone_rt, "method 'onClick'");
    unbinder.phoneRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_pat_job_rt, "method 'onClick'");
    unbinder.jobRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_pat_marry_rt, "method 'onClick'");
    unbinder.marryRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is what must be called to release these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the eight views that received click listeners, since five of them have no field on the
   * target to reach them through.
   */
  protected static class InnerUnbinder<T extends ConsultGroupData1Activity> implements Unbinder {
    private T target;

    View skipPatView;

    View bedRtView;

    View bottomBtnView;

    View nameRtView;

    View cardRtView;

    View phoneRtView;

    View jobRtView;

    View marryRtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is set to null only after clearViews finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Works in the same order as bind: listeners are removed through the stored views, and the
     * target's fields are nulled so the activity no longer holds the views.
     */
    protected void clearViews(T target) {
      target.applyPatNameTv = null;
      target.applyPatSexTv = null;
      target.applyPatAgeTv = null;
      target.applyPatCardTv = null;
      target.applyPatPhoneTv = null;
      skipPatView.setOnClickListener(null);
      target.skipPatTv = null;
      target.applyPatJobTv = null;
      target.applyPatBedTv = null;
      bedRtView.setOnClickListener(null);
      target.applyPatBedRt = null;
      target.applyPatRg = null;
      bottomBtnView.setOnClickListener(null);
      target.bottomBtn = null;
      target.allRt = null;
      target.applyPatMarryTv = null;
      nameRtView.setOnClickListener(null);
      cardRtView.setOnClickListener(null);
      phoneRtView.setOnClickListener(null);
      jobRtView.setOnClickListener(null);
      marryRtView.setOnClickListener(null);
    }
  }
}
