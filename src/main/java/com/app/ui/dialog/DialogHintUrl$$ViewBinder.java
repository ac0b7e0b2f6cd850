/*
 * Binds a DialogHintUrl to its layout. The title and message text views are looked up as required
 * views and stored on the target, and the confirm view gets a debounced click listener that calls
 * target.onClick. The confirm view is kept only on the InnerUnbinder, whose single allowed unbind
 * call removes that listener and nulls the two text fields.
 */
package com.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DialogHintUrl$$ViewBinder<T extends DialogHintUrl> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.hintTitleTv = finder.castView(finder.findRequiredView(source, R.id.hint_title_tv, "field 'hintTitleTv'"), R.id.hint_title_tv, "field 'hintTitleTv'");
    target.hintMsgTv = finder.castView(finder.findRequiredView(source, R.id.hint_msg_tv, "field 'hintMsgTv'"), R.id.hint_msg_tv, "field 'hintMsgTv'");
    View view;
    // The confirm view has no target field, so the description string names only the method and
    // the reference is kept solely for unbinding.
    view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DialogHintUrl> implements Unbinder {
    private T target;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, after which target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.hintTitleTv = null;
      target.hintMsgTv = null;
      confirmView.setOnClickListener(null);
    }
  }
}
