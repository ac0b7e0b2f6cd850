/*
 * Connects MedicalImportActivity to its layout: bind looks up the single edit field by id and
 * stores it in medicalContentEd. The returned InnerUnbinder clears that field on unbind.
 */
package com.app.ui.activity.pat;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class MedicalImportActivity$$ViewBinder<T extends MedicalImportActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Binding fails with the quoted field name when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.medical_content_ed, "field 'medicalContentEd'");
    target.medicalContentEd = (EditText) finder.castView(view, R.id.medical_content_ed, "field 'medicalContentEd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MedicalImportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the target is nulled after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.medicalContentEd = null;
    }
  }
}
