/*
 * Binds PlusBookActivity's six views (the doctor avatar, the name, hospital and department texts,
 * the tab strip and the pager) and returns an unbinder that nulls them. Each view is looked up as
 * required by id through the Finder and cast to its field type before being stored on the target.
 * The InnerUnbinder keeps the target only until unbind, which releases every field and then drops
 * its reference.
 */
package com.app.ui.activity.plus.pager;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class PlusBookActivity$$ViewBinder<T extends PlusBookActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails if the id is absent from the source, so the layout must contain
		// all six views before bind is called.
		target.docIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.doc_iv, "field 'docIv'"), R.id.doc_iv, "field 'docIv'");
		target.docNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'"), R.id.doc_name_tv, "field 'docNameTv'");
		target.docHosTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doc_hos_tv, "field 'docHosTv'"), R.id.doc_hos_tv, "field 'docHosTv'");
		target.docDeptTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doc_dept_tv, "field 'docDeptTv'"), R.id.doc_dept_tv, "field 'docDeptTv'");
		target.viewPagerIndicator = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'"), R.id.view_pager_indicator, "field 'viewPagerIndicator'");
		target.viewPager = (ViewPagerNotSlide) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
		return unbinder;
	}

	/**
	 * A subclass may override this to supply an InnerUnbinder whose releaseViews clears extra
	 * fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends PlusBookActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// Since the target is cleared below, a second unbind on the same unbinder throws
			// IllegalStateException.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			target = null;
		}

		/**
		 * Must null every field assigned in bind, so that the views are not held after unbinding.
		 */
		protected void releaseViews(T target) {
			target.docIv = null;
			target.docNameTv = null;
			target.docHosTv = null;
			target.docDeptTv = null;
			target.viewPagerIndicator = null;
			target.viewPager = null;
		}
	}
}
