/*
 * Binds the member-management screen's list and empty-state image fields, and routes clicks on the
 * add-member view to onViewClicked through a debouncing listener. The returned unbinder keeps the
 * clicked view so that unbind can detach its listener and null the bound fields. Calling unbind a
 * second time throws.
 */
package com.app.ui.activity.pat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class GroupMemberManagerActivity$$ViewBinder<T extends GroupMemberManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.emptyIv = finder.castView((View) finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'"), R.id.empty_iv, "field 'emptyIv'");
        View view;
        // Only the listener is wired here, so the unbinder's clickView is the one reference left
        // for removing it later.
        view = finder.findRequiredView(source, R.id.add_number_tv, "method 'onViewClicked'");
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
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

    protected static class InnerUnbinder<T extends GroupMemberManagerActivity> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call reaches this branch
            // and throws IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.rv = null;
            target.emptyIv = null;
            // The listener is cleared through the stored view because the activity holds no field
            // for the add-member view.
            clickView.setOnClickListener(null);
        }
    }
}
