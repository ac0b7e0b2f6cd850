/*
 * Wires the list screen's six views into PatListActivity's fields and later clears them. bind
 * looks up each view by id in the source, casts it to the field's type and assigns it. The
 * returned unbinder keeps the activity and nulls those same six fields when unbind is called. A
 * second unbind throws an IllegalStateException, so unbind may run once per bind.
 */
package com.app.ui.activity.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.LetterView;

public class PatListActivity$$ViewBinder<T extends PatListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder before the
    // lookups start.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source; the description string names
    // the field in that error.
    target.patRv = finder.castView((View) finder.findRequiredView(source, R.id.pat_rv, "field 'patRv'"), R.id.pat_rv, "field 'patRv'");
    target.patRefreshLatout = finder.castView((View) finder.findRequiredView(source, R.id.pat_refresh_latout, "field 'patRefreshLatout'"), R.id.pat_refresh_latout, "field 'patRefreshLatout'");
    target.patLetterView = finder.castView((View) finder.findRequiredView(source, R.id.pat_letter_view, "field 'patLetterView'"), R.id.pat_letter_view, "field 'patLetterView'");
    target.dialogTv = finder.castView((View) finder.findRequiredView(source, R.id.dialog_tv, "field 'dialogTv'"), R.id.dialog_tv, "field 'dialogTv'");
    target.emptyIv = finder.castView((View) finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'"), R.id.empty_iv, "field 'emptyIv'");
    target.bottomRt = finder.castView((View) finder.findRequiredView(source, R.id.bottom_rt, "field 'bottomRt'"), R.id.bottom_rt, "field 'bottomRt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PatListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means the fields were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target makes any further unbind call hit the check above.
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.patRv = null;
      target.patRefreshLatout = null;
      target.patLetterView = null;
      target.dialogTv = null;
      target.emptyIv = null;
      target.bottomRt = null;
    }
  }
}
