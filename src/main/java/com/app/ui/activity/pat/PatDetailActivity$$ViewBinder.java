/*
 * Connects a PatDetailActivity to its layout by finding ten views, storing them in the activity's
 * fields, and sending clicks on eleven views to the activity's onClick. Each click goes through a
 * debouncing listener. bind must run before the returned unbinder is used. The unbinder keeps each
 * clickable view so it can later remove its listener and set the activity's fields back to null. A
 * second unbind throws an IllegalStateException.
 */
package com.app.ui.activity.pat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

/**
 * The type parameter accepts PatDetailActivity or any subclass, so the same binder can fill the
 * fields that subclass inherits.
 */
public class PatDetailActivity$$ViewBinder<T extends PatDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // has the wrong type; in both cases the quoted description names the member in the error
    // message.
    target.patPicIv = finder.castView(finder.findRequiredView(source, R.id.pat_pic_iv, "field 'patPicIv'"), R.id.pat_pic_iv, "field 'patPicIv'");
    target.patDisplayNameTv = finder.castView(finder.findRequiredView(source, R.id.pat_displayName_tv, "field 'patDisplayNameTv'"), R.id.pat_displayName_tv, "field 'patDisplayNameTv'");
    target.patNameTv = finder.castView(finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'"), R.id.pat_name_tv, "field 'patNameTv'");
    target.patSexOldAddressTv = finder.castView(finder.findRequiredView(source, R.id.pat_sex_old_address_tv, "field 'patSexOldAddressTv'"), R.id.pat_sex_old_address_tv, "field 'patSexOldAddressTv'");
    target.setPatDisplayTv = finder.castView(finder.findRequiredView(source, R.id.set_pat_display_tv, "field 'setPatDisplayTv'"), R.id.set_pat_display_tv, "field 'setPatDisplayTv'");
    target.patVipBtn = finder.castView(finder.findRequiredView(source, R.id.pat_vip_btn, "field 'patVipBtn'"), R.id.pat_vip_btn, "field 'patVipBtn'");
    // A single local is reused for every view that gets a click handler, because each one must be
    // both stored in the unbinder and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.pat_send_msg_btn, "field 'patSendMsgBtn' and method 'onClick'");
    target.patSendMsgBtn = finder.castView(view, R.id.pat_send_msg_btn, "field 'patSendMsgBtn'");
    // The unbinder keeps this reference so clearFields can detach the listener even after the
    // activity's field has been nulled.
    unbinder.patSendMsgView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then forwards the click to
    // the activity's shared onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.compatRv = finder.castView(finder.findRequiredView(source, R.id.compat_rv, "field 'compatRv'"), R.id.compat_rv, "field 'compatRv'");
    target.compatListLl = finder.castView(finder.findRequiredView(source, R.id.compat_list_ll, "field 'compatListLl'"), R.id.compat_list_ll, "field 'compatListLl'");
    view = finder.findRequiredView(source, R.id.set_pat_group_tv, "field 'setPatGroupTv' and method 'onClick'");
    target.setPatGroupTv = finder.castView(view, R.id.set_pat_group_tv, "field 'setPatGroupTv'");
    unbinder.setPatGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row only has a click handler, so there is no field to assign and the description names
    // just the method.
    view = finder.findRequiredView(source, R.id.pat_dispalyName_rt, "method 'onClick'");
    unbinder.patDisplayNameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hos_report_tv, "method 'onClick'");
    unbinder.hosReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consult_record_tv, "method 'onClick'");
    unbinder.consultRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.health_note_tv, "method 'onClick'");
    unbinder.healthNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tele_register_tv, "method 'onClick'");
    unbinder.teleRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tele_plus_tv, "method 'onClick'");
    unbinder.telePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pat_info_rt, "method 'onClick'");
    unbinder.patInfoRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prescription_tv, "method 'onClick'");
    unbinder.prescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_follow_tv, "method 'onClick'");
    unbinder.addFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind to release the views and listeners bound
    // above.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PatDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings were already
     * cleared.
     */
    private T target;

    /**
     * Each of these view fields is set once in bind and read only in clearFields to remove its
     * click listener.
     */
    View patSendMsgView;

    View setPatGroupView;

    View patDisplayNameRowView;

    View hosReportView;

    View consultRecordView;

    View healthNoteView;

    View teleRegisterView;

    View telePlusView;

    View patInfoRowView;

    View prescriptionView;

    View addFollowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here instead of dereferencing a null target inside clearFields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls all ten fields that bind assigned and removes the listeners from all eleven stored
     * views, in the same order they were bound.
     */
    protected void clearFields(T target) {
      target.patPicIv = null;
      target.patDisplayNameTv = null;
      target.patNameTv = null;
      target.patSexOldAddressTv = null;
      target.setPatDisplayTv = null;
      target.patVipBtn = null;
      patSendMsgView.setOnClickListener(null);
      target.patSendMsgBtn = null;
      target.compatRv = null;
      target.compatListLl = null;
      setPatGroupView.setOnClickListener(null);
      target.setPatGroupTv = null;
      patDisplayNameRowView.setOnClickListener(null);
      hosReportView.setOnClickListener(null);
      consultRecordView.setOnClickListener(null);
      healthNoteView.setOnClickListener(null);
      teleRegisterView.setOnClickListener(null);
      telePlusView.setOnClickListener(null);
      patInfoRowView.setOnClickListener(null);
      prescriptionView.setOnClickListener(null);
      addFollowView.setOnClickListener(null);
    }
  }
}
