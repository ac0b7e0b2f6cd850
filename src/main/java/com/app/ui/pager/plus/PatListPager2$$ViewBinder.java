/*
 * Butter Knife binder for PatListPager2: bind stores four required views, cast to their field
 * types, in the pager's fields. It also attaches a click listener to the search entry view, and
 * that listener forwards clicks to the pager's onClick. The unbinder keeps a reference to that
 * entry view, so unbind can null the four fields and remove the listener, which drops the
 * listener's hold on the pager.
 */
package com.app.ui.pager.plus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatListPager2$$ViewBinder<T extends PatListPager2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
        target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
        view = finder.findRequiredView(source, R.id.prompt_tv, "field 'promptTv'");
        target.promptTv = finder.castView(view, R.id.prompt_tv, "field 'promptTv'");
        view = finder.findRequiredView(source, R.id.search_item_lt, "method 'onClick'");
        unbinder.searchItemLt = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PatListPager2> implements Unbinder {
        View searchItemLt;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call to unbind throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.rv = null;
            target.refreshLayout = null;
            target.searchLl = null;
            target.promptTv = null;
            searchItemLt.setOnClickListener(null);
        }
    }
}
