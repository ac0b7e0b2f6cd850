/*
 * Binds PlusGuideActivity's list view and gives two ids debounced click listeners that pass the
 * view to the activity's onClick. The views are kept on an InnerUnbinder. Its unbind removes the
 * listeners and nulls the list field, and it throws if called a second time.
 */
package com.app.ui.activity.plus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PlusGuideActivity$$ViewBinder<T extends com.app.ui.activity.plus.PlusGuideActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rv = finder.castView(finder.findRequiredView(source,
                R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        View view;
        // These two ids have only a method binding and no activity field. The unbinder holds them
        // so their listeners can be removed later.
        view = finder.findRequiredView(source, R.id.check_hos_tv, "method 'onClick'");
        unbinder.checkHosTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        unbinder.submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Factory hook, so a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends com.app.ui.activity.plus.PlusGuideActivity> implements Unbinder {

        private T target;

        View checkHosTvView;

        View submitTvView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            // The first call nulls target, so any later call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            target = null;
        }

        /**
         * Clears the list field and removes both click listeners.
         */
        protected void unbindViews(T target) {

            // view: R.id.rv
            target.rv = null;

            // view: R.id.check_hos_tv
            checkHosTvView.setOnClickListener(null);

            // view: R.id.submit_tv
            submitTvView.setOnClickListener(null);

        }
    }
}
