/*
 * Binds the tab strip and the pager of PatListActivity1 and returns an unbinder that clears them
 * again. bind asks the Finder for each required view by id, casts it to the field's type and
 * stores it on the target. The InnerUnbinder holds the target until unbind, which nulls both
 * fields and then drops the target.
 */
package com.app.ui.activity.plus.pager;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class PatListActivity1$$ViewBinder<T extends PatListActivity1> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.indicator = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'"), R.id.view_pager_indicator, "field 'indicator'");
		target.viewPager = (ViewPagerNotSlide) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
		return unbinder;
	}

	/**
	 * Protected so that a subclass can return its own InnerUnbinder, for example one that releases
	 * more fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends PatListActivity1> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// Target is nulled after the first call, so a second unbind on the same unbinder
			// throws rather than clearing twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			target = null;
		}

		protected void releaseViews(T target) {
			target.indicator = null;
			target.viewPager = null;
		}
	}
}
