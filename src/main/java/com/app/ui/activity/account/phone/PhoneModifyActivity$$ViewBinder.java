/*
 * Wires the phone-change screen's views into PhoneModifyActivity fields and sends taps on the
 * confirm button to its onClick. It returns an InnerUnbinder that later undoes both. bind looks up
 * each required view by id in source and casts it into the matching field. It then keeps the
 * button in the unbinder so that releaseViews can detach its listener. unbind may run only once,
 * because a second call throws.
 */
package com.app.ui.activity.account.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.TimeButton;

public class PhoneModifyActivity$$ViewBinder<T extends PhoneModifyActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the description string when the layout has no view with this
        // id, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
        target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
        view = finder.findRequiredView(source, R.id.register_code_btn, "field 'registerCodeBtn'");
        target.registerCodeBtn = finder.castView(view, R.id.register_code_btn, "field 'registerCodeBtn'");
        view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
        target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
        view = finder.findRequiredView(source, R.id.password_in_button, "method 'onClick'");
        // The button is not a field on the target, so it is kept here so that releaseViews can
        // remove this listener later.
        unbinder.buttonView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one press does not submit the
        // change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PhoneModifyActivity> implements Unbinder {
        View buttonView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means the bindings were already released.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.phoneTv = null;
            target.phoneEt = null;
            target.registerCodeBtn = null;
            target.codeEt = null;
            buttonView.setOnClickListener(null);
        }
    }
}
