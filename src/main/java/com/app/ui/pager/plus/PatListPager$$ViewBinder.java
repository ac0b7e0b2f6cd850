/*
 * Butter Knife binder for PatListPager: bind looks up four required views in the inflated layout
 * by resource id and stores each one, cast to its field's type, in the pager's fields. It returns
 * an unbinder that holds the pager until unbind sets those same fields back to null. bind must run
 * after the layout is inflated and before the pager uses the fields.
 */
package com.app.ui.pager.plus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatListPager$$ViewBinder<T extends PatListPager> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, naming the field, when the id is not in the layout, and
        // castView throws when the view is not of the field's type, so a layout mismatch fails at
        // bind time.
        view = finder.findRequiredView(source, R.id.pat_rv, "field 'patRv'");
        target.patRv = finder.castView(view, R.id.pat_rv, "field 'patRv'");
        view = finder.findRequiredView(source, R.id.pat_refresh_latout, "field 'patRefreshLatout'");
        target.patRefreshLatout = finder.castView(view, R.id.pat_refresh_latout, "field 'patRefreshLatout'");
        view = finder.findRequiredView(source, R.id.pat_letter_view, "field 'patLetterView'");
        target.patLetterView = finder.castView(view, R.id.pat_letter_view, "field 'patLetterView'");
        view = finder.findRequiredView(source, R.id.dialog_tv, "field 'dialogTv'");
        target.dialogTv = finder.castView(view, R.id.dialog_tv, "field 'dialogTv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PatListPager> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.patRv = null;
            target.patRefreshLatout = null;
            target.patLetterView = null;
            target.dialogTv = null;
        }
    }
}
