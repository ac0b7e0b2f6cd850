/*
 * Connects a CountNumImportView to its inflated children. bind finds three required views by id in
 * the source, casts each one to its field type and stores it in the target's fields. It then
 * returns an unbinder that sets the same three fields back to null. Unbinding works only once,
 * because the unbinder drops its target after the first call.
 */
package com.app.ui.view.countnum;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class CountNumImportView$$ViewBinder<T extends CountNumImportView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description names the field in the finder's error when the id is missing or the
    // view has another type.
    target.plusRemarkEditview = finder.castView(finder.<EditText>findRequiredView(source, R.id.plus_remark_editview, "field 'plusRemarkEditview'"), R.id.plus_remark_editview, "field 'plusRemarkEditview'");
    target.countNumTv = finder.castView(finder.<TextView>findRequiredView(source, R.id.count_num_tv, "field 'countNumTv'"), R.id.count_num_tv, "field 'countNumTv'");
    target.backgroundRt = finder.castView(finder.<RelativeLayout>findRequiredView(source, R.id.background_rt, "field 'backgroundRt'"), R.id.background_rt, "field 'backgroundRt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CountNumImportView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already cleared and throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      target = null;
    }

    protected void resetFields(T target) {
      target.plusRemarkEditview = null;
      target.countNumTv = null;
      target.backgroundRt = null;
    }
  }
}
