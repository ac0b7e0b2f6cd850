/*
 * Binds the single pager field of the group-send pager screen and returns an unbinder that nulls
 * it. No click listeners are wired here. Calling unbind a second time throws.
 */
package com.app.ui.activity.pat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class GroupSendPagerActivity$$ViewBinder<T extends GroupSendPagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");

        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupSendPagerActivity> implements Unbinder {
        /**
         * The activity is held only until unbind, which clears it so that a second call can be
         * detected.
         */
        private T activity;


        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // A null activity means unbind already ran, so this throws IllegalStateException.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.activity);
                this.activity = null;
            }
        }

        protected void releaseViews(T target) {
            target.viewPager = null;
        }
    }
}
