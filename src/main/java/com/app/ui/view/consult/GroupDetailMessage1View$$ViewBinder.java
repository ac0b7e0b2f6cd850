/*
 * Looks up the twelve text views of a GroupDetailMessage1View by resource id and stores them in
 * its package-private fields. It returns an unbinder that later nulls those same fields. bind
 * creates the unbinder first, fills the fields one by one, and then hands the unbinder back. Each
 * lookup is required, so a missing or wrongly typed view in the inflated layout makes binding fail
 * with an error that names the field.
 */
package com.app.ui.view.consult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class GroupDetailMessage1View$$ViewBinder<T extends GroupDetailMessage1View> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only keeps a reference to the target, so creating it before the lookups is
    // harmless; it is returned after all twelve fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds a required view under source by id and casts it to the field's declared
    // type. The quoted field name only feeds the error message raised when the view is absent or
    // has the wrong type.
    target.consultGroupPredescTextTv = finder.castView((View) finder.findRequiredView( source, R.id.consult_group_predesc_text_tv, "field 'consultGroupPredescTextTv'"),R.id.consult_group_predesc_text_tv, "field 'consultGroupPredescTextTv'");
    target.consultPreContentTv = finder.castView((View) finder.findRequiredView( source, R.id.consult_pre_content_tv, "field 'consultPreContentTv'"),R.id.consult_pre_content_tv, "field 'consultPreContentTv'");
    target.consultMainDescTextTv = finder.castView((View) finder.findRequiredView( source, R.id.consult_main_desc_text_tv, "field 'consultMainDescTextTv'"),R.id.consult_main_desc_text_tv, "field 'consultMainDescTextTv'");
    target.consultContentTv = finder.castView((View) finder.findRequiredView( source, R.id.consult_content_tv, "field 'consultContentTv'"),R.id.consult_content_tv, "field 'consultContentTv'");
    target.consultGoalTextTv = finder.castView((View) finder.findRequiredView( source, R.id.consult_goal_text_tv, "field 'consultGoalTextTv'"),R.id.consult_goal_text_tv, "field 'consultGoalTextTv'");
    target.consultGoalTv = finder.castView((View) finder.findRequiredView( source, R.id.consult_goal_tv, "field 'consultGoalTv'"),R.id.consult_goal_tv, "field 'consultGoalTv'");
    target.consultImgTextTv = finder.castView((View) finder.findRequiredView( source, R.id.consult_img_text_tv, "field 'consultImgTextTv'"),R.id.consult_img_text_tv, "field 'consultImgTextTv'");
    target.patNameSexOldTv = finder.castView((View) finder.findRequiredView( source, R.id.pat_name_sex_old_tv, "field 'patNameSexOldTv'"),R.id.pat_name_sex_old_tv, "field 'patNameSexOldTv'");
    target.patPhoneTv = finder.castView((View) finder.findRequiredView( source, R.id.pat_phone_tv, "field 'patPhoneTv'"),R.id.pat_phone_tv, "field 'patPhoneTv'");
    target.patIdTv = finder.castView((View) finder.findRequiredView( source, R.id.pat_id_tv, "field 'patIdTv'"),R.id.pat_id_tv, "field 'patIdTv'");
    target.patJobTv = finder.castView((View) finder.findRequiredView( source, R.id.pat_job_tv, "field 'patJobTv'"),R.id.pat_job_tv, "field 'patJobTv'");
    target.patHosidTv = finder.castView((View) finder.findRequiredView( source, R.id.pat_hosid_tv, "field 'patHosidTv'"),R.id.pat_hosid_tv, "field 'patHosidTv'");

    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return an unbinder that also clears fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound view until unbind; a null target is the sign that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends GroupDetailMessage1View> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time finds target null and throws, rather than silently doing
      // nothing.
      if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
      clearFields(target);
      // Dropping the reference stops the unbinder from keeping the view alive after its fields are
      // cleared.
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. A field added to bind but not cleared
     * here would still hold its old view after unbind.
     */
    protected void clearFields(T target) {
        target.consultGroupPredescTextTv = null;
        target.consultPreContentTv = null;
        target.consultMainDescTextTv = null;
        target.consultContentTv = null;
        target.consultGoalTextTv = null;
        target.consultGoalTv = null;
        target.consultImgTextTv = null;
        target.patNameSexOldTv = null;
        target.patPhoneTv = null;
        target.patIdTv = null;
        target.patJobTv = null;
        target.patHosidTv = null;

    }
  }
}
