/*
 * Connects AddMeetingSuccessActivity to its layout. bind stores the required message TextView in
 * contentTv and attaches debouncing listeners that forward clicks on the detail and list buttons
 * to the activity's onClick. The unbinder keeps those two buttons, which have no activity fields,
 * so unbind can remove their listeners after nulling contentTv.
 */
package com.app.ui.activity.conference;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class AddMeetingSuccessActivity$$ViewBinder<T extends com.app.ui.activity.conference.AddMeetingSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    // Looked up only to attach its click handler; the unbinder's detailView is the only reference
    // kept to it.
    view = finder.findRequiredView(source, R.id.meet_detial_tv, "method 'onClick'");
    unbinder.detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.meet_list_tv, "method 'onClick'");
    unbinder.listView = view;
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

  protected static class InnerUnbinder<T extends com.app.ui.activity.conference.AddMeetingSuccessActivity> implements Unbinder {
    private T target;

    View detailView;

    View listView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is cleared once the first call finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.contentTv = null;
      detailView.setOnClickListener(null);
      listView.setOnClickListener(null);
    }
  }
}
