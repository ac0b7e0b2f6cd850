/*
 * Wires PatDiseaseRecordActivity's five views to its fields and routes taps on the previous and
 * next bar buttons to target.onClick. Those two buttons are stored both on the activity and in the
 * returned InnerUnbinder. On unbind, the InnerUnbinder detaches their listeners and nulls all five
 * fields, and unbind may run only once.
 */
package com.app.ui.activity.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatDiseaseRecordActivity$$ViewBinder<T extends PatDiseaseRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // Holds the view just found, so the same reference can be stored in the unbinder and given
        // a listener without a second lookup.
        View view;
        target.barContentTv = finder.castView(view = finder.findRequiredView(source, R.id.bar_content_tv,
                "field 'barContentTv'"), R.id.bar_content_tv, "field 'barContentTv'");
        target.barLastTv = finder.castView(view = finder.findRequiredView(source, R.id.bar_last_tv,
                "field 'barLastTv' and method 'onClick'"), R.id.bar_last_tv, "field 'barLastTv'");
        unbinder.barLastTv = view;
        // Debouncing drops a tap that follows another too closely, so a fast double tap on an
        // arrow moves one page, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.barNextTv = finder.castView(view = finder.findRequiredView(source, R.id.bar_next_tv,
                "field 'barNextTv' and method 'onClick'"), R.id.bar_next_tv, "field 'barNextTv'");
        unbinder.barNextTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = finder.castView(view = finder.findRequiredView(source, R.id.view_pager,
                "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.emptyView = finder.castView(view = finder.findRequiredView(source, R.id.emtpy_lt,
                "field 'emptyView'"), R.id.emtpy_lt, "field 'emptyView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PatDiseaseRecordActivity> implements Unbinder {
        private T target;

        View barLastTv;

        View barNextTv;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.barContentTv = null;

            barLastTv.setOnClickListener(null);
            // The listener is cleared through the unbinder's reference before the activity field
            // is nulled, so the button no longer calls into the activity.
            target.barLastTv = null;

            barNextTv.setOnClickListener(null);
            target.barNextTv = null;

            target.viewPager = null;
            target.emptyView = null;

        }
    }
}
