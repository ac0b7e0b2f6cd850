/*
 * ButterKnife view binder for DocNoticeActivity. bind finds each required view by id and casts it
 * into the matching activity field. For the begin date, end date and publish views it also
 * attaches a debouncing listener that forwards clicks to target.onClick. Those three views are
 * kept on an InnerUnbinder so that unbind can remove their listeners and null the activity fields.
 * unbind works only once per binding.
 */
package com.app.ui.activity.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.countnum.CountNumImportView;
import com.kyleduo.switchbutton.SwitchButton;

public class DocNoticeActivity$$ViewBinder<T extends DocNoticeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.notice_tv, "field 'noticeTv'");
    target.noticeTv = (TextView) finder.castView(view, R.id.notice_tv, "field 'noticeTv'");
    view = finder.findRequiredView(source, R.id.notice_content_ed, "field 'noticeContentEd'");
    target.noticeContentEd = (CountNumImportView) finder.castView(view, R.id.notice_content_ed, "field 'noticeContentEd'");
    view = finder.findRequiredView(source, R.id.notice_begin_tv, "field 'noticeBeginTv' and method 'onClick'");
    target.noticeBeginTv = (TextView) finder.castView(view, R.id.notice_begin_tv, "field 'noticeBeginTv'");
    unbinder.beginView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_end_tv, "field 'noticeEndTv' and method 'onClick'");
    target.noticeEndTv = (TextView) finder.castView(view, R.id.notice_end_tv, "field 'noticeEndTv'");
    unbinder.endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.send_all_tv, "field 'sendAllTv'");
    target.sendAllTv = (TextView) finder.castView(view, R.id.send_all_tv, "field 'sendAllTv'");
    view = finder.findRequiredView(source, R.id.pat_vip_btn, "field 'patVipBtn'");
    target.patVipBtn = (SwitchButton) finder.castView(view, R.id.pat_vip_btn, "field 'patVipBtn'");
    // publish_tv has no activity field; its view is kept only on the unbinder so its listener can
    // be removed later.
    view = finder.findRequiredView(source, R.id.publish_tv, "method 'onClick'");
    unbinder.publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DocNoticeActivity> implements Unbinder {
    private T target;

    View beginView;

    View endView;

    View publishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after release, so a second unbind throws instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.noticeTv = null;
      target.noticeContentEd = null;
      // Listeners are removed through the views stored at bind time, because the matching activity
      // fields are nulled in this same method.
      beginView.setOnClickListener(null);
      target.noticeBeginTv = null;
      endView.setOnClickListener(null);
      target.noticeEndTv = null;
      target.sendAllTv = null;
      target.patVipBtn = null;
      publishView.setOnClickListener(null);
    }
  }
}
