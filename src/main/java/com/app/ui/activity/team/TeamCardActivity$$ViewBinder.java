/*
 * Connects TeamCardActivity's view fields and click handling to a layout. bind looks up each
 * required view by resource id, casts it to the field's type and stores it on the activity. For
 * each clickable view it attaches a debouncing listener that forwards to target.onClick, and
 * records that view on the InnerUnbinder it returns. Calling unbind once clears the fields and
 * detaches the listeners; a second call throws.
 */
package com.app.ui.activity.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ExtendLayout;
import com.app.ui.view.banner.BannerRl;

public class TeamCardActivity$$ViewBinder<T extends com.app.ui.activity.team.TeamCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound. createUnbinder is the overridable hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // binding stops at the first missing view. castView then casts the found view to the field's
    // declared type.
    target.teamNameTv = finder.castView(finder.findRequiredView(source, R.id.team_name_tv, "field 'teamNameTv'"), R.id.team_name_tv, "field 'teamNameTv'");
    target.teamHosTv = finder.castView(finder.findRequiredView(source, R.id.team_hos_tv, "field 'teamHosTv'"), R.id.team_hos_tv, "field 'teamHosTv'");
    target.teamDeptTv = finder.castView(finder.findRequiredView(source, R.id.team_dept_tv, "field 'teamDeptTv'"), R.id.team_dept_tv, "field 'teamDeptTv'");
    target.teamGradeRb = finder.castView(finder.findRequiredView(source, R.id.team_grade_rb, "field 'teamGradeRb'"), R.id.team_grade_rb, "field 'teamGradeRb'");
    target.teamGradeTv = finder.castView(finder.findRequiredView(source, R.id.team_grade_tv, "field 'teamGradeTv'"), R.id.team_grade_tv, "field 'teamGradeTv'");
    target.teamGoodAtTv = finder.castView(finder.findRequiredView(source, R.id.team_good_at_tv, "field 'teamGoodAtTv'"), R.id.team_good_at_tv, "field 'teamGoodAtTv'");
    target.teamIntroduceTv = finder.castView(finder.findRequiredView(source, R.id.team_introduce_tv, "field 'teamIntroduceTv'"), R.id.team_introduce_tv, "field 'teamIntroduceTv'");
    target.teamCharactorRv = finder.castView(finder.findRequiredView(source, R.id.team_charactor_rv, "field 'teamCharactorRv'"), R.id.team_charactor_rv, "field 'teamCharactorRv'");
    target.teamArticleRv = finder.castView(finder.findRequiredView(source, R.id.team_article_rv, "field 'teamArticleRv'"), R.id.team_article_rv, "field 'teamArticleRv'");
    target.contentRt = finder.castView(finder.findRequiredView(source, R.id.content_rt, "field 'contentRt'"), R.id.content_rt, "field 'contentRt'");
    target.teamPicBanner = finder.castView(finder.findRequiredView(source, R.id.team_pic_banner, "field 'teamPicBanner'"), R.id.team_pic_banner, "field 'teamPicBanner'");
    // One lookup serves both the moreTeamTv field and the click binding. The view is also kept on
    // the unbinder so unbindViews can detach its listener later.
    view = finder.findRequiredView(source, R.id.more_team_tv, "field 'moreTeamTv' and method 'onClick'");
    target.moreTeamTv = finder.castView(view, R.id.more_team_tv, "field 'moreTeamTv'");
    unbinder.moreTeamView = view;
    // Every click binding routes to the single target.onClick, which tells the views apart by
    // v.getId(). The debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.watch_more_tv, "field 'watchMoreTv' and method 'onClick'");
    target.watchMoreTv = finder.castView(view, R.id.watch_more_tv, "field 'watchMoreTv'");
    unbinder.watchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.appQrTv = finder.castView(finder.findRequiredView(source, R.id.app_qr_tv, "field 'appQrTv'"), R.id.app_qr_tv, "field 'appQrTv'");
    target.weichatQrTv = finder.castView(finder.findRequiredView(source, R.id.weichat_qr_tv, "field 'weichatQrTv'"), R.id.weichat_qr_tv, "field 'weichatQrTv'");
    target.teamNumTv = finder.castView(finder.findRequiredView(source, R.id.team_num_tv, "field 'teamNumTv'"), R.id.team_num_tv, "field 'teamNumTv'");
    target.docReplyTimeTv = finder.castView(finder.findRequiredView(source, R.id.doc_reply_time_tv, "field 'docReplyTimeTv'"), R.id.doc_reply_time_tv, "field 'docReplyTimeTv'");
    // This id is bound only for clicks and has no field on the activity, so the unbinder's
    // reference is the only handle kept to the view.
    view = finder.findRequiredView(source, R.id.more_article_tv, "method 'onClick'");
    unbinder.moreArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_share_tv, "method 'onClick'");
    unbinder.cardShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_attention_tv, "method 'onClick'");
    unbinder.cardAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_lt, "method 'onClick'");
    unbinder.appLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.weichat_lt, "method 'onClick'");
    unbinder.weichatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven clickable views so the bindings can be undone exactly once.
   */
  protected static class InnerUnbinder<T extends com.app.ui.activity.team.TeamCardActivity> implements Unbinder {
    /**
     * Non-null until unbind runs. Null marks the bindings as already cleared.
     */
    private T target;

    View moreTeamView;

    View watchMoreView;

    View moreArticleView;

    View cardShareView;

    View cardAttentionView;

    View appLayout;

    View weichatLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, because unbindViews would otherwise run against a cleared
      // state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target after unbindViews is what makes the next unbind call throw.
      target = null;
    }

    /**
     * Nulls every bound field on the activity and removes the seven click listeners. The stored
     * views are dereferenced without checks, so this relies on bind having completed.
     */
    protected void unbindViews(T target) {
      target.teamNameTv = null;
      target.teamHosTv = null;
      target.teamDeptTv = null;
      target.teamGradeRb = null;
      target.teamGradeTv = null;
      target.teamGoodAtTv = null;
      target.teamIntroduceTv = null;
      target.teamCharactorRv = null;
      target.teamArticleRv = null;
      target.contentRt = null;
      target.teamPicBanner = null;
      moreTeamView.setOnClickListener(null);
      target.moreTeamTv = null;
      watchMoreView.setOnClickListener(null);
      target.watchMoreTv = null;
      target.appQrTv = null;
      target.weichatQrTv = null;
      target.teamNumTv = null;
      target.docReplyTimeTv = null;
      moreArticleView.setOnClickListener(null);
      cardShareView.setOnClickListener(null);
      cardAttentionView.setOnClickListener(null);
      appLayout.setOnClickListener(null);
      weichatLayout.setOnClickListener(null);
    }
  }
}
