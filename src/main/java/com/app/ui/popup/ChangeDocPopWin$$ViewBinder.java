/*
 * Binds ChangeDocPopWin for ButterKnife: the confirm text view becomes the comfireTv field, and
 * the confirm, cancel and content_rl views all send clicks to target.onClick through debouncing
 * listeners. The unbinder keeps all three views, since only the confirm view has a field, and
 * unbind clears each listener and nulls comfireTv.
 */
package com.app.ui.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class ChangeDocPopWin$$ViewBinder<T extends ChangeDocPopWin> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.comfire_tv, "field 'comfireTv' and method 'onClick'");
    target.comfireTv = finder.castView(view, R.id.comfire_tv, "field 'comfireTv'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and content_rl are looked up for the click handler alone, with no field on the
    // target.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_rl, "method 'onClick'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Unbinder that clears the click listeners and nulls-out the bound fields.
   */
  protected static class InnerUnbinder<T extends ChangeDocPopWin> implements Unbinder {
    private T target;

    View confirmView;
    View cancelView;
    View contentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if unbind already ran, because target was nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      confirmView.setOnClickListener(null);
      target.comfireTv = null;

      // These listeners can only be reached through the stored views, because the target has no
      // fields for them.
      cancelView.setOnClickListener(null);
      contentView.setOnClickListener(null);
    }
  }
}
