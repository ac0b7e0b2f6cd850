/*
 * Binds TelecommutingActivity's register text view, tab strip and pager, and routes clicks from
 * nine views to the activity's onClick through debouncing listeners. Only the register view is
 * both a field and a click source. The other eight clickable views are kept only in the
 * InnerUnbinder so that clearViews can detach their listeners. unbind nulls the three fields,
 * removes all nine listeners and then clears target, so a second call throws.
 */
package com.app.ui.activity.office;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class TelecommutingActivity$$ViewBinder<T extends TelecommutingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click binding; the message names both uses, so a
    // missing view is reported against each.
    view = finder.findRequiredView(source, R.id.tele_register_tv, "field 'teleRegisterTv' and method 'onClick'");
    target.teleRegisterTv = finder.castView(view, R.id.tele_register_tv, "field 'teleRegisterTv'");
    unbinder.teleRegisterView = view;
    // The anonymous listener captures the final target, so every click calls the same activity
    // instance until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and the pager are fields only; no click listener is set on them.
    target.viewPagerIndicator = finder.castView(finder.findRequiredView(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'"), R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    // From here on each view is a click source only and is stored in the unbinder instead of the
    // activity.
    view = finder.findRequiredView(source, R.id.tele_plus_tv, "method 'onClick'");
    unbinder.telePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tele_msg_tv, "method 'onClick'");
    unbinder.teleMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hos_bill_tv, "method 'onClick'");
    unbinder.hosBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prescribe_tv, "method 'onClick'");
    unbinder.prescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_bill_tv, "method 'onClick'");
    unbinder.checkBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meeting_tv, "method 'onClick'");
    unbinder.meetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.referrals_tv, "method 'onClick'");
    unbinder.referralsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_pat_ll, "method 'onClick'");
    unbinder.searchPatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TelecommutingActivity> implements Unbinder {
    private T target;

    /**
     * These fields exist so clearViews can reach views that the activity never stores.
     */
    View teleRegisterView;
    View telePlusView;
    View teleMsgView;
    View hosBillView;
    View prescribeView;
    View checkBillView;
    View meetingView;
    View referralsView;
    View searchPatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, after which target would already be null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Removing each listener drops the reference the view holds to the activity through its
     * captured target.
     */
    protected void clearViews(T target) {
      teleRegisterView.setOnClickListener(null);
      target.teleRegisterTv = null;
      target.viewPagerIndicator = null;
      target.viewPager = null;

      telePlusView.setOnClickListener(null);
      teleMsgView.setOnClickListener(null);
      hosBillView.setOnClickListener(null);
      prescribeView.setOnClickListener(null);
      checkBillView.setOnClickListener(null);
      meetingView.setOnClickListener(null);
      referralsView.setOnClickListener(null);
      searchPatView.setOnClickListener(null);
    }
  }
}
