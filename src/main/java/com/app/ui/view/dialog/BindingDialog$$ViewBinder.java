/*
 * Connects a BindingDialog to its content view. bind looks up six required views by id and stores
 * each one in the dialog's fields. It also wires the submit view so that a click calls the
 * dialog's onClick. The returned unbinder keeps that submit view so that unbind can detach its
 * click listener before nulling every field, and a second unbind throws.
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

public class BindingDialog$$ViewBinder<T extends BindingDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.logoIv = finder.castView(finder.<ImageView>findRequiredView(source, R.id.logo_iv, "field 'logoIv'"), R.id.logo_iv, "field 'logoIv'");
    target.mainAlertTextTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.main_alert_text, "field 'mainAlertTextTv'"), R.id.main_alert_text, "field 'mainAlertTextTv'");
    target.subAlertTextTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.sub_alert_text, "field 'subAlertTextTv'"), R.id.sub_alert_text, "field 'subAlertTextTv'");
    target.bingingNumTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.binging_num_tv, "field 'bingingNumTv'"), R.id.binging_num_tv, "field 'bingingNumTv'");
    View view;
    // One lookup serves both the field and the click handler, so any lookup error names both.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // Kept on the unbinder because resetFields nulls target.submitTv and still needs the view to
    // remove its listener.
    unbinder.submitView = view;
    // The debouncing listener ignores clicks that arrive before the next frame, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subAlertText1 = finder.castView(finder.<TextView>findRequiredView(source, R.id.sub_alert_text1, "field 'subAlertText1'"), R.id.sub_alert_text1, "field 'subAlertText1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindingDialog> implements Unbinder {
    private T target;

    View submitView;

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
      target.mainAlertTextTv = null;
      target.subAlertTextTv = null;
      target.bingingNumTv = null;
      // The listener is cleared before the field is nulled, so the view stops holding the listener
      // that refers back to the dialog.
      submitView.setOnClickListener(null);
      target.submitTv = null;
      target.subAlertText1 = null;
    }
  }
}
