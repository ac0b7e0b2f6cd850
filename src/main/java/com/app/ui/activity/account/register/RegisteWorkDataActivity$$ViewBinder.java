/*
 * Binds the hospital and department rows, their text views and the title input into
 * RegisteWorkDataActivity. Taps on the hospital icon, the department icon and the submit button
 * all go to its single onClick, which tells them apart by view id. bind returns an InnerUnbinder
 * that holds the three clickable views, because they are not activity fields and their listeners
 * must still be removed. unbind clears the fields, detaches the listeners and then nulls target,
 * so a second unbind throws IllegalStateException.
 */
package com.app.ui.activity.account.register;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class RegisteWorkDataActivity$$ViewBinder<T extends RegisteWorkDataActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each required lookup fails with its description string if the layout lacks that id, so
        // layout and binder must change together.
        view = finder.findRequiredView(source, R.id.hos_name_tv, "field 'hosNameTv'");
        target.hosNameTv = finder.castView(view, R.id.hos_name_tv, "field 'hosNameTv'");
        view = finder.findRequiredView(source, R.id.hos_name_rl, "field 'hosNameRl'");
        target.hosNameRl = finder.castView(view, R.id.hos_name_rl, "field 'hosNameRl'");
        view = finder.findRequiredView(source, R.id.dep_name_tv, "field 'depNameTv'");
        target.depNameTv = finder.castView(view, R.id.dep_name_tv, "field 'depNameTv'");
        view = finder.findRequiredView(source, R.id.dep_name_rl, "field 'depNameRl'");
        target.depNameRl = finder.castView(view, R.id.dep_name_rl, "field 'depNameRl'");
        view = finder.findRequiredView(source, R.id.work_name_et, "field 'workNameEt'");
        target.workNameEt = finder.castView(view, R.id.work_name_et, "field 'workNameEt'");
        // All three clickable views share target.onClick, so any view added here also needs a case
        // in the activity's switch.
        view = finder.findRequiredView(source, R.id.hos_name_iv, "method 'onClick'");
        unbinder.hosNameButton = view;
        // Debounced listeners drop rapid repeat taps, so a double tap does not open a popup or the
        // next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dep_name_iv, "method 'onClick'");
        unbinder.depNameButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.submit_in_button, "method 'onClick'");
        unbinder.submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RegisteWorkDataActivity> implements Unbinder {
        View hosNameButton;
        View depNameButton;
        View submitButton;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        /**
         * Every view set in bind needs a matching line here, or that field or listener outlives
         * the unbind.
         */
        protected void releaseViews(T target) {
            target.hosNameTv = null;
            target.hosNameRl = null;
            target.depNameTv = null;
            target.depNameRl = null;
            target.workNameEt = null;
            hosNameButton.setOnClickListener(null);
            depNameButton.setOnClickListener(null);
            submitButton.setOnClickListener(null);
        }
    }
}
