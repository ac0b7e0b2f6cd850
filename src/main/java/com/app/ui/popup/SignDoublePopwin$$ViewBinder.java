/*
 * Wires a SignDoublePopwin to its layout: bind finds the alert text and the three clickable views
 * by id, stores them in the target's fields, and sends every click on the confirm text, cancel
 * text and cancel container to the target's onClick through a debouncing listener. The returned
 * unbinder keeps the clickable views so that unbind can later detach those listeners and null the
 * target's fields, and it may run only once.
 */
package com.app.ui.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class SignDoublePopwin$$ViewBinder<T extends SignDoublePopwin> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is found; clearViews later
    // depends on all three references being set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not the field's type, so a layout lacking alert_tv stops binding here.
    target.alertTv = finder.castView(finder.findRequiredView(source, R.id.alert_tv, "field 'alertTv'"), R.id.alert_tv, "field 'alertTv'");
    View view;
    view = finder.findRequiredView(source, R.id.comfire_tv, "field 'comfireTv' and method 'onClick'");
    target.comfireTv = finder.castView(view, R.id.comfire_tv, "field 'comfireTv'");
    unbinder.comfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_rl, "field 'cancelRl' and method 'onClick'");
    target.cancelRl = finder.castView(view, R.id.cancel_rl, "field 'cancelRl'");
    unbinder.cancelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignDoublePopwin> implements Unbinder {
    private T target;

    View comfireView;
    View cancelView;
    View cancelRlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the already-unbound marker, since it is set to null after the first
      // clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.alertTv = null;

      comfireView.setOnClickListener(null);
      target.comfireTv = null;
      cancelView.setOnClickListener(null);
      target.cancelTv = null;
      cancelRlView.setOnClickListener(null);
      target.cancelRl = null;
    }
  }
}
