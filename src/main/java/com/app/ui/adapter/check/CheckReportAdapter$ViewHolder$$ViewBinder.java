/*
 * Butter Knife binding code for CheckReportAdapter.ViewHolder. bind looks up the three row text
 * views by id in the source view and casts them into the holder's fields. It returns an unbinder
 * that later clears those same fields. findRequiredView fails with an error naming the field if an
 * id is missing from the layout, so the layout ids and the holder's @BindView ids must match.
 */
package com.app.ui.adapter.check;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class CheckReportAdapter$ViewHolder$$ViewBinder<T extends CheckReportAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.report_namenTv = finder.castView((View) finder.findRequiredView(source, R.id.report_namen_tv, "field 'report_namenTv'"), R.id.report_namen_tv, "field 'report_namenTv'");
    target.pat_nameTv = finder.castView((View) finder.findRequiredView(source, R.id.pat_name_tv, "field 'pat_nameTv'"), R.id.pat_name_tv, "field 'pat_nameTv'");
    target.report_dataTv = finder.castView((View) finder.findRequiredView(source, R.id.report_data_tv, "field 'report_dataTv'"), R.id.report_data_tv, "field 'report_dataTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheckReportAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulling the fields drops the holder's references to the row views.
     */
    protected void clearFields(T target) {
      target.report_namenTv = null;
      target.pat_nameTv = null;
      target.report_dataTv = null;
    }
  }
}
