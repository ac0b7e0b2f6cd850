/*
 * Binds five view fields of the group-send screen, plus the finish button, which is both a field
 * and a debounced click source forwarding the clicked view to onClick. The unbinder keeps a
 * reference to that clicked view so it can detach the listener. It then nulls all six fields, and
 * a second unbind throws.
 */
package com.app.ui.activity.pat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.LetterView;

public class GroupSendActivity$$ViewBinder<T extends GroupSendActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.patRv = finder.castView((View) finder.findRequiredView(source, R.id.pat_rv, "field 'patRv'"), R.id.pat_rv, "field 'patRv'");
        target.patLetterView = finder.castView((View) finder.findRequiredView(source, R.id.pat_letter_view, "field 'patLetterView'"), R.id.pat_letter_view, "field 'patLetterView'");
        target.dialogTv = finder.castView((View) finder.findRequiredView(source, R.id.dialog_tv, "field 'dialogTv'"), R.id.dialog_tv, "field 'dialogTv'");
        target.allCheckCb = finder.castView((View) finder.findRequiredView(source, R.id.all_check_cb, "field 'allCheckCb'"), R.id.all_check_cb, "field 'allCheckCb'");
        target.bottomRt = finder.castView((View) finder.findRequiredView(source, R.id.bottom_rt, "field 'bottomRt'"), R.id.bottom_rt, "field 'bottomRt'");
        View view;
        // One lookup serves both the selectFinishBtn field and the click listener, so both refer
        // to the same view.
        view = finder.findRequiredView(source, R.id.select_finish_btn, "field 'selectFinishBtn' and method 'onClick'");
        target.selectFinishBtn = finder.castView(view, R.id.select_finish_btn, "field 'selectFinishBtn'");
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        return unbinder;
    }


    /**
     * Protected factory, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupSendActivity> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target becomes null after the first unbind, so a repeated call throws
            // IllegalStateException here.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.patRv = null;
            target.patLetterView = null;
            target.dialogTv = null;
            target.allCheckCb = null;
            target.bottomRt = null;
            // The listener is removed through clickView before the matching field is nulled, so
            // this step does not depend on that field.
            clickView.setOnClickListener(null);
            target.selectFinishBtn = null;
        }
    }
}
