/*
 * Binds the report screen's content editor and image layout into its fields and nulls them on
 * unbind. No click handlers are bound. unbind throws if the target was already cleared.
 */
package com.app.ui.activity.conference;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.ui.view.images.ImagesLayout;

public class UpdateConferenceReportActivity$$ViewBinder<T extends UpdateConferenceReportActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // Both views are required, so binding fails if either id is missing from the layout.
    target.addContentEd = finder.castView(finder.findRequiredView(source, R.id.add_content_ed, "field 'addContentEd'"), R.id.add_content_ed, "field 'addContentEd'");
    target.lmagesView = finder.castView(finder.findRequiredView(source, R.id.lmages_view, "field 'lmagesView'"), R.id.lmages_view, "field 'lmagesView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UpdateConferenceReportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);

      target = null;
    }

    protected void clearFields(T target) {
      target.addContentEd = null;
      target.lmagesView = null;
    }
  }
}
