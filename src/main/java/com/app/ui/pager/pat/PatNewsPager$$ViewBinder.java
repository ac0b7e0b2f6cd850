/*
 * Connects the list and refresh layout of PatNewsPager to their layout ids, and routes clicks on
 * the mark-all-read text to the pager's onClick. bind fills both view fields and keeps the
 * clickable view on the InnerUnbinder. unbind clears the fields, detaches the listener and nulls
 * its target, so a second unbind throws.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatNewsPager$$ViewBinder<T extends PatNewsPager> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'rv'");
        target.rv = finder.castView(view, R.id.recyclerView, "field 'rv'");
        view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'patRefreshlayout'");
        target.patRefreshlayout = finder.castView(view, R.id.RefreshLayout, "field 'patRefreshlayout'");
        view = finder.findRequiredView(source, R.id.all_not_read_tv, "method 'onClick'");
        // This view is held only by the unbinder, because the pager has no field for it.
        // releaseViews needs it later to remove the click listener.
        unbinder.allNotReadTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PatNewsPager> implements Unbinder {
        View allNotReadTv;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A non-null target means the views are still bound; null means unbind has already
            // run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.rv = null;
            target.patRefreshlayout = null;
            allNotReadTv.setOnClickListener(null);
        }
    }
}
