/*
 * Connects PatInfoActivity to its layout by finding eleven required text views and storing each in
 * the matching activity field. There are no click listeners, so the returned InfoUnbinder holds
 * only the activity. unbind nulls those eleven fields so the activity no longer points at its old
 * views, and a second call fails. bind must run after the activity's layout is in place, since
 * every lookup is required.
 */
package com.app.ui.activity.pat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatInfoActivity$$ViewBinder<T extends PatInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder is protected so a subclass can return its own InfoUnbinder with extra
        // clearing.
        InfoUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup throws if the id is missing from source or the view cannot be cast to the
        // field's type, and it names the field in the message. A layout mismatch therefore shows
        // up at bind time rather than as a later null.
        target.patNameTv = finder.castView(finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'"), R.id.pat_name_tv, "field 'patNameTv'");
        target.patGenderTv = finder.castView(finder.findRequiredView(source, R.id.pat_gender_tv, "field 'patGenderTv'"), R.id.pat_gender_tv, "field 'patGenderTv'");
        target.patAgeTv = finder.castView(finder.findRequiredView(source, R.id.pat_age_tv, "field 'patAgeTv'"), R.id.pat_age_tv, "field 'patAgeTv'");
        target.patPhoneTv = finder.castView(finder.findRequiredView(source, R.id.pat_phone_tv, "field 'patPhoneTv'"), R.id.pat_phone_tv, "field 'patPhoneTv'");
        target.patIDCardTv = finder.castView(finder.findRequiredView(source, R.id.pat_IDCard_tv, "field 'patIDCardTv'"), R.id.pat_IDCard_tv, "field 'patIDCardTv'");
        target.patIllNumTv = finder.castView(finder.findRequiredView(source, R.id.pat_ill_num_tv, "field 'patIllNumTv'"), R.id.pat_ill_num_tv, "field 'patIllNumTv'");
        target.patNationTv = finder.castView(finder.findRequiredView(source, R.id.pat_nation_tv, "field 'patNationTv'"), R.id.pat_nation_tv, "field 'patNationTv'");
        target.patOriginTv = finder.castView(finder.findRequiredView(source, R.id.pat_origin_tv, "field 'patOriginTv'"), R.id.pat_origin_tv, "field 'patOriginTv'");
        target.patMarryTv = finder.castView(finder.findRequiredView(source, R.id.pat_marry_tv, "field 'patMarryTv'"), R.id.pat_marry_tv, "field 'patMarryTv'");
        target.patOccupationTv = finder.castView(finder.findRequiredView(source, R.id.pat_occupation_tv, "field 'patOccupationTv'"), R.id.pat_occupation_tv, "field 'patOccupationTv'");
        target.patAddressTv = finder.castView(finder.findRequiredView(source, R.id.pat_address_tv, "field 'patAddressTv'"), R.id.pat_address_tv, "field 'patAddressTv'");
        return unbinder;
    }

    protected InfoUnbinder<T> createUnbinder(T target) {
        return new InfoUnbinder<T>(target);
    }

    protected static class InfoUnbinder<T extends PatInfoActivity> implements Unbinder {
        /**
         * Null after unbind. unbind uses that to detect a repeated call.
         */
        private T target;

        protected InfoUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing happens before the reference is dropped, since clearFields reaches the
            // fields through it.
            clearFields(target);
            target = null;
        }

        /**
         * Clears or resets fields of the Activity.
         */
        protected void clearFields(T target) {
            // Only the activity's fields are reset here, and no view state is changed.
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
