/*
 * Connects a SelectDialog to its views. bind stores the logo and the sub-alert text view and wires
 * both the submit and the cancel views to the dialog's single onClick method. The unbinder keeps
 * both clickable views so that unbind can detach their listeners before nulling every field. It
 * throws if unbind is called a second time.
 */
package com.app.ui.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class SelectDialog$$ViewBinder<T extends SelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.logoIv = finder.castView(finder.<ImageView>findRequiredView(source, R.id.logo_iv, "field 'logoIv'"), R.id.logo_iv, "field 'logoIv'");
    target.subAlertTextTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.sub_alert_text, "field 'subAlertTextTv'"), R.id.sub_alert_text, "field 'subAlertTextTv'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    unbinder.submitView = view;
    // The debouncing listener ignores clicks that arrive before the next frame, so a rapid double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    // Kept so that resetFields can still reach this view after target.cancelTv has been nulled.
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectDialog> implements Unbinder {
    private T target;

    View submitView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      target = null;
    }

    protected void resetFields(T target) {
      target.logoIv = null;
      target.subAlertTextTv = null;
      // Listeners are removed first, so the buttons stop referencing the dialog once unbinding is
      // done.
      submitView.setOnClickListener(null);
      target.submitTv = null;
      cancelView.setOnClickListener(null);
      target.cancelTv = null;
    }
  }
}
