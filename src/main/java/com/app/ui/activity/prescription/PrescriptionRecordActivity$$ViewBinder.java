/*
 * Binds the web view for PrescriptionRecordActivity and clears it again: bind finds R.id.web_view
 * in the source, casts it to WebViewFly and stores it in the target's webView field, then returns
 * an InnerUnbinder that holds the target until unbind nulls that field.
 */
package com.app.ui.activity.prescription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.webview.WebViewFly;

public class PrescriptionRecordActivity$$ViewBinder<T extends PrescriptionRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.webView = (WebViewFly) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrescriptionRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {

      target.webView = null;
    }
  }
}
