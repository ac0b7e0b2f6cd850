/*
 * Binds GroupDetailBottomView to its inflated layout. bind looks up each required view by id and
 * stores it in the target's field. For the ten buttons it also installs a debouncing listener that
 * forwards to target.onClick. The returned InnerUnbinder remembers those ten views, so unbind can
 * detach their listeners and null the target's fields. bind must run before the target touches any
 * field, and unbind may run at most once.
 */
package com.app.ui.view.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class GroupDetailBottomView$$ViewBinder<T extends com.app.ui.view.consult.GroupDetailBottomView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and receives each listened view as it is bound. It therefore
    // holds exactly the views whose listeners clearFields later removes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from source, so every
    // id listed here must exist in the layout. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.cancel_apply, "field 'cancelApply' and method 'onClick'");
    target.cancelApply = finder.castView(view, R.id.cancel_apply, "field 'cancelApply'");
    unbinder.cancelApplyView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every button follows the same pattern and calls the same onClick, which tells the buttons
    // apart by view id.
    view = finder.findRequiredView(source, R.id.refuse_group_consult, "field 'refuseGroupConsult' and method 'onClick'");
    target.refuseGroupConsult = finder.castView(view, R.id.refuse_group_consult, "field 'refuseGroupConsult'");
    unbinder.refuseGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_group_consult, "field 'finishGroupConsult' and method 'onClick'");
    target.finishGroupConsult = finder.castView(view, R.id.finish_group_consult, "field 'finishGroupConsult'");
    unbinder.finishGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.change_consult_group_time, "field 'changeConsultGroupTime' and method 'onClick'");
    target.changeConsultGroupTime = finder.castView(view, R.id.change_consult_group_time, "field 'changeConsultGroupTime'");
    unbinder.changeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_consult_tv, "field 'inviteConsultTv' and method 'onClick'");
    target.inviteConsultTv = finder.castView(view, R.id.invite_consult_tv, "field 'inviteConsultTv'");
    unbinder.inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_tv, "field 'remarkTv' and method 'onClick'");
    target.remarkTv = finder.castView(view, R.id.remark_tv, "field 'remarkTv'");
    unbinder.remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.plan_consult_group_time, "field 'planConsultGroupTime' and method 'onClick'");
    target.planConsultGroupTime = finder.castView(view, R.id.plan_consult_group_time, "field 'planConsultGroupTime'");
    unbinder.planTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.start_consult_group, "field 'startConsultGroup' and method 'onClick'");
    target.startConsultGroup = finder.castView(view, R.id.start_consult_group, "field 'startConsultGroup'");
    unbinder.startGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_consult_group, "field 'evaluateConsultGroup' and method 'onClick'");
    target.evaluateConsultGroup = finder.castView(view, R.id.evaluate_consult_group, "field 'evaluateConsultGroup'");
    unbinder.evaluateGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.diagnosis_consult_group, "field 'diagnosisConsultGroup' and method 'onClick'");
    target.diagnosisConsultGroup = finder.castView(view, R.id.diagnosis_consult_group, "field 'diagnosisConsultGroup'");
    unbinder.diagnosisGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // groupLt has no click handler. It is not stored in the unbinder, and only its field is
    // cleared on unbind.
    view = finder.findRequiredView(source, R.id.group_lt, "field 'groupLt'");
    target.groupLt = finder.castView(view, R.id.group_lt, "field 'groupLt'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply an unbinder with extra clearing of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds its own references to the ten listened views, so removing their listeners does not
   * depend on the target's fields still pointing at them.
   */
  protected static class InnerUnbinder<T extends com.app.ui.view.consult.GroupDetailBottomView> implements Unbinder {
    private T target;

    View cancelApplyView;

    View refuseGroupView;

    View finishGroupView;

    View changeTimeView;

    View inviteView;

    View remarkView;

    View planTimeView;

    View startGroupView;

    View evaluateGroupView;

    View diagnosisGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a second unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * For each button, the listener is removed first and the field nulled second. This drops both
     * the view's link back to the target through the listener and the target's reference to the
     * view.
     */
    protected void clearFields(T target) {
      cancelApplyView.setOnClickListener(null);
      target.cancelApply = null;

      refuseGroupView.setOnClickListener(null);
      target.refuseGroupConsult = null;

      finishGroupView.setOnClickListener(null);
      target.finishGroupConsult = null;

      changeTimeView.setOnClickListener(null);
      target.changeConsultGroupTime = null;

      inviteView.setOnClickListener(null);
      target.inviteConsultTv = null;

      remarkView.setOnClickListener(null);
      target.remarkTv = null;

      planTimeView.setOnClickListener(null);
      target.planConsultGroupTime = null;

      startGroupView.setOnClickListener(null);
      target.startConsultGroup = null;

      evaluateGroupView.setOnClickListener(null);
      target.evaluateConsultGroup = null;

      diagnosisGroupView.setOnClickListener(null);
      target.diagnosisConsultGroup = null;

      target.groupLt = null;
    }
  }
}
