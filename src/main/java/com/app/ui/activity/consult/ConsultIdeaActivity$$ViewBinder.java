/*
 * Binds the activity's msgEt field to the view with id msg_et inside source and returns an
 * unbinder that later sets the field back to null. The unbinder drops its target after the first
 * unbind, so a second call throws.
 */
package com.app.ui.activity.consult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.countnum.CountNumImportView;

public class ConsultIdeaActivity$$ViewBinder<T extends ConsultIdeaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.msg_et, "field 'msgEt'");
    // castView checks that the found view is a CountNumImportView; the description string names
    // the field in the error raised for a missing or wrongly typed view.
    target.msgEt = (CountNumImportView) finder.castView(view, R.id.msg_et, "field 'msgEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultIdeaActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.msgEt = null;
    }
  }
}
