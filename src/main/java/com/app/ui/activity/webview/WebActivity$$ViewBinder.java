/*
 * Binds the webview and content layout fields of a WebActivity to their views by id and clears
 * them again on unbind. bind looks up each view as required, casts it into its field and returns
 * an InnerUnbinder that holds the target until unbind.
 */
package com.app.ui.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.content_lt, "field 'contentLt'");
    target.contentLt = finder.castView(view, R.id.content_lt, "field 'contentLt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because the target reference is cleared after
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Protected so that a subclass binder can also clear its own fields.
     */
    protected void unbindFields(T target) {
        target.webview = null;
        target.contentLt = null;
    }
  }
}
