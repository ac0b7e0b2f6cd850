/*
 * Binds the member search screen's search_et and rv into its fields and sends delete_iv taps to
 * its onClick. The InnerUnbinder keeps the delete view so its listener can be removed later.
 * unbind nulls both fields, clears that listener, and throws if called a second time.
 */
package com.app.ui.activity.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class SearchMemeberActivity$$ViewBinder<T extends SearchMemeberActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // Both fields are required views, so binding fails if either id is missing from the layout.
    target.searchEt = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    View view;
    // delete_iv has no field on the target, so only the unbinder holds it for later cleanup.
    view = finder.findRequiredView(source, R.id.delete_iv, "method 'onClick'");
    ((InnerUnbinder) unbinder).deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchMemeberActivity> implements Unbinder {
    private T target;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);

      target = null;
    }

    protected void clearFields(T target) {
      target.searchEt = null;
      target.rv = null;
      deleteView.setOnClickListener(null);
    }
  }
}
