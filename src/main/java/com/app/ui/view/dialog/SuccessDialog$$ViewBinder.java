/*
 * Looks up the dialog's logo image view and alert text view by id in the given source with
 * ButterKnife, casts them and assigns them to the target's fields. It then returns an unbinder
 * that later nulls those same fields.
 */
package com.app.ui.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class SuccessDialog$$ViewBinder<T extends SuccessDialog> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
// The quoted field name is passed to the lookup and cast so an error can name the field whose view
// is missing or has the wrong type.
target.logoIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'"), R.id.logo_iv, "field 'logoIv'");
target.mainAlertTextTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_alert_text, "field 'mainAlertTextTv'"), R.id.main_alert_text, "field 'mainAlertTextTv'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends SuccessDialog> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind call throws, because the first one drops the target reference.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			target = null;
		}

		/**
		 * Must null exactly the fields that bind assigns, so the dialog stops holding its views.
		 */
		protected void clearViews(T target) {
			target.logoIv = null;
			target.mainAlertTextTv = null;
		}
	}
}
