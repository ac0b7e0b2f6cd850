/*
 * Binds the search field, the clear icon and the result list. Clicks on the clear icon and on the
 * cancel text both go to the single onClick(View), which tells them apart by id. The unbinder
 * holds both clicked views so unbindViews can remove their listeners, and it nulls the three
 * fields. A second unbind throws an IllegalStateException.
 */
package com.app.ui.activity.pat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatSearchActivity$$ViewBinder<T extends PatSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.searchEt = finder.castView((View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    View view;
    // This view is both a field and a click source, so one lookup serves both; the description
    // names both in the missing-view error.
    view = (View) finder.findRequiredView(source, R.id.cancel_import_iv, "field 'cancelImportIv' and method 'onClick'");
    target.cancelImportIv = finder.castView(view, R.id.cancel_import_iv, "field 'cancelImportIv'");
    unbinder.cancelImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    // The cancel text has no activity field, so only the unbinder keeps it.
    unbinder.cancelTextView = (View) finder.findRequiredView(source, R.id.search_cancel_tv, "method 'onClick'");
    unbinder.cancelTextView.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends PatSearchActivity> implements Unbinder {
    private T target;

    View cancelImportView;

    View cancelTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // A null target would mean unbind already ran, which the check above rejects.
      unbindViews(target);

      this.target = null;
    }

    /**
     * Each listener is removed because the anonymous handlers captured target.
     */
    protected void unbindViews(T target) {
      target.searchEt = null;

      cancelImportView.setOnClickListener(null);
      target.cancelImportIv = null;

      target.rv = null;

      cancelTextView.setOnClickListener(null);
    }
  }
}
