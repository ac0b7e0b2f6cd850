/*
 * Binds the group-manager screen's list and swipe-refresh views and connects its add-group button
 * to the activity's click handler. bind looks up each required view in the source, casts it into
 * the target's fields, and returns an unbinder that later clears them. The clickable view is
 * stored in the unbinder so its listener can be detached on unbind. Each unbinder can be used
 * once, because the target reference is dropped after the first unbind.
 */
package com.app.ui.activity.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatGroupManagerActivity$$ViewBinder<T extends PatGroupManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PatGroupManagerActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.RefreshLayout, "field 'refreshLayout'"), R.id.RefreshLayout, "field 'refreshLayout'");
        View view;
        view = finder.findRequiredView(source, R.id.add_group_tv, "method 'onViewClicked'");
        // Kept so clearFields can remove this listener; the target has no field for this view.
        unbinder.addGroupView = view;
        // Butter Knife's debouncing listener ignores repeat taps that arrive before the previous
        // click has been dispatched, so onViewClicked is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected PatGroupManagerActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PatGroupManagerActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PatGroupManagerActivity> implements Unbinder {
        private T target;
        View addGroupView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target already nulled and fails here instead of clearing
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(target);
            this.target = null;
            return;
        }

        protected void clearFields(T target) {
            target.recyclerView = null;
            target.refreshLayout = null;
            addGroupView.setOnClickListener(null);
        }
    }
}
