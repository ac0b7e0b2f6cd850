/*
 * Wires UesHelpActivity to its help layout. bind fills help_6_ss_tv and the content_tv array. It
 * also hangs a click listener on each of the thirteen header views, and every listener forwards to
 * target.onClick. The unbinder records each header view as it is found, so that unbind can later
 * take its listener off. When unbind runs it nulls the target's fields and forbids a second call.
 */
package com.app.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

/**
 * Typed on T so that it also serves subclasses of UesHelpActivity.
 */
public class UesHelpActivity$$ViewBinder<T extends UesHelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups because each header view is stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the id is missing from the source, the error names the field from this
    // description.
    view = finder.findRequiredView(source, R.id.help_6_tv_ss, "field 'help_6_ss_tv'");
    target.help_6_ss_tv = finder.castView(view, R.id.help_6_tv_ss, "field 'help_6_ss_tv'");
    view = finder.findRequiredView(source, R.id.help_1_tv, "method 'onClick'");
    // Kept in the unbinder only so that releaseViews can remove this listener later.
    unbinder.helpOneView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding; every header shares
    // the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_2_tv, "method 'onClick'");
    unbinder.helpTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_3_tv, "method 'onClick'");
    unbinder.helpThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_4_tv, "method 'onClick'");
    unbinder.helpFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_5_tv, "method 'onClick'");
    unbinder.helpFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_6_tv, "method 'onClick'");
    unbinder.helpSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_7_tv, "method 'onClick'");
    unbinder.helpSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_8_tv, "method 'onClick'");
    unbinder.helpEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_9_tv, "method 'onClick'");
    unbinder.helpNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_10_tv, "method 'onClick'");
    unbinder.helpTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_11_tv, "method 'onClick'");
    unbinder.helpElevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_12_tv, "method 'onClick'");
    unbinder.helpTwelveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.help_13_tv, "method 'onClick'");
    unbinder.helpThirteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The order here fixes the array index. Index i holds help_(i+1)_tv_s, so index 0 holds
    // help_1_tv_s and index 12 holds help_13_tv_s. UesHelpActivity.onClick relies on this order
    // when it calls selectHelp(0) for help_1_tv.
    target.content_tv = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.help_1_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_2_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_3_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_4_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_5_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_6_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_7_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_8_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_9_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_10_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_11_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_12_tv_s, "field 'content_tv'"), 
        finder.<TextView>findRequiredView(source, R.id.help_13_tv_s, "field 'content_tv'"));
    // By now every header view field of the unbinder is set, which releaseViews needs because it
    // dereferences them all.
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UesHelpActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null state is what marks the bindings
     * as cleared.
     */
    private T target;

    /**
     * Each of these thirteen fields holds one header view whose listener must be removed on
     * unbind; they are set only by bind.
     */
    View helpOneView;

    View helpTwoView;

    View helpThreeView;

    View helpFourView;

    View helpFiveView;

    View helpSixView;

    View helpSevenView;

    View helpEightView;

    View helpNineView;

    View helpTenView;

    View helpElevenView;

    View helpTwelveView;

    View helpThirteenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws rather than touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared after releaseViews has finished, so the release still has the target to work on.
      this.target = null;
    }

    /**
     * Releases the shared state: the target's bound fields go back to null, and each header loses
     * its listener so it no longer calls into the activity.
     */
    protected void releaseViews(T target) {
      target.help_6_ss_tv = null;
      helpOneView.setOnClickListener(null);
      helpTwoView.setOnClickListener(null);
      helpThreeView.setOnClickListener(null);
      helpFourView.setOnClickListener(null);
      helpFiveView.setOnClickListener(null);
      helpSixView.setOnClickListener(null);
      helpSevenView.setOnClickListener(null);
      helpEightView.setOnClickListener(null);
      helpNineView.setOnClickListener(null);
      helpTenView.setOnClickListener(null);
      helpElevenView.setOnClickListener(null);
      helpTwelveView.setOnClickListener(null);
      helpThirteenView.setOnClickListener(null);
      // The whole array reference is dropped; the individual text views are left as they are.
      target.content_tv = null;
    }
  }
}
