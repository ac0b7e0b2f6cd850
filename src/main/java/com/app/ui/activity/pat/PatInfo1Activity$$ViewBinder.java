/*
 * Binds the six patient-detail text views of the basic-info screen and connects the call button to
 * the activity's onClick. bind looks up each required view in the source and casts it into the
 * matching target field; a missing view makes findRequiredView fail during binding. The call
 * button is stored in the returned unbinder, which sets the six fields back to null and removes
 * the button's listener. Each unbinder works only once, because it drops the target after the
 * first unbind.
 */
package com.app.ui.activity.pat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatInfo1Activity$$ViewBinder<T extends PatInfo1Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PatInfo1Activity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        target.patNameTv = finder.castView(finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'"), R.id.pat_name_tv, "field 'patNameTv'");
        target.patGenderTv = finder.castView(finder.findRequiredView(source, R.id.pat_gender_tv, "field 'patGenderTv'"), R.id.pat_gender_tv, "field 'patGenderTv'");
        target.patAgeTv = finder.castView(finder.findRequiredView(source, R.id.pat_age_tv, "field 'patAgeTv'"), R.id.pat_age_tv, "field 'patAgeTv'");
        target.patAddressTv = finder.castView(finder.findRequiredView(source, R.id.pat_address_tv, "field 'patAddressTv'"), R.id.pat_address_tv, "field 'patAddressTv'");
        target.patPhoneTv = finder.castView(finder.findRequiredView(source, R.id.pat_phone_tv, "field 'patPhoneTv'"), R.id.pat_phone_tv, "field 'patPhoneTv'");
        target.patIDCardTv = finder.castView(finder.findRequiredView(source, R.id.pat_IDCard_tv, "field 'patIDCardTv'"), R.id.pat_IDCard_tv, "field 'patIDCardTv'");
        View view;
        view = finder.findRequiredView(source, R.id.call_phone_rt, "method 'onClick'");
        // Kept so clearFields can detach the listener, since the target has no field for this
        // view.
        unbinder.callPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, so onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        return unbinder;
    }

    protected PatInfo1Activity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PatInfo1Activity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PatInfo1Activity> implements Unbinder {
        private T target;
        View callPhoneView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target already nulled and fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(target);
            this.target = null;
            return;
        }

        protected void clearFields(T target) {
            target.patNameTv = null;
            target.patGenderTv = null;
            target.patAgeTv = null;
            target.patAddressTv = null;
            target.patPhoneTv = null;
            target.patIDCardTv = null;
            // Only the call button had a listener set by bind, so it is the only one removed.
            callPhoneView.setOnClickListener(null);
        }
    }
}
