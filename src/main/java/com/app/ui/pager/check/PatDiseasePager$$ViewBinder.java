/*
 * Connects a PatDiseasePager to its layout: bind finds the wv and emtpy_lt views in the source,
 * casts them to WebView and LinearLayout, stores them in the pager's fields and returns an
 * InnerUnbinder that holds the pager. Calling unbind on that object clears both fields and drops
 * the pager reference, so a second unbind throws IllegalStateException.
 */
package com.app.ui.pager.check;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatDiseasePager$$ViewBinder<T extends PatDiseasePager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with a message naming the field instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = (WebView) finder.castView(view, R.id.wv, "field 'wv'");
    view = finder.findRequiredView(source, R.id.emtpy_lt, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.emtpy_lt, "field 'emptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PatDiseasePager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.wv = null;
      target.emptyView = null;
    }
  }
}
