/*
 * Connects each annotated view field of the report detail activity to its view, and later releases
 * those fields. bind looks up eighteen ids in source through the Finder, casts each view to its
 * field's declared type and returns an InnerUnbinder holding the target. unbind sets the same
 * eighteen fields back to null and drops the target, so each unbinder works once. The field names
 * and ids here must stay in step with the @BindView annotations in the activity.
 */
package com.app.ui.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class CheckReportDetailActivity$$ViewBinder<T extends CheckReportDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every view has been
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the quoted field name appears
    // in that error. castView reports a type mismatch for the same field.
    target.checkIdTv = finder.castView(finder.findRequiredView(source, R.id.check_id_tv, "field 'checkIdTv'"), R.id.check_id_tv, "field 'checkIdTv'");
    target.checkSampleIdTv = finder.castView(finder.findRequiredView(source, R.id.check_sample_id_tv, "field 'checkSampleIdTv'"), R.id.check_sample_id_tv, "field 'checkSampleIdTv'");
    target.sendCheckDataTv = finder.castView(finder.findRequiredView(source, R.id.send_check_data_tv, "field 'sendCheckDataTv'"), R.id.send_check_data_tv, "field 'sendCheckDataTv'");
    target.checkDataTv = finder.castView(finder.findRequiredView(source, R.id.check_data_tv, "field 'checkDataTv'"), R.id.check_data_tv, "field 'checkDataTv'");
    target.verifyNameHintTv = finder.castView(finder.findRequiredView(source, R.id.verify_name_hint_tv, "field 'verifyNameHintTv'"), R.id.verify_name_hint_tv, "field 'verifyNameHintTv'");
    target.verifyNameTv = finder.castView(finder.findRequiredView(source, R.id.verify_name_tv, "field 'verifyNameTv'"), R.id.verify_name_tv, "field 'verifyNameTv'");
    target.patNameTv = finder.castView(finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'"), R.id.pat_name_tv, "field 'patNameTv'");
    target.deptNameTv = finder.castView(finder.findRequiredView(source, R.id.dept_name_tv, "field 'deptNameTv'"), R.id.dept_name_tv, "field 'deptNameTv'");
    target.patSexTv = finder.castView(finder.findRequiredView(source, R.id.pat_sex_tv, "field 'patSexTv'"), R.id.pat_sex_tv, "field 'patSexTv'");
    target.deptAreaTv = finder.castView(finder.findRequiredView(source, R.id.dept_area_tv, "field 'deptAreaTv'"), R.id.dept_area_tv, "field 'deptAreaTv'");
    target.patAgeTv = finder.castView(finder.findRequiredView(source, R.id.pat_age_tv, "field 'patAgeTv'"), R.id.pat_age_tv, "field 'patAgeTv'");
    target.bedNumberTv = finder.castView(finder.findRequiredView(source, R.id.bed_number_tv, "field 'bedNumberTv'"), R.id.bed_number_tv, "field 'bedNumberTv'");
    target.checkDocNameSendTv = finder.castView(finder.findRequiredView(source, R.id.check_doc_name_send_tv, "field 'checkDocNameSendTv'"), R.id.check_doc_name_send_tv, "field 'checkDocNameSendTv'");
    target.checkTypeTv = finder.castView(finder.findRequiredView(source, R.id.check_type_tv, "field 'checkTypeTv'"), R.id.check_type_tv, "field 'checkTypeTv'");
    target.checkDocNameTv = finder.castView(finder.findRequiredView(source, R.id.check_doc_name_tv, "field 'checkDocNameTv'"), R.id.check_doc_name_tv, "field 'checkDocNameTv'");
    target.checkConfirmDocNameTv = finder.castView(finder.findRequiredView(source, R.id.check_confirm_doc_name_tv, "field 'checkConfirmDocNameTv'"), R.id.check_confirm_doc_name_tv, "field 'checkConfirmDocNameTv'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    // rl is the only field that is not a TextView; castView takes RecyclerView from the type of
    // the field it is assigned to.
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    return unbinder;
  }

  /**
   * Kept separate and protected so a binder for a subclass can return an unbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the one activity whose fields bind set; it is null after unbind.
   */
  protected static class InnerUnbinder<T extends CheckReportDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must list the same fields as bind; a field missing here keeps its view after unbinding.
     */
    protected void clearViews(T target) {
      target.checkIdTv = null;
      target.checkSampleIdTv = null;
      target.sendCheckDataTv = null;
      target.checkDataTv = null;
      target.verifyNameHintTv = null;
      target.verifyNameTv = null;
      target.patNameTv = null;
      target.deptNameTv = null;
      target.patSexTv = null;
      target.deptAreaTv = null;
      target.patAgeTv = null;
      target.bedNumberTv = null;
      target.checkDocNameSendTv = null;
      target.checkTypeTv = null;
      target.checkDocNameTv = null;
      target.checkConfirmDocNameTv = null;
      target.textView = null;
      target.rl = null;
    }
  }
}
