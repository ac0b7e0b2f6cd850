/*
 * Attaches the skip text view of the application-success screen to the activity's
 * skipConsultgroupTv field and sends its clicks to the activity's onClick through ButterKnife's
 * debouncing listener. The returned unbinder keeps that view so that unbind can remove the
 * listener and null the field.
 */
package com.app.ui.activity.consult.consultapply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultGroupApplySuccessActivity$$ViewBinder<T extends ConsultGroupApplySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source, and the description string names the
    // field and method in the error.
    view = finder.findRequiredView(source, R.id.skip_consultgroup_tv, "field 'skipConsultgroupTv' and method 'onClick'");
    target.skipConsultgroupTv = finder.castView(view, R.id.skip_consultgroup_tv, "field 'skipConsultgroupTv'");
    // A separate reference is kept because clearViews removes the listener through it.
    unbinder.skipView = view;
    // The debouncing listener drops repeated clicks that come in too quickly, so one tap starts
    // only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultGroupApplySuccessActivity> implements Unbinder {
    private T target;

    View skipView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once, because a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      skipView.setOnClickListener(null);
      target.skipConsultgroupTv = null;
    }
  }
}
