/*
 * Binds the name and ID-number inputs into RegisteUserDataActivity and sends submit-button taps to
 * its submit method. It returns an InnerUnbinder that reverses both. The button is kept only in
 * the unbinder, so that releaseViews can detach its listener. After unbind clears target, a second
 * unbind throws.
 */
package com.app.ui.activity.account.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class RegisteUserDataActivity$$ViewBinder<T extends RegisteUserDataActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each required lookup fails with its description if the id is missing from the layout, so
        // layout and binder must change together.
        view = finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt'");
        target.userNameEt = finder.castView(view, R.id.user_name_et, "field 'userNameEt'");
        view = finder.findRequiredView(source, R.id.user_number_et, "field 'userNumberEt'");
        target.userNumberEt = finder.castView(view, R.id.user_number_et, "field 'userNumberEt'");
        view = finder.findRequiredView(source, R.id.submit_in_button, "method 'submit'");
        unbinder.submitButton = view;
        // The debouncing listener drops fast repeat taps, so one press runs submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RegisteUserDataActivity> implements Unbinder {
        View submitButton;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.userNameEt = null;
            target.userNumberEt = null;
            // Removing the listener drops the anonymous listener's hold on the activity, which it
            // captured as target.
            submitButton.setOnClickListener(null);
        }
    }
}
