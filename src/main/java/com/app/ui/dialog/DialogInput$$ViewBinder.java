/*
 * Binds a DialogInput to its layout. The title text view and the CountNumImportView input are
 * stored on the target. The confirm and cancel views each get a debounced click listener that
 * calls target.onViewClicked, which tells them apart by id. InnerUnbinder keeps the two clickable
 * views so that a single unbind can detach their listeners and null the bound fields.
 */
package com.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.countnum.CountNumImportView;
import com.gj.doctor.R;

public class DialogInput$$ViewBinder<T extends DialogInput> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.inputTitleTv = finder.castView(finder.findRequiredView(source, R.id.input_title_tv, "field 'inputTitleTv'"), R.id.input_title_tv, "field 'inputTitleTv'");
    target.inputEt = finder.castView(finder.findRequiredView(source, R.id.input_et, "field 'inputEt'"), R.id.input_et, "field 'inputEt'");
    View view;
    // A missing id makes findRequiredView fail with an exception that names the method from this
    // string.
    view = finder.findRequiredView(source, R.id.input_confirm_tv, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners forward the clicked view so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.input_cancel_tv, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DialogInput> implements Unbinder {
    /**
     * Cleared after the first unbind, so a null target marks the bindings as already released.
     */
    private T target;

    View confirmView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Listeners are detached through the views saved during bind, since neither button has a field
     * on the target.
     */
    protected void clearBindings(T target) {
      target.inputTitleTv = null;
      target.inputEt = null;
      confirmView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
