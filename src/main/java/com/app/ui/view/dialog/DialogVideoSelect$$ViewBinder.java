/*
 * Connects a DialogVideoSelect to its views. bind stores two plain text views and two clickable
 * ones, the left and right buttons. Both buttons forward clicks to the same onClick method, which
 * tells them apart by view id. The unbinder keeps both clickable views so that it can detach their
 * listeners when unbinding. A second unbind throws.
 */
package com.app.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DialogVideoSelect$$ViewBinder<T extends DialogVideoSelect> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.selectTitleTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.select_title_tv, "field 'selectTitleTv'"), R.id.select_title_tv, "field 'selectTitleTv'");
    target.selectCountTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.select_count_tv, "field 'selectCountTv'"), R.id.select_count_tv, "field 'selectCountTv'");
    View view;
    // The description names both the field and the click method, because this one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.select_right_tv, "field 'selectRightTv' and method 'onClick'");
    target.selectRightTv = finder.castView(view, R.id.select_right_tv, "field 'selectRightTv'");
    // Kept on the unbinder because resetFields nulls the target's field and still needs the view
    // to clear its listener.
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for the second button, after the first has already been
    // recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.select_left_tv, "field 'selectLeftTv' and method 'onClick'");
    target.selectLeftTv = finder.castView(view, R.id.select_left_tv, "field 'selectLeftTv'");
    unbinder.leftView = view;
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

  protected static class InnerUnbinder<T extends DialogVideoSelect> implements Unbinder {
    private T target;

    View rightView;

    View leftView;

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
      target.selectTitleTv = null;
      target.selectCountTv = null;
      // Each click listener is removed before its field is nulled, so the buttons stop holding
      // references back to the dialog.
      rightView.setOnClickListener(null);
      target.selectRightTv = null;
      leftView.setOnClickListener(null);
      target.selectLeftTv = null;
    }
  }
}
