/*
 * Binds the consult team detail screen's views to the activity's fields and sends their clicks to
 * its single onClick handler, then returns an unbinder that undoes both. bind looks up each
 * required view by id from the source and casts it into the matching field. For the six clickable
 * views it also keeps the raw view on the unbinder and attaches a debouncing click listener.
 * InnerUnbinder holds the target until unbind, which detaches those listeners and nulls every
 * bound field; a second unbind throws because the target is already null.
 */
package com.app.ui.activity.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultTeamDetailActivity$$ViewBinder<T extends com.app.ui.activity.team.ConsultTeamDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is bound; releaseViews later needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in the error Butter Knife raises for it.
    view = finder.findRequiredView(source, R.id.doc_answer_tv, "field 'docAnswerTv' and method 'onClick'");
    target.docAnswerTv = finder.castView(view, R.id.doc_answer_tv, "field 'docAnswerTv'");
    unbinder.docAnswerView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one's frame has
    // been handled, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // docOptionLl is declared as a plain View, so this binding needs no cast.
    target.docOptionLl = finder.findRequiredView(source, R.id.doc_option_ll, "field 'docOptionLl'");
    // Views without a click handler are not kept on the unbinder; unbind only nulls their field.
    target.docAnswerLl = finder.castView(finder.findRequiredView(source, R.id.doc_answer_ll, "field 'docAnswerLl'"), R.id.doc_answer_ll, "field 'docAnswerLl'");
    view = finder.findRequiredView(source, R.id.consult_finish_tv, "field 'consultFinishTv' and method 'onClick'");
    target.consultFinishTv = finder.castView(view, R.id.consult_finish_tv, "field 'consultFinishTv'");
    unbinder.consultFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consult_cancel_tv, "field 'consultCancelTv' and method 'onClick'");
    target.consultCancelTv = finder.castView(view, R.id.consult_cancel_tv, "field 'consultCancelTv'");
    unbinder.consultCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_key_board_layout, "field 'chatKeyBoardLayout' and method 'onClick'");
    target.chatKeyBoardLayout = finder.castView(view, R.id.chat_key_board_layout, "field 'chatKeyBoardLayout'");
    unbinder.chatKeyBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatRv = finder.castView(finder.findRequiredView(source, R.id.chat_rv, "field 'chatRv'"), R.id.chat_rv, "field 'chatRv'");
    target.patInfoTv = finder.castView(finder.findRequiredView(source, R.id.pat_info_tv, "field 'patInfoTv'"), R.id.pat_info_tv, "field 'patInfoTv'");
    view = finder.findRequiredView(source, R.id.pat_info_more_tv, "field 'patInfoMoreTv' and method 'onClick'");
    target.patInfoMoreTv = finder.castView(view, R.id.pat_info_more_tv, "field 'patInfoMoreTv'");
    unbinder.patInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.doc_refuse_tv, "field 'docRefuseTv' and method 'onClick'");
    target.docRefuseTv = finder.castView(view, R.id.doc_refuse_tv, "field 'docRefuseTv'");
    unbinder.docRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamLimitTv = finder.castView(finder.findRequiredView(source, R.id.team_limit_tv, "field 'teamLimitTv'"), R.id.team_limit_tv, "field 'teamLimitTv'");
    target.contentRl = finder.castView(finder.findRequiredView(source, R.id.content_rl, "field 'contentRl'"), R.id.content_rl, "field 'contentRl'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass, for example
   * to release extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clicked views until unbind runs; the views are package-private so
   * bind can fill them in directly.
   */
  protected static class InnerUnbinder<T extends com.app.ui.activity.team.ConsultTeamDetailActivity> implements Unbinder {
    private T target;

    View docAnswerView;

    View consultFinishView;

    View consultCancelView;

    View chatKeyBoardView;

    View patInfoMoreView;

    View docRefuseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are detached through the stored views, not the target's fields, so the originally
     * bound views are released even if the activity reassigned a field in the meantime.
     */
    protected void releaseViews(T target) {
      docAnswerView.setOnClickListener(null);
      target.docAnswerTv = null;
      target.docOptionLl = null;
      target.docAnswerLl = null;
      consultFinishView.setOnClickListener(null);
      target.consultFinishTv = null;
      consultCancelView.setOnClickListener(null);
      target.consultCancelTv = null;
      chatKeyBoardView.setOnClickListener(null);
      target.chatKeyBoardLayout = null;
      target.chatRv = null;
      target.patInfoTv = null;
      patInfoMoreView.setOnClickListener(null);
      target.patInfoMoreTv = null;
      docRefuseView.setOnClickListener(null);
      target.docRefuseTv = null;
      target.teamLimitTv = null;
      target.contentRl = null;
    }
  }
}
