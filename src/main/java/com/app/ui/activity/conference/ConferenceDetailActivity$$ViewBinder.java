/*
 * Binds the conference detail screen's layout views to the activity's fields and routes five of
 * them to its click handler. bind looks up each required view by id in source through the Finder,
 * casts it to its field's type and assigns it on the target. The five clickable views are also
 * recorded on an InnerUnbinder and given a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The returned InnerUnbinder later removes those listeners and nulls every
 * bound field, and it accepts only one unbind call.
 */
package com.app.ui.activity.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

/**
 * ButterKnife resolves this binder for ConferenceDetailActivity, so every field assigned in bind
 * must exist on the activity and stay non-private.
 */
public class ConferenceDetailActivity$$ViewBinder<T extends ConferenceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it at the moment it is
    // bound, before bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // ends up in that error message. castView then checks that the view really is the field's
    // declared type.
    target.meetingBtnRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.meeting_btn_rl, "field 'meetingBtnRl'"), R.id.meeting_btn_rl, "field 'meetingBtnRl'");
    target.operationMeetingLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.operation_meeting_ll, "field 'operationMeetingLl'"), R.id.operation_meeting_ll, "field 'operationMeetingLl'");
    // This one local is reused for each clickable view, because each such view is needed three
    // times: cast into the field, stored on the unbinder, and given a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.cancel_meeting_tv, "field 'cancelMeetingTv' and method 'onViewClicked'");
    target.cancelMeetingTv = (TextView) finder.castView(view, R.id.cancel_meeting_tv, "field 'cancelMeetingTv'");
    // The raw view is kept separately because unbindViews clears the listener through this
    // reference, not through target.cancelMeetingTv.
    unbinder.cancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once instead of starting the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onViewClicked, which picks the action from v.getId().
        target.onViewClicked(v);
      }
    });
    // Same steps as the cancel button: find, cast, store for unbinding, then attach the forwarding
    // listener.
    view = (View) finder.findRequiredView(source, R.id.modify_meeting_tv, "field 'modifyMeetingTv' and method 'onViewClicked'");
    target.modifyMeetingTv = (TextView) finder.castView(view, R.id.modify_meeting_tv, "field 'modifyMeetingTv'");
    unbinder.modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.into_meeting_tv, "field 'intoMeetingTv' and method 'onViewClicked'");
    target.intoMeetingTv = (TextView) finder.castView(view, R.id.into_meeting_tv, "field 'intoMeetingTv'");
    unbinder.intoMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.updata_meeting_tv, "field 'updataMeetingTv' and method 'onViewClicked'");
    target.updataMeetingTv = (TextView) finder.castView(view, R.id.updata_meeting_tv, "field 'updataMeetingTv'");
    unbinder.updataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on are display-only and are bound without listeners, except the "more"
    // toggle further down.
    target.meetingStateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_state_tv, "field 'meetingStateTv'"), R.id.meeting_state_tv, "field 'meetingStateTv'");
    target.meetingIdTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_id_tv, "field 'meetingIdTv'"), R.id.meeting_id_tv, "field 'meetingIdTv'");
    target.meetingNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_name_tv, "field 'meetingNameTv'"), R.id.meeting_name_tv, "field 'meetingNameTv'");
    target.meetingStartTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_start_time_tv, "field 'meetingStartTimeTv'"), R.id.meeting_start_time_tv, "field 'meetingStartTimeTv'");
    target.meetingPswTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_psw_tv, "field 'meetingPswTv'"), R.id.meeting_psw_tv, "field 'meetingPswTv'");
    target.meetingTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_time_tv, "field 'meetingTimeTv'"), R.id.meeting_time_tv, "field 'meetingTimeTv'");
    target.meetingHumanTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_human_tv, "field 'meetingHumanTv'"), R.id.meeting_human_tv, "field 'meetingHumanTv'");
    target.meetingSubmitDocTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_Submit_doc_tv, "field 'meetingSubmitDocTv'"), R.id.meeting_Submit_doc_tv, "field 'meetingSubmitDocTv'");
    target.meetingContentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_content_tv, "field 'meetingContentTv'"), R.id.meeting_content_tv, "field 'meetingContentTv'");
    target.meetingPicRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_pic_rv, "field 'meetingPicRv'"), R.id.meeting_pic_rv, "field 'meetingPicRv'");
    target.meetintJarTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meetint_jar_tv, "field 'meetintJarTv'"), R.id.meetint_jar_tv, "field 'meetintJarTv'");
    target.meetintJarsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meetint_jars_tv, "field 'meetintJarsTv'"), R.id.meetint_jars_tv, "field 'meetintJarsTv'");
    target.reportJarTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.report_jar_tv, "field 'reportJarTv'"), R.id.report_jar_tv, "field 'reportJarTv'");
    target.reportJarsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.report_jars_tv, "field 'reportJarsTv'"), R.id.report_jars_tv, "field 'reportJarsTv'");
    target.meetintHumanNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meetint_human_num_tv, "field 'meetintHumanNumTv'"), R.id.meetint_human_num_tv, "field 'meetintHumanNumTv'");
    // The attendee "more" toggle is the fifth clickable view and is handled exactly like the four
    // buttons above.
    view = (View) finder.findRequiredView(source, R.id.meetint_human_more_tv, "field 'meetintHumanMoreTv' and method 'onViewClicked'");
    target.meetintHumanMoreTv = (TextView) finder.castView(view, R.id.meetint_human_more_tv, "field 'meetintHumanMoreTv'");
    unbinder.humanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields hold the attendee grid, the date labels, the bottom bar and the report
    // section.
    target.meetingHumansRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_humans_rv, "field 'meetingHumansRv'"), R.id.meeting_humans_rv, "field 'meetingHumansRv'");
    target.madeDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.made_date_tv, "field 'madeDateTv'"), R.id.made_date_tv, "field 'madeDateTv'");
    target.finDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fin_date_tv, "field 'finDateTv'"), R.id.fin_date_tv, "field 'finDateTv'");
    target.reportDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.report_date_tv, "field 'reportDateTv'"), R.id.report_date_tv, "field 'reportDateTv'");
    target.bottomView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'"), R.id.bottom_view, "field 'bottomView'");
    target.meetingReportLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.meeting_report_ll, "field 'meetingReportLl'"), R.id.meeting_report_ll, "field 'meetingReportLl'");
    target.meetingReportTxtTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_report_txt_tv, "field 'meetingReportTxtTv'"), R.id.meeting_report_txt_tv, "field 'meetingReportTxtTv'");
    target.meetingReportPicRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.meeting_report_pic_rv, "field 'meetingReportPicRv'"), R.id.meeting_report_pic_rv, "field 'meetingReportPicRv'");
    // The caller keeps this unbinder. It is the only holder of the five stored views apart from
    // the target's own fields.
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder subclass
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends ConferenceDetailActivity> implements Unbinder {
    /**
     * Becomes null after unbind and doubles as the "already cleared" marker that unbind checks.
     */
    private T target;

    /**
     * The five view fields are set only inside bind, one for each view that got a click listener.
     */
    View cancelView;

    View modifyView;

    View intoMeetingView;

    View updataView;

    View humanMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running again on a target that has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still set, and the reference is dropped only
      // afterwards.
      unbindViews(target);
      target = null;
    }

    /**
     * Each anonymous listener captured target, so removing the listeners stops the views from
     * keeping the activity reachable. The fields are nulled in the same order they were bound.
     */
    protected void unbindViews(T target) {
      target.meetingBtnRl = null;
      target.operationMeetingLl = null;
      // Goes through the stored view, so clearing works however the target's own field has been
      // changed since bind.
      cancelView.setOnClickListener(null);
      target.cancelMeetingTv = null;
      modifyView.setOnClickListener(null);
      target.modifyMeetingTv = null;
      intoMeetingView.setOnClickListener(null);
      target.intoMeetingTv = null;
      updataView.setOnClickListener(null);
      target.updataMeetingTv = null;
      target.meetingStateTv = null;
      target.meetingIdTv = null;
      target.meetingNameTv = null;
      target.meetingStartTimeTv = null;
      target.meetingPswTv = null;
      target.meetingTimeTv = null;
      target.meetingHumanTv = null;
      target.meetingSubmitDocTv = null;
      target.meetingContentTv = null;
      target.meetingPicRv = null;
      target.meetintJarTv = null;
      target.meetintJarsTv = null;
      target.reportJarTv = null;
      target.reportJarsTv = null;
      target.meetintHumanNumTv = null;
      // The attendee toggle's listener is removed here, just as the four buttons' listeners were
      // above.
      humanMoreView.setOnClickListener(null);
      target.meetintHumanMoreTv = null;
      target.meetingHumansRv = null;
      target.madeDateTv = null;
      target.finDateTv = null;
      target.reportDateTv = null;
      target.bottomView = null;
      target.meetingReportLl = null;
      target.meetingReportTxtTv = null;
      target.meetingReportPicRv = null;
    }
  }
}
