/*
 * Binds the views of DialogUpdateVersion. Each required view is looked up by id in the source,
 * cast and stored in the target's field. The confirm and update views both get debounced click
 * listeners that call target.onClick(). The returned InnerUnbinder keeps those two views, so
 * unbind can drop their listeners and set every bound field to null.
 */
package com.app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DialogUpdateVersion$$ViewBinder<T extends com.app.ui.dialog.DialogUpdateVersion> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.versionMsgTv = finder.castView(finder.findRequiredView(source, R.id.version_msg_tv, "field 'versionMsgTv'"), R.id.version_msg_tv, "field 'versionMsgTv'");
    target.versionTitleTv = finder.castView(finder.findRequiredView(source, R.id.version_title_tv, "field 'versionTitleTv'"), R.id.version_title_tv, "field 'versionTitleTv'");
    View view;
    // This view is stored in versionConfirmTv and is also a click target, so the unbinder keeps it
    // as well.
    view = finder.findRequiredView(source, R.id.version_confirm_tv, "field 'versionConfirmTv' and method 'onClick'");
    target.versionConfirmTv = finder.castView(view, R.id.version_confirm_tv, "field 'versionConfirmTv'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.versionLl = finder.castView(finder.findRequiredView(source, R.id.version_ll, "field 'versionLl'"), R.id.version_ll, "field 'versionLl'");
    target.forceLl = finder.castView(finder.findRequiredView(source, R.id.force_ll, "field 'forceLl'"), R.id.force_ll, "field 'forceLl'");
    // The update view has no field on the target. The unbinder is its only holder, and it needs
    // the view to clear the listener.
    unbinder.updateView = finder.findRequiredView(source, R.id.version_update_tv, "method 'onClick'");
    unbinder.updateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.dialog.DialogUpdateVersion> implements Unbinder {
    private T target;

    View confirmView;

    View updateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.versionMsgTv = null;
      target.versionTitleTv = null;
      confirmView.setOnClickListener(null);
      target.versionConfirmTv = null;
      target.versionLl = null;
      target.forceLl = null;
      updateView.setOnClickListener(null);
    }
  }
}
