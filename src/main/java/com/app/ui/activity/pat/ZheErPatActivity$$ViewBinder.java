/*
 * Binds four text views of ZheErPatActivity and wires six clickable views to its onClick through
 * debouncing listeners. The text views are assigned directly onto the activity's fields. The click
 * views have no activity fields, so they are kept in the InnerUnbinder, which lets unbind detach
 * their listeners. clearViews nulls the four fields and removes all six listeners. As with other
 * unbinders, a second unbind throws.
 */
package com.app.ui.activity.pat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ZheErPatActivity$$ViewBinder<T extends ZheErPatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv'");
    target.patNameTv = (TextView) finder.castView(view, R.id.pat_name_tv, "field 'patNameTv'");
    view = (View) finder.findRequiredView(source, R.id.pat_sex_age_tv, "field 'patSexAgeTv'");
    target.patSexAgeTv = (TextView) finder.castView(view, R.id.pat_sex_age_tv, "field 'patSexAgeTv'");
    view = (View) finder.findRequiredView(source, R.id.pat_card_tv, "field 'patCardTv'");
    target.patCardTv = (TextView) finder.castView(view, R.id.pat_card_tv, "field 'patCardTv'");
    view = (View) finder.findRequiredView(source, R.id.pat_card_no_tv, "field 'patCardNoTv'");
    target.patCardNoTv = (TextView) finder.castView(view, R.id.pat_card_no_tv, "field 'patCardNoTv'");
    // The lookup is described as a method binding because this view only gets a click listener and
    // no activity field.
    view = (View) finder.findRequiredView(source, R.id.tele_register_tv, "method 'onClick'");
    unbinder.teleRegisterView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is a final parameter so the anonymous listener can capture it. The clicked view
        // is forwarded so that onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tele_plus_tv, "method 'onClick'");
    unbinder.telePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.check_report_tv, "method 'onClick'");
    unbinder.checkReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inspect_report_tv, "method 'onClick'");
    unbinder.inspectReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.body_report_tv, "method 'onClick'");
    unbinder.bodyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.enscope_report_tv, "method 'onClick'");
    unbinder.enscopeReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ZheErPatActivity> implements Unbinder {
    private T target;

    /**
     * Each of these click views is held only so that clearViews can remove its listener.
     */
    View teleRegisterView;

    View telePlusView;

    View checkReportView;

    View inspectReportView;

    View bodyReportView;

    View enscopeReportView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.patNameTv = null;
      target.patSexAgeTv = null;
      target.patCardTv = null;
      target.patCardNoTv = null;

      // Removing the listeners drops each view's reference to the activity held by the captured
      // target.
      teleRegisterView.setOnClickListener(null);
      telePlusView.setOnClickListener(null);
      checkReportView.setOnClickListener(null);
      inspectReportView.setOnClickListener(null);
      bodyReportView.setOnClickListener(null);
      enscopeReportView.setOnClickListener(null);
    }
  }
}
