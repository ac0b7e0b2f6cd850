/*
 * Wires CheckReportTypeActivity's views to its fields and its click handler once the layout is
 * set, and later undoes that wiring. bind looks up each view by id and fills the two target
 * fields. It also attaches a listener to five views, and each listener forwards taps to
 * target.onClick. The returned InnerUnbinder keeps those five views so that unbind can detach
 * their listeners and null the fields. bind must run before unbind, and unbind may run only once.
 */
package com.app.ui.activity.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class CheckReportTypeActivity$$ViewBinder<T extends CheckReportTypeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is found.
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails if the id is missing from the layout. castView then converts the
        // view to the field's declared type, and the description string is used in the error text.
        target.checkHosTv = finder.castView(finder.findRequiredView(source, R.id.check_hos_tv,
                "field 'checkHosTv'"), R.id.check_hos_tv, "field 'checkHosTv'");
        target.rv = finder.castView(finder.findRequiredView(source, R.id.rv,
                "field 'rv'"), R.id.rv, "field 'rv'");
        // These five views have no activity field: only the unbinder holds them, and the activity
        // sees them only through the View passed to onClick.
        unbinder.inspectReportTv = finder.findRequiredView(source, R.id.inspect_report_tv,
                "method 'onClick'");
        // The debouncing listener drops a tap that arrives right after another one, so a quick
        // double tap opens one screen rather than two.
        unbinder.inspectReportTv.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        unbinder.testReportTv = finder.findRequiredView(source, R.id.test_report_tv,
                "method 'onClick'");
        unbinder.testReportTv.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        unbinder.bodyReportTv = finder.findRequiredView(source, R.id.body_report_tv,
                "method 'onClick'");
        unbinder.bodyReportTv.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        unbinder.endoscopeReportTv = finder.findRequiredView(source, R.id.endoscope_report_tv,
                "method 'onClick'");
        unbinder.endoscopeReportTv.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        unbinder.numSickLl = finder.findRequiredView(source, R.id.num_sick_ll,
                "method 'onClick'");
        unbinder.numSickLl.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * This factory is protected so that a subclass binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CheckReportTypeActivity> implements Unbinder {
        private T target;

        View inspectReportTv;

        View testReportTv;

        View bodyReportTv;

        View endoscopeReportTv;

        View numSickLl;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of touching the views
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.checkHosTv = null;
            target.rv = null;

            inspectReportTv.setOnClickListener(null);

            testReportTv.setOnClickListener(null);

            bodyReportTv.setOnClickListener(null);

            endoscopeReportTv.setOnClickListener(null);

            numSickLl.setOnClickListener(null);

        }
    }
}
