/*
 * Connects the twelve view fields of CheckReportDetailTestActivity to the views with matching ids,
 * and clears them again later. bind fetches each id from the source through the Finder and casts
 * it to the field's declared type. Eleven are TextViews and msg is a RelativeLayout. It then
 * returns an InnerUnbinder holding the same target. unbind nulls those twelve fields and forgets
 * the target, so calling it twice throws IllegalStateException.
 */
package com.app.ui.activity.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class CheckReportDetailTestActivity$$ViewBinder<T extends com.app.ui.activity.check.CheckReportDetailTestActivity> implements ViewBinder<T> {
  /**
   * Protected hook that lets a subclass supply a different InnerUnbinder while reusing bind
   * unchanged.
   */
  protected CheckReportDetailTestActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CheckReportDetailTestActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CheckReportDetailTestActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required. If the layout passed as source has no view with this id, binding
    // fails with a message naming examineHosNameTv rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.examine_hos_name_tv, "field 'examineHosNameTv'");
    target.examineHosNameTv = finder.castView(view, R.id.examine_hos_name_tv, "field 'examineHosNameTv'");
    view = finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'");
    target.patNameTv = finder.castView(view, R.id.pat_name_tv, "field 'patNameTv'");
    view = finder.findRequiredView(source, R.id.check_doc_name_send_tv, "field 'checkDocNameSendTv'");
    target.checkDocNameSendTv = finder.castView(view, R.id.check_doc_name_send_tv, "field 'checkDocNameSendTv'");
    view = finder.findRequiredView(source, R.id.pat_sex_tv, "field 'patSexTv'");
    target.patSexTv = finder.castView(view, R.id.pat_sex_tv, "field 'patSexTv'");
    view = finder.findRequiredView(source, R.id.pat_age_tv, "field 'patAgeTv'");
    target.patAgeTv = finder.castView(view, R.id.pat_age_tv, "field 'patAgeTv'");
    view = finder.findRequiredView(source, R.id.check_confirm_doc_name_tv, "field 'checkConfirmDocNameTv'");
    target.checkConfirmDocNameTv = finder.castView(view, R.id.check_confirm_doc_name_tv, "field 'checkConfirmDocNameTv'");
    view = finder.findRequiredView(source, R.id.examine_send_date_tv, "field 'examineSendDateTv'");
    target.examineSendDateTv = finder.castView(view, R.id.examine_send_date_tv, "field 'examineSendDateTv'");
    view = finder.findRequiredView(source, R.id.examine_date_tv, "field 'examineDateTv'");
    target.examineDateTv = finder.castView(view, R.id.examine_date_tv, "field 'examineDateTv'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.examine_result_tv, "field 'examineResultTv'");
    target.examineResultTv = finder.castView(view, R.id.examine_result_tv, "field 'examineResultTv'");
    view = finder.findRequiredView(source, R.id.examine_result_describe_tv, "field 'examineResultDescribeTv'");
    target.examineResultDescribeTv = finder.castView(view, R.id.examine_result_describe_tv, "field 'examineResultDescribeTv'");
    // msg is the only field that is not a TextView. castView returns it as a RelativeLayout, which
    // the activity shows or hides by the report's hasImage flag and uses as the popup anchor.
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.check.CheckReportDetailTestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran, so repeated unbinding is reported instead
      // of ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after the fields so the guard above catches any later call, and so the unbinder no
      // longer references the activity.
      target = null;
    }

    /**
     * Must stay in step with bind: every field assigned there is reset here, in the same order.
     */
    protected void unbindViews(T target) {
      target.examineHosNameTv = null;
      target.patNameTv = null;
      target.checkDocNameSendTv = null;
      target.patSexTv = null;
      target.patAgeTv = null;
      target.checkConfirmDocNameTv = null;
      target.examineSendDateTv = null;
      target.examineDateTv = null;
      target.textView = null;
      target.examineResultTv = null;
      target.examineResultDescribeTv = null;
      target.msg = null;
    }
  }
}
