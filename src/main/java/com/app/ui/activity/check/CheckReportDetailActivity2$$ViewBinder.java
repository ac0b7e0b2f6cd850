/*
 * Connects the twelve view fields of CheckReportDetailActivity2 to the views with matching ids,
 * and clears them again on request. bind looks up each id in the source through the Finder and
 * casts the view to the field's declared type. It stores each result on the target, then returns
 * an InnerUnbinder holding that target. Calling unbind on it nulls the same twelve fields and
 * drops the target, so a second unbind throws.
 */
package com.app.ui.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class CheckReportDetailActivity2$$ViewBinder<T extends com.app.ui.activity.check.CheckReportDetailActivity2> implements ViewBinder<T> {
  /**
   * Protected factory so a subclass can return its own InnerUnbinder, for instance one whose
   * unbindViews clears further fields.
   */
  protected CheckReportDetailActivity2$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CheckReportDetailActivity2$$ViewBinder.InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CheckReportDetailActivity2$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView treats the id as mandatory: if the source lacks it, binding stops with an
    // error that names the field given in the description. castView then converts the view to the
    // field's type, here a RecyclerView.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.verify_name_tv, "field 'verifyNameTv'");
    target.verifyNameTv = finder.castView(view, R.id.verify_name_tv, "field 'verifyNameTv'");
    view = finder.findRequiredView(source, R.id.verify_name_hint_tv, "field 'verifyNameHintTv'");
    target.verifyNameHintTv = finder.castView(view, R.id.verify_name_hint_tv, "field 'verifyNameHintTv'");
    view = finder.findRequiredView(source, R.id.check_id_tv, "field 'checkIdTv'");
    target.checkIdTv = finder.castView(view, R.id.check_id_tv, "field 'checkIdTv'");
    view = finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'");
    target.patNameTv = finder.castView(view, R.id.pat_name_tv, "field 'patNameTv'");
    view = finder.findRequiredView(source, R.id.check_type_tv, "field 'checkTypeTv'");
    target.checkTypeTv = finder.castView(view, R.id.check_type_tv, "field 'checkTypeTv'");
    view = finder.findRequiredView(source, R.id.pat_sex_tv, "field 'patSexTv'");
    target.patSexTv = finder.castView(view, R.id.pat_sex_tv, "field 'patSexTv'");
    view = finder.findRequiredView(source, R.id.check_doc_tv, "field 'checkDocTv'");
    target.checkDocTv = finder.castView(view, R.id.check_doc_tv, "field 'checkDocTv'");
    view = finder.findRequiredView(source, R.id.pat_age_tv, "field 'patAgeTv'");
    target.patAgeTv = finder.castView(view, R.id.pat_age_tv, "field 'patAgeTv'");
    view = finder.findRequiredView(source, R.id.auditor_name_tv, "field 'auditorNameTv'");
    target.auditorNameTv = finder.castView(view, R.id.auditor_name_tv, "field 'auditorNameTv'");
    view = finder.findRequiredView(source, R.id.check_data_tv, "field 'checkDataTv'");
    target.checkDataTv = finder.castView(view, R.id.check_data_tv, "field 'checkDataTv'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.check.CheckReportDetailActivity2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Releasing the reference stops the unbinder from keeping the activity alive, and arms the
      // guard above for later calls.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned. A field added to bind but not here keeps
     * its view after unbind.
     */
    protected void unbindViews(T target) {
      target.rl = null;
      target.verifyNameTv = null;
      target.verifyNameHintTv = null;
      target.checkIdTv = null;
      target.patNameTv = null;
      target.checkTypeTv = null;
      target.patSexTv = null;
      target.checkDocTv = null;
      target.patAgeTv = null;
      target.auditorNameTv = null;
      target.checkDataTv = null;
      target.textView = null;
    }
  }
}
