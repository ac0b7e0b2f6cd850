/*
 * Looks up the number and time rows of a GroupDetailTimeView, plus the container that holds them,
 * and assigns them to its fields. It returns an unbinder that nulls those fields again. Every view
 * is required, so a layout missing one of these ids fails at bind time.
 */
package com.app.ui.view.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class GroupDetailTimeView$$ViewBinder<T extends GroupDetailTimeView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.applicationNumTv = finder.castView((View) finder.findRequiredView( source, R.id.application_num_tv, "field 'applicationNumTv'"),R.id.application_num_tv, "field 'applicationNumTv'");
    target.createTimeTv = finder.castView((View) finder.findRequiredView( source, R.id.create_time_tv, "field 'createTimeTv'"),R.id.create_time_tv, "field 'createTimeTv'");
    // cancelTimeTv is found under the pay_time_tv id, matching its @BindView annotation in
    // GroupDetailTimeView.
    target.cancelTimeTv = finder.castView((View) finder.findRequiredView( source, R.id.pay_time_tv, "field 'cancelTimeTv'"),R.id.pay_time_tv, "field 'cancelTimeTv'");
    target.startTimeTv = finder.castView((View) finder.findRequiredView( source, R.id.start_time_tv, "field 'startTimeTv'"),R.id.start_time_tv, "field 'startTimeTv'");
    target.endTimeTv = finder.castView((View) finder.findRequiredView( source, R.id.end_time_tv, "field 'endTimeTv'"),R.id.end_time_tv, "field 'endTimeTv'");
    // viewLt is cast to LinearLayout; hideAllItems walks its children.
    target.viewLt = finder.castView((View) finder.findRequiredView( source, R.id.view_lt, "field 'viewLt'"),R.id.view_lt, "field 'viewLt'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupDetailTimeView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
      clearFields(target);
      target = null;
    }

    /**
     * The six fields cleared here mirror the six assigned in bind, and both lists must change
     * together.
     */
    protected void clearFields(T target) {
        target.applicationNumTv = null;
        target.createTimeTv = null;
        target.cancelTimeTv = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.viewLt = null;

    }
  }
}
