/*
 * ButterKnife binding for BookPrescriptionActivity. bind finds the required web_view view, casts
 * it to WebViewFly, stores it in webView and returns an unbinder. Calling unbind clears that field
 * once; a second call throws.
 */
package com.app.ui.activity.prescription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.webview.WebViewFly;

public class BookPrescriptionActivity$$ViewBinder<T extends BookPrescriptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    T activity = target;
    View view;
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // findRequiredView throws when the layout has no web_view; the quoted text names the field in
    // that error.
    view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    activity.webView = (WebViewFly) finder.castView(view, R.id.web_view, "field 'webView'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BookPrescriptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after release, so unbinding twice fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.webView = null;
    }
  }
}
