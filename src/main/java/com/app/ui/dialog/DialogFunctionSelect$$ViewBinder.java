/*
 * Wires a DialogFunctionSelect to its layout for ButterKnife. bind looks up each required view in
 * source through the Finder, casts it, and stores it in the matching target field. It also
 * attaches debounced click listeners to the left and right buttons, and both listeners call
 * target.onClick. The returned InnerUnbinder keeps the two clickable views so that unbind can
 * detach their listeners and then null every bound field; unbind can run only once.
 */
package com.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DialogFunctionSelect$$ViewBinder<T extends DialogFunctionSelect> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the click views can be recorded on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.selectTitleTv = finder.castView(finder.findRequiredView(source, R.id.select_title_tv, "field 'selectTitleTv'"), R.id.select_title_tv, "field 'selectTitleTv'");
    target.selectCountTv = finder.castView(finder.findRequiredView(source, R.id.select_count_tv, "field 'selectCountTv'"), R.id.select_count_tv, "field 'selectCountTv'");
    View view;
    // findRequiredView fails with an exception naming the field and method from this description
    // string if the layout lacks the id, so a renamed id breaks bind instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.select_right_tv, "field 'selectRightTv' and method 'onClick'");
    target.selectRightTv = finder.castView(view, R.id.select_right_tv, "field 'selectRightTv'");
    unbinder.rightView = view;
    // Both buttons share target.onClick, which tells them apart by v.getId(); the debouncing
    // wrapper drops a click that follows too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_left_tv, "field 'selectLeftTv' and method 'onClick'");
    target.selectLeftTv = finder.castView(view, R.id.select_left_tv, "field 'selectLeftTv'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.temp = finder.findRequiredView(source, R.id.temp, "field 'temp'");
    target.textOherTv = finder.castView(finder.findRequiredView(source, R.id.text_oher_tv, "field 'textOherTv'"), R.id.text_oher_tv, "field 'textOherTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DialogFunctionSelect> implements Unbinder {
    /**
     * Set to null by unbind, so a non-null value means the bindings are still live.
     */
    private T target;

    View leftView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.selectTitleTv = null;
      target.selectCountTv = null;
      // Listeners are removed through the views saved during bind rather than through the target
      // fields, since this same pass nulls those fields.
      rightView.setOnClickListener(null);
      target.selectRightTv = null;
      leftView.setOnClickListener(null);
      target.selectLeftTv = null;
      target.temp = null;
      target.textOherTv = null;
    }
  }
}
