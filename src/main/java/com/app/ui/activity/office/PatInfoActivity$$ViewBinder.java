/*
 * Binds PatInfoActivity's eleven TextView fields by id from a view source. No listeners are
 * attached, so InnerUnbinder holds only the activity, and unbind just nulls those fields once.
 */
package com.app.ui.activity.office;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatInfoActivity$$ViewBinder<T extends PatInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder stores nothing here but is still created up front, so that bind always returns
    // the same kind of object.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id fails with the field description given here, and
    // castView fails the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'");
    target.patNameTv = (TextView) finder.castView(view, R.id.pat_name_tv, "field 'patNameTv'");
    view = finder.findRequiredView(source, R.id.pat_gender_tv, "field 'patGenderTv'");
    target.patGenderTv = (TextView) finder.castView(view, R.id.pat_gender_tv, "field 'patGenderTv'");
    view = finder.findRequiredView(source, R.id.pat_age_tv, "field 'patAgeTv'");
    target.patAgeTv = (TextView) finder.castView(view, R.id.pat_age_tv, "field 'patAgeTv'");
    view = finder.findRequiredView(source, R.id.pat_phone_tv, "field 'patPhoneTv'");
    target.patPhoneTv = (TextView) finder.castView(view, R.id.pat_phone_tv, "field 'patPhoneTv'");
    view = finder.findRequiredView(source, R.id.pat_IDCard_tv, "field 'patIDCardTv'");
    target.patIDCardTv = (TextView) finder.castView(view, R.id.pat_IDCard_tv, "field 'patIDCardTv'");
    view = finder.findRequiredView(source, R.id.pat_ill_num_tv, "field 'patIllNumTv'");
    target.patIllNumTv = (TextView) finder.castView(view, R.id.pat_ill_num_tv, "field 'patIllNumTv'");
    view = finder.findRequiredView(source, R.id.pat_nation_tv, "field 'patNationTv'");
    target.patNationTv = (TextView) finder.castView(view, R.id.pat_nation_tv, "field 'patNationTv'");
    view = finder.findRequiredView(source, R.id.pat_origin_tv, "field 'patOriginTv'");
    target.patOriginTv = (TextView) finder.castView(view, R.id.pat_origin_tv, "field 'patOriginTv'");
    view = finder.findRequiredView(source, R.id.pat_marry_tv, "field 'patMarryTv'");
    target.patMarryTv = (TextView) finder.castView(view, R.id.pat_marry_tv, "field 'patMarryTv'");
    view = finder.findRequiredView(source, R.id.pat_occupation_tv, "field 'patOccupationTv'");
    target.patOccupationTv = (TextView) finder.castView(view, R.id.pat_occupation_tv, "field 'patOccupationTv'");
    view = finder.findRequiredView(source, R.id.pat_address_tv, "field 'patAddressTv'");
    target.patAddressTv = (TextView) finder.castView(view, R.id.pat_address_tv, "field 'patAddressTv'");
    return unbinder;
  }

  /**
   * The overridable factory lets a subclass binder return an InnerUnbinder that releases extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PatInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already released, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulling the fields stops the activity from holding view references after unbind.
     */
    protected void releaseViews(T target) {
      target.patNameTv = null;
      target.patGenderTv = null;
      target.patAgeTv = null;
      target.patPhoneTv = null;
      target.patIDCardTv = null;
      target.patIllNumTv = null;
      target.patNationTv = null;
      target.patOriginTv = null;
      target.patMarryTv = null;
      target.patOccupationTv = null;
      target.patAddressTv = null;
    }
  }
}
