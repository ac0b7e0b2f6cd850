/*
 * Connects AddMeetCenterActivity to its layout. bind looks up each required view by id, casts it
 * into the matching activity field, and sends clicks on four views to the activity's onClick
 * through debouncing listeners. The InnerUnbinder created at the start of bind keeps the four
 * clickable views, so unbind can later detach their listeners and null every bound field. Binding
 * has to run after the layout is set on the source, because each lookup is required and fails when
 * its id is absent.
 */
package com.app.ui.activity.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.countnum.CountNumImportView;

/**
 * The bound on T ties this binder to AddMeetCenterActivity and its subclasses, which lets bind
 * assign the activity's package-visible fields directly.
 */
public class AddMeetCenterActivity$$ViewBinder<T extends com.app.ui.activity.conference.AddMeetCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as its listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.meet_id_tv, "field 'meetIdTv'");
    target.meetIdTv = finder.castView(view, R.id.meet_id_tv, "field 'meetIdTv'");
    view = finder.findRequiredView(source, R.id.meet_title_tv, "field 'meetTitleTv'");
    target.meetTitleTv = finder.castView(view, R.id.meet_title_tv, "field 'meetTitleTv'");
    // The description string only feeds the error message that is raised when the id is not found
    // in the layout.
    view = finder.findRequiredView(source, R.id.meet_time_tv, "field 'meetTimeTv' and method 'onClick'");
    target.meetTimeTv = finder.castView(view, R.id.meet_time_tv, "field 'meetTimeTv'");
    unbinder.timeView = view;
    // DebouncingOnClickListener ignores clicks repeated in quick succession, so a double tap does
    // not open the time picker twice; every listener here routes to the same target.onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.meet_key_tv, "field 'meetKeyTv' and method 'onClick'");
    target.meetKeyTv = finder.castView(view, R.id.meet_key_tv, "field 'meetKeyTv'");
    unbinder.keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.meet_durtion_tv, "field 'meetDurtionTv' and method 'onClick'");
    target.meetDurtionTv = finder.castView(view, R.id.meet_durtion_tv, "field 'meetDurtionTv'");
    unbinder.durationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.meet_membernum_tv, "field 'meetMembernumTv'");
    target.meetMembernumTv = finder.castView(view, R.id.meet_membernum_tv, "field 'meetMembernumTv'");
    view = finder.findRequiredView(source, R.id.add_content_ed, "field 'addContentEd'");
    target.addContentEd = finder.castView(view, R.id.add_content_ed, "field 'addContentEd'");
    view = finder.findRequiredView(source, R.id.meet_memeber_rv, "field 'meetMemeberRv'");
    target.meetMemeberRv = finder.castView(view, R.id.meet_memeber_rv, "field 'meetMemeberRv'");
    view = finder.findRequiredView(source, R.id.meet_content_rt, "field 'meetContentRt'");
    target.meetContentRt = finder.castView(view, R.id.meet_content_rt, "field 'meetContentRt'");
    view = finder.findRequiredView(source, R.id.meet_id_rl, "field 'meetIdRl'");
    target.meetIdRl = finder.castView(view, R.id.meet_id_rl, "field 'meetIdRl'");
    // The submit button has no field on the activity; it is looked up only to attach the click
    // handler, and the unbinder's submitView is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.add_meet_center_tv, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.conference.AddMeetCenterActivity> implements Unbinder {
    private T target;

    View timeView;

    View keyView;

    View durationView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is set to null once the first call
      // finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.meetIdTv = null;
      target.meetTitleTv = null;
      // Listeners are removed through the stored views rather than the activity fields, since the
      // submit button has no field and the fields are nulled in this same pass.
      timeView.setOnClickListener(null);
      target.meetTimeTv = null;
      keyView.setOnClickListener(null);
      target.meetKeyTv = null;
      durationView.setOnClickListener(null);
      target.meetDurtionTv = null;
      target.meetMembernumTv = null;
      target.addContentEd = null;
      target.meetMemeberRv = null;
      target.meetContentRt = null;
      target.meetIdRl = null;
      submitView.setOnClickListener(null);
    }
  }
}
