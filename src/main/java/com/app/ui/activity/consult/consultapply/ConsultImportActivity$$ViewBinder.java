/*
 * Binds the two views of the consultation picker screen, the empty-state image and the option
 * list, onto its activity and nulls them again on unbind. unbind() can be called only once.
 */
package com.app.ui.activity.consult.consultapply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultImportActivity$$ViewBinder<T extends ConsultImportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Both lookups are required, so a layout that lacks either id fails while binding instead of
    // leaving a null field behind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.emptyIv = finder.castView(finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'"), R.id.empty_iv, "field 'emptyIv'");
    target.selectRv = finder.castView(finder.findRequiredView(source, R.id.select_rv, "field 'selectRv'"), R.id.select_rv, "field 'selectRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsultImportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.emptyIv = null;
      target.selectRv = null;
    }
  }
}
