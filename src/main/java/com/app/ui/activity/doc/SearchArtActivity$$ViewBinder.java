/*
 * Binds a SearchArtActivity's search field and article list to its fields and routes clicks on the
 * cancel view to the activity's onClick. The returned unbinder keeps the cancel view so unbind can
 * remove that listener and null the two fields.
 */
package com.app.ui.activity.doc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class SearchArtActivity$$ViewBinder<T extends com.app.ui.activity.doc.SearchArtActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.searchEt = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    target.artRv = finder.castView(finder.findRequiredView(source, R.id.art_rv, "field 'artRv'"), R.id.art_rv, "field 'artRv'");
    view = finder.findRequiredView(source, R.id.search_cancel_tv, "method 'onClick'");
    // The cancel view has no field on the target, so the unbinder holds the only reference needed
    // to clear its listener.
    unbinder.cancelTv = view;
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

  protected static class InnerUnbinder<T extends com.app.ui.activity.doc.SearchArtActivity> implements Unbinder {
    private T target;

    View cancelTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.searchEt = null;
      target.artRv = null;
      cancelTv.setOnClickListener(null);
    }
  }
}
