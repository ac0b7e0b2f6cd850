/*
 * Binds the web-import screen's warning text, URL input and paste-suggestion view into the
 * activity's fields. Clicks on the suggestion go to its onClick through a debouncing listener. The
 * returned unbinder nulls the fields, removes that listener and refuses to run twice.
 */
package com.app.ui.activity.article;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ArticleWebActivity$$ViewBinder<T extends ArticleWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.art_web_warn_tv, "field 'artWebWarnTv'");
    target.artWebWarnTv = finder.castView(view, R.id.art_web_warn_tv, "field 'artWebWarnTv'");
    view = finder.findRequiredView(source, R.id.webnet_et, "field 'webnetEt'");
    target.webnetEt = finder.castView(view, R.id.webnet_et, "field 'webnetEt'");
    // This view is both a field and a click source, so it is looked up once and used for both.
    view = finder.findRequiredView(source, R.id.web_add_tv, "field 'webAddTv' and method 'onClick'");
    target.webAddTv = finder.castView(view, R.id.web_add_tv, "field 'webAddTv'");
    // The view is saved here so that clearViews can remove the listener without going through the
    // target's field.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ArticleWebActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.artWebWarnTv = null;
      target.webnetEt = null;
      clickView.setOnClickListener(null);
      target.webAddTv = null;
    }
  }
}
