/*
 * Looks up the pager's five text views and its bottom button in the source view and casts each to
 * its field type. It then gives the button and four row views debouncing click listeners that all
 * forward to the pager's single onClick. The returned unbinder keeps references to those five
 * clickable views, so that unbind can detach their listeners and null the pager's fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.app.ui.pager.consult;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class ConsultGroupApplyPager$$ViewBinder<T extends ConsultGroupApplyPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.applyHosTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apply_hos_tv, "field 'applyHosTv'"), R.id.apply_hos_tv, "field 'applyHosTv'");
    target.applyDeptTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apply_dept_tv, "field 'applyDeptTv'"), R.id.apply_dept_tv, "field 'applyDeptTv'");
    target.applyDocTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apply_doc_tv, "field 'applyDocTv'"), R.id.apply_doc_tv, "field 'applyDocTv'");
    target.applyConsultTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apply_consult_type_tv, "field 'applyConsultTypeTv'"), R.id.apply_consult_type_tv, "field 'applyConsultTypeTv'");
    target.applyFeeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apply_fee_tv, "field 'applyFeeTv'"), R.id.apply_fee_tv, "field 'applyFeeTv'");
    // One lookup serves both the nextBtn field and the click listener, and the description names
    // both uses so a missing-view error reports each of them.
    view = (View) finder.findRequiredView(source, R.id.bottom_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = (Button) finder.castView(view, R.id.bottom_btn, "field 'nextBtn'");
    unbinder.nextBtnView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one
    // has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four row views get a listener but no pager field, so the unbinder's reference is the
    // only way to reach them again when clearing.
    view = (View) finder.findRequiredView(source, R.id.apply_hos_rt, "method 'onClick'");
    unbinder.hosRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.apply_dept_rt, "method 'onClick'");
    unbinder.deptRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.apply_doc_rt, "method 'onClick'");
    unbinder.docRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.apply_consult_type_rt, "method 'onClick'");
    unbinder.consultTypeRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the five clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends ConsultGroupApplyPager> implements Unbinder {
    private T target;

    View nextBtnView;

    View hosRtView;

    View deptRtView;

    View docRtView;

    View consultTypeRtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Bindings can be cleared only once, because target is nulled right after the first clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every bound field on the pager and removes the listeners, so the views no longer hold
     * anonymous listeners that capture the target.
     */
    protected void clearViews(T target) {
      target.applyHosTv = null;
      target.applyDeptTv = null;
      target.applyDocTv = null;
      target.applyConsultTypeTv = null;
      target.applyFeeTv = null;
      nextBtnView.setOnClickListener(null);
      target.nextBtn = null;
      hosRtView.setOnClickListener(null);
      deptRtView.setOnClickListener(null);
      docRtView.setOnClickListener(null);
      consultTypeRtView.setOnClickListener(null);
    }
  }
}
