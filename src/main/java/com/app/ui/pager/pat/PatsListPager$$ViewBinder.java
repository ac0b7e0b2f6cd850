/*
 * Binds PatsListPager to its inflated layout with Butter Knife: bind copies eight views into the
 * pager's fields. It also attaches debouncing click listeners to the select-all label and the
 * finish button, and both forward to the pager's onClick. The returned InnerUnbinder keeps those
 * two clickable views, because the finish button has no field on the target. On unbind it clears
 * their listeners and nulls the fields; a second unbind throws.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.LetterView;
import com.gj.doctor.R;

@SuppressWarnings("unchecked")
public class PatsListPager$$ViewBinder<T extends PatsListPager>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // Every lookup is required: findRequiredView throws when an id is missing, so the layout
        // must contain all nine ids even in modes where some of those views are hidden.
        view = finder.findRequiredView(source, R.id.pat_rv, "field 'patRv'");
        target.patRv = finder.castView(view, R.id.pat_rv, "field 'patRv'");
        view = finder.findRequiredView(source, R.id.pat_refresh_latout, "field 'patRefreshLatout'");
        target.patRefreshLatout = finder.castView(view, R.id.pat_refresh_latout, "field 'patRefreshLatout'");
        view = finder.findRequiredView(source, R.id.pat_letter_view, "field 'patLetterView'");
        target.patLetterView = finder.castView(view, R.id.pat_letter_view, "field 'patLetterView'");
        view = finder.findRequiredView(source, R.id.dialog_tv, "field 'dialogTv'");
        target.dialogTv = finder.castView(view, R.id.dialog_tv, "field 'dialogTv'");
        view = finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'");
        target.emptyIv = finder.castView(view, R.id.empty_iv, "field 'emptyIv'");
        view = finder.findRequiredView(source, R.id.bottom_rt, "field 'bottomRt'");
        target.bottomRt = finder.castView(view, R.id.bottom_rt, "field 'bottomRt'");
        view = finder.findRequiredView(source, R.id.select_num_tv, "field 'selectNumTv'");
        target.selectNumTv = finder.castView(view, R.id.select_num_tv, "field 'selectNumTv'");
        view = finder.findRequiredView(source, R.id.all_check_cb, "field 'allCheckCb' and method 'onClick'");
        target.allCheckCb = finder.castView(view, R.id.all_check_cb, "field 'allCheckCb'");
        viewBinding.allCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The finish button is bound only for its click, so the view kept here is the only
        // reference that lets unbind detach its listener.
        view = finder.findRequiredView(source, R.id.select_finish_btn, "method 'onClick'");
        viewBinding.finishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Mirrors the other pager's unbinder: the stored views exist only so their listeners can be
     * removed later.
     */
    protected static class InnerUnbinder<T extends PatsListPager> implements Unbinder {
        private T target;

        View allCheckView;

        View finishBtnView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is non-null from construction until the first unbind, so this check turns a
            // repeated unbind into an error instead of a second release.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.patRv = null;
            target.patRefreshLatout = null;
            target.patLetterView = null;
            target.dialogTv = null;
            target.emptyIv = null;
            target.bottomRt = null;
            target.selectNumTv = null;

            // Listeners are removed along with the references, so a later click cannot call
            // onClick on a pager whose fields are already null.
            allCheckView.setOnClickListener(null);
            target.allCheckCb = null;

            finishBtnView.setOnClickListener(null);
        }
    }
}
