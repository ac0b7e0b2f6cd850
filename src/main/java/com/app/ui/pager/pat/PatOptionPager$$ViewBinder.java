/*
 * Binds PatOptionPager to its inflated layout with Butter Knife: bind looks up the two tab labels
 * and the view pager and writes them into the pager's fields. It also routes clicks on both labels
 * to the pager's onClick. It returns an InnerUnbinder holding the two clickable views, so unbind
 * can later detach their listeners and null the fields, and unbind works only once.
 */
package com.app.ui.pager.pat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.ViewPagerNotSlide;
import com.gj.doctor.R;

@SuppressWarnings("unchecked")
public class PatOptionPager$$ViewBinder<T extends PatOptionPager>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the source view, so every bound id
        // must exist in the layout the pager inflates.
        view = finder.findRequiredView(source, R.id.pat_group_tv, "field 'patGroupTv' and method 'onClick'");
        target.patGroupTv = finder.castView(view, R.id.pat_group_tv, "field 'patGroupTv'");
        viewBinding.patGroupView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv' and method 'onClick'");
        target.patNameTv = finder.castView(view, R.id.pat_name_tv, "field 'patNameTv'");
        viewBinding.patNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view pager gets no listener, so the unbinder keeps no slot for it.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the listener-bearing views; target turns null on the first unbind and
     * then serves as the cleared flag.
     */
    protected static class InnerUnbinder<T extends PatOptionPager> implements Unbinder {
        private T target;

        View patGroupView;

        View patNameView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            patGroupView.setOnClickListener(null);
            target.patGroupTv = null;

            patNameView.setOnClickListener(null);
            target.patNameTv = null;
            target.viewPager = null;
        }
    }
}
