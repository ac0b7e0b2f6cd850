/*
 * Looks up the pager's list and empty-state image in the source view and casts them into its lv
 * and emptyIv fields. No listeners are attached, so the unbinder only nulls those two fields. A
 * second unbind throws IllegalStateException because the target is already cleared.
 */
package com.app.ui.pager.consult;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.doctor.R;

public class ConsultPicPager1$$ViewBinder<T extends ConsultPicPager1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lv = (RefreshMoreList) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.emptyIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'"), R.id.empty_iv, "field 'emptyIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsultPicPager1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing is one-shot; target is nulled after the first call, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.lv = null;
      target.emptyIv = null;
    }
  }
}
