/*
 * Binds PlusActivity1's views by id onto its fields and wires click handling for six ids, so the
 * activity can use its views right after binding. Each clickable view gets a debounced listener
 * that passes the clicked view to the activity's single onClick, which branches on the view id.
 * The same views are stored on an InnerUnbinder, which the bind call returns. Calling unbind on it
 * detaches those listeners and nulls the activity's fields. A second unbind call throws.
 */
package com.app.ui.activity.plus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PlusActivity1$$ViewBinder<T extends com.app.ui.activity.plus.PlusActivity1> implements ViewBinder<T> {

    /**
     * Each findRequiredView fails at bind time if the layout lacks the id, and the description
     * string names the field or method that needed it. A layout change that drops one of these ids
     * breaks binding for the whole screen.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each listener-bearing view can be
        // stored on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.plusTimeTv = finder.castView(finder.findRequiredView(source,
                R.id.plus_time_tv, "field 'plusTimeTv'"), R.id.plus_time_tv, "field 'plusTimeTv'");
        target.plusAmTv = finder.castView(finder.findRequiredView(source,
                R.id.plus_am_tv, "field 'plusAmTv'"), R.id.plus_am_tv, "field 'plusAmTv'");
        target.docRemarkTv = finder.castView(finder.findRequiredView(source,
                R.id.doc_remark_tv, "field 'docRemarkTv'"), R.id.doc_remark_tv, "field 'docRemarkTv'");
        target.scrollView = finder.castView(finder.findRequiredView(source,
                R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        // One local is reused for every id that needs a click listener. It is assigned afresh
        // before each use, so no listener is ever set on the wrong view.
        View view;
        view = finder.findRequiredView(source, R.id.doc_plus_btn, "field 'docPlusBtn' and method 'onClick'");
        target.docPlusBtn = finder.castView(view, R.id.doc_plus_btn, "field 'docPlusBtn'");
        // The raw view is kept on the unbinder so that unbindViews can remove its listener without
        // reading the activity field, which it nulls in the same pass.
        unbinder.docPlusBtnView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All six
        // listeners forward to the same target.onClick, so a new clickable id also needs a case
        // there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.plusSelectPatNameTv = finder.castView(finder.findRequiredView(source,
                R.id.plus_select_pat_name_tv, "field 'plusSelectPatNameTv'"), R.id.plus_select_pat_name_tv, "field 'plusSelectPatNameTv'");
        target.plusHospitalEt = finder.castView(finder.findRequiredView(source,
                R.id.plus_hospital_et, "field 'plusHospitalEt'"), R.id.plus_hospital_et, "field 'plusHospitalEt'");
        target.plusDeptEt = finder.castView(finder.findRequiredView(source,
                R.id.plus_dept_et, "field 'plusDeptEt'"), R.id.plus_dept_et, "field 'plusDeptEt'");
        view = finder.findRequiredView(source, R.id.plus_select_pat_rl, "field 'plusSelectPatRl' and method 'onClick'");
        target.plusSelectPatRl = finder.castView(view, R.id.plus_select_pat_rl, "field 'plusSelectPatRl'");
        unbinder.plusSelectPatRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.patSexAndAge = finder.castView(finder.findRequiredView(source,
                R.id.pat_sex_and_age, "field 'patSexAndAge'"), R.id.pat_sex_and_age, "field 'patSexAndAge'");
        // Ids bound only to the click method get no activity field. The unbinder holds the only
        // reference to them.
        view = finder.findRequiredView(source, R.id.plus_time_rl, "method 'onClick'");
        unbinder.plusTimeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.plus_am_rl, "method 'onClick'");
        unbinder.plusAmRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.plus_dept_rl, "method 'onClick'");
        unbinder.plusDeptRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.plus_hos_rl, "method 'onClick'");
        unbinder.plusHosRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Factory hook, so a subclass binder can return its own InnerUnbinder subclass that clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends com.app.ui.activity.plus.PlusActivity1> implements Unbinder {

        private T target;

        View docPlusBtnView;

        View plusSelectPatRlView;

        View plusHosRlView;

        View plusDeptRlView;

        View plusAmRlView;

        View plusTimeRlView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            // target is nulled at the end of the first unbind, so a second call always reaches
            // this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            target = null;
        }

        /**
         * Views with listeners are cleared through the stored references, and plain fields are set
         * to null. The four row layouts have no activity field, so only their listeners are
         * removed.
         */
        protected void unbindViews(T target) {

            // view: R.id.plus_time_tv
            target.plusTimeTv = null;

            // view: R.id.plus_am_tv
            target.plusAmTv = null;

            // view: R.id.doc_remark_tv
            target.docRemarkTv = null;

            // view: R.id.scroll_view
            target.scrollView = null;

            // view: R.id.doc_plus_btn
            docPlusBtnView.setOnClickListener(null);
            target.docPlusBtn = null;

            // view: R.id.plus_select_pat_name_tv
            target.plusSelectPatNameTv = null;

            // view: R.id.plus_hospital_et
            target.plusHospitalEt = null;

            // view: R.id.plus_dept_et
            target.plusDeptEt = null;

            // view: R.id.plus_select_pat_rl
            plusSelectPatRlView.setOnClickListener(null);
            target.plusSelectPatRl = null;

            // view: R.id.pat_sex_and_age
            target.patSexAndAge = null;

            // view: R.id.plus_time_rl
            plusTimeRlView.setOnClickListener(null);

            // view: R.id.plus_am_rl
            plusAmRlView.setOnClickListener(null);

            // view: R.id.plus_dept_rl
            plusDeptRlView.setOnClickListener(null);

            // view: R.id.plus_hos_rl
            plusHosRlView.setOnClickListener(null);

        }
    }
}
