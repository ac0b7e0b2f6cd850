/*
 * Connects the list, refresh layout and bar views of PatGroupPager to ids in its layout. It also
 * routes clicks on the edit-group and add-group rows to the pager's OnClick. bind fills the three
 * view fields and keeps the two clickable rows on the InnerUnbinder. Each listener forwards the
 * clicked view, so OnClick tells the rows apart by id. The returned unbinder clears the fields and
 * detaches both listeners, and throws if it is used twice.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatGroupPager$$ViewBinder<T extends PatGroupPager> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The field rv is bound to the recyclerView id, so the field name and the lookup id differ
        // here.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'rv'");
        target.rv = finder.castView(view, R.id.recyclerView, "field 'rv'");
        view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'patRefreshlayout'");
        target.patRefreshlayout = finder.castView(view, R.id.RefreshLayout, "field 'patRefreshlayout'");
        view = finder.findRequiredView(source, R.id.bar_rl, "field 'barRl'");
        target.barRl = finder.castView(view, R.id.bar_rl, "field 'barRl'");
        view = finder.findRequiredView(source, R.id.edit_group_rl, "method 'OnClick'");
        // This view is stored on the unbinder because the pager has no field for it. releaseViews
        // still needs it to remove the listener.
        unbinder.editGroupRl = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows too quickly after
        // the previous one, so a fast double tap is delivered to OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.add_group_rl, "method 'OnClick'");
        unbinder.addGroupRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PatGroupPager> implements Unbinder {
        View editGroupRl;
        View addGroupRl;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.rv = null;
            target.patRefreshlayout = null;
            target.barRl = null;
            // These two views are held only by the unbinder, so their listeners are detached here
            // rather than through pager fields.
            editGroupRl.setOnClickListener(null);
            addGroupRl.setOnClickListener(null);
        }
    }
}
