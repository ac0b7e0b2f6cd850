/*
 * Binds SearchPatAllActivity's views and its cancel-button click to the activity, and returns an
 * unbinder that undoes both. bind finds each required view by id and casts it where the field has
 * a narrower type. Clicks on the cancel view go through a debouncing listener to target.onClick.
 * The InnerUnbinder keeps that view so clearViews can detach its listener. unbind works once: a
 * second call finds target null and throws.
 */
package com.app.ui.activity.office;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class SearchPatAllActivity$$ViewBinder<T extends SearchPatAllActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // lineView is declared as a plain View, so it needs no cast step.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.searchEt = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'"), R.id.swipe_layout, "field 'swipeLayout'");
    // The cancel view is not a field of the activity; only the unbinder holds it, and only so the
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.search_cancel_tv, "method 'onClick'");
    unbinder.searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchPatAllActivity> implements Unbinder {
    private T target;

    View searchCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, after which target would already be null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.lineView = null;
      target.searchEt = null;
      target.rv = null;
      target.swipeLayout = null;

      // Detaches the anonymous listener, which captures the activity, so the view no longer holds
      // a reference to it.
      searchCancelView.setOnClickListener(null);
    }
  }
}
