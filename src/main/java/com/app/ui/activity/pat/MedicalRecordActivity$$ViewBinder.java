/*
 * Connects MedicalRecordActivity to its layout: bind finds the web view by id, casts it to
 * WebViewFly and stores it in webView. The returned InnerUnbinder nulls that field on unbind.
 */
package com.app.ui.activity.pat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.webview.WebViewFly;

public class MedicalRecordActivity$$ViewBinder<T extends MedicalRecordActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout must contain this id; otherwise binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebViewFly) finder.castView(view, R.id.web_view, "field 'webView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MedicalRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.webView = null;
    }
  }
}
