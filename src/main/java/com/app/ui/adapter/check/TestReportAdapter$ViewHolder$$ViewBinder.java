/*
 * Connects a TestReportAdapter.ViewHolder to its three TextViews and releases them again. bind
 * looks each view up by id and throws through the finder if one is missing or is not a TextView.
 * It stores each view in the holder's field and returns an unbinder tied to that holder.
 */
package com.app.ui.adapter.check;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class TestReportAdapter$ViewHolder$$ViewBinder<T extends TestReportAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.report_namen_tv, "field 'report_namenTv'");
        target.report_namenTv = (TextView) finder.castView(view, R.id.report_namen_tv, "field 'report_namenTv'");
        view = finder.findRequiredView(source, R.id.pat_name_tv, "field 'pat_nameTv'");
        target.pat_nameTv = (TextView) finder.castView(view, R.id.pat_name_tv, "field 'pat_nameTv'");
        view = finder.findRequiredView(source, R.id.report_data_tv, "field 'report_dataTv'");
        target.report_dataTv = (TextView) finder.castView(view, R.id.report_data_tv, "field 'report_dataTv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Unbinder for one holder. unbind may run once; after it, target is null and a second call
     * throws IllegalStateException.
     */
    protected static class InnerUnbinder<T extends TestReportAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Nulls the holder's three view fields so the holder no longer keeps the row's views
         * reachable.
         */
        protected void unbindViews(T target) {
            target.report_namenTv = null;
            target.pat_nameTv = null;
            target.report_dataTv = null;
        }
    }
}
