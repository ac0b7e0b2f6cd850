/*
 * Binds SetlimitDialog's annotated fields and click handlers to views in a source view and returns
 * an unbinder that clears them. Each clickable view gets a debouncing listener that forwards to
 * the dialog's onClick. The unbinder keeps its own references to those views so it can remove the
 * listeners later. unbind may be called once; a second call throws.
 */
package com.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class SetlimitDialog$$ViewBinder<T extends SetlimitDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view found below can be stored in it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, using the given description, when the id is absent from source, so
    // the layout must contain every id bound here.
    target.dialogTitleTv = finder.castView(finder.findRequiredView(source, R.id.dialog_title_tv, "field 'dialogTitleTv'"), R.id.dialog_title_tv, "field 'dialogTitleTv'");
    View view;
    view = finder.findRequiredView(source, R.id.dialog_cancel_tv, "field 'dialogCancelTv' and method 'onClick'");
    target.dialogCancelTv = finder.castView(view, R.id.dialog_cancel_tv, "field 'dialogCancelTv'");
    unbinder.cancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_povitive_tv, "field 'dialogPovitiveTv' and method 'onClick'");
    target.dialogPovitiveTv = finder.castView(view, R.id.dialog_povitive_tv, "field 'dialogPovitiveTv'");
    unbinder.positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three count items are looked up twice: here for click handling, and again below for the
    // limitItemTvs array.
    view = finder.findRequiredView(source, R.id.limit_item_3_tv, "method 'onClick'");
    unbinder.item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.limit_item_5_tv, "method 'onClick'");
    unbinder.item5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.limit_item_10_tv, "method 'onClick'");
    unbinder.item10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_limit_item_tv, "method 'onClick'");
    unbinder.addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order 3, 5, 10 matches indices 0, 1, 2 used by SetlimitDialog.selectItem.
    target.limitItemTvs = Utils.arrayOf((TextView) finder.findRequiredView(source, R.id.limit_item_3_tv, "field 'limitItemTvs'"), (TextView) finder.findRequiredView(source, R.id.limit_item_5_tv, "field 'limitItemTvs'"), (TextView) finder.findRequiredView(source, R.id.limit_item_10_tv, "field 'limitItemTvs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends SetlimitDialog> implements Unbinder {
    private T target;

    View cancelView;

    View positiveView;

    View item3View;

    View item5View;

    View item10View;

    View addItemView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this check makes any repeat call fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Removes each listener set in bind and nulls the target's bound fields.
     */
    protected void clearFields(T target) {
      target.dialogTitleTv = null;

      cancelView.setOnClickListener(null);
      target.dialogCancelTv = null;

      positiveView.setOnClickListener(null);
      target.dialogPovitiveTv = null;

      item3View.setOnClickListener(null);

      item5View.setOnClickListener(null);

      item10View.setOnClickListener(null);

      addItemView.setOnClickListener(null);

      target.limitItemTvs = null;
    }
  }
}
