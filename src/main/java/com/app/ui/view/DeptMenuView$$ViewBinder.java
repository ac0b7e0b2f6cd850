/*
 * ButterKnife binder for DeptMenuView: bind looks up the two list views and the blank view in the
 * source by id, and routes blank-view clicks through a debouncing listener to target.onClick. The
 * returned unbinder keeps the target and the blank view, so unbind can null the list fields and
 * detach the click listener; a second unbind throws.
 */
package com.app.ui.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DeptMenuView$$ViewBinder<T extends DeptMenuView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description if the id is missing from the
        // source.
        target.deptLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.dept_lv, "field 'deptLv'"), R.id.dept_lv, "field 'deptLv'");
        target.deptItemLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.dept_item_lv, "field 'deptItemLv'"), R.id.dept_item_lv, "field 'deptItemLv'");
        // Held by the unbinder rather than the target, so the listener can be removed on unbind.
        unbinder.blankView = (View) finder.findRequiredView(source, R.id.blank_view, "method 'onClick'");
        unbinder.blankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DeptMenuView> implements Unbinder {
        private T target;

        View blankView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, which makes a repeated call detectable.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.deptLv = null;
            target.deptItemLv = null;

            blankView.setOnClickListener(null);
        }
    }
}
