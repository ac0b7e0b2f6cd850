/*
 * Binds the three TextView fields and the three clickable rows of ConsultMeetInviteActivity from a
 * view source, and returns an unbinder that undoes this later. The text views are stored on the
 * activity, but the row views are kept only on the InnerUnbinder, because only the unbinder needs
 * them to detach listeners. Each row forwards its clicks to the activity's single onClick. unbind
 * can run once; a second call throws.
 */
package com.app.ui.activity.consult.consultapply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultMeetInviteActivity$$ViewBinder<T extends ConsultMeetInviteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the row views found below can be stored on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field in that error.
    target.applyHosTv = finder.castView((View) finder.findRequiredView(source, R.id.apply_hos_tv, "field 'applyHosTv'"), R.id.apply_hos_tv, "field 'applyHosTv'");
    target.applyDeptTv = finder.castView((View) finder.findRequiredView(source, R.id.apply_dept_tv, "field 'applyDeptTv'"), R.id.apply_dept_tv, "field 'applyDeptTv'");
    target.applyDocTv = finder.castView((View) finder.findRequiredView(source, R.id.apply_doc_tv, "field 'applyDocTv'"), R.id.apply_doc_tv, "field 'applyDocTv'");
    // The row view is held by the unbinder rather than the activity, so clearBindings can later
    // remove its listener.
    unbinder.applyHosRl = (View) finder.findRequiredView(source, R.id.apply_hos_rl, "method 'onClick'");
    unbinder.applyHosRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three rows call the same target.onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    unbinder.applyDeptRl = (View) finder.findRequiredView(source, R.id.apply_dept_rl, "method 'onClick'");
    unbinder.applyDeptRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.applyDocRl = (View) finder.findRequiredView(source, R.id.apply_doc_rl, "method 'onClick'");
    unbinder.applyDocRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultMeetInviteActivity> implements Unbinder {
    private T target;

    View applyHosRl;

    View applyDeptRl;

    View applyDocRl;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so this guard turns any repeated unbind into an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Nulls the bound fields and removes the row listeners, so the rows no longer reference the
     * activity.
     */
    protected void clearBindings(T target) {
      target.applyHosTv = null;
      target.applyDeptTv = null;
      target.applyDocTv = null;

      applyHosRl.setOnClickListener(null);
      applyDeptRl.setOnClickListener(null);
      applyDocRl.setOnClickListener(null);
    }
  }
}
