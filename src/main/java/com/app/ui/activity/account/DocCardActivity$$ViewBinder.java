/*
 * Connects DocCardActivity to its inflated layout. bind looks up each view by resource id, casts
 * it to the field's type and stores it on the target. For five ids it also installs a debounced
 * click listener that forwards to target.onClick, and keeps those views on the InnerUnbinder it
 * returns. Calling unbind on that object later nulls every bound field and removes those
 * listeners, dropping the activity's view references. It may be called once per bind; a second
 * call throws.
 */
package com.app.ui.activity.account;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.EllipLt;
import com.app.ui.view.ExtendLayout;
import com.app.ui.view.banner.TeamBanner;

// Generated code from Butter Knife. Do not modify!
public class DocCardActivity$$ViewBinder<T extends DocCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so each view that gets a click listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the id is
    // absent from source, so a layout missing any of these ids fails here rather than leaving a
    // null field; castView likewise throws IllegalStateException when the view's class doesn't
    // match the field type.
    view = finder.findRequiredView(source, R.id.doc_avatar_iv, "field 'docAvatarIv'");
    target.docAvatarIv = finder.castView(view, R.id.doc_avatar_iv, "field 'docAvatarIv'");
    view = finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'");
    target.docNameTv = finder.castView(view, R.id.doc_name_tv, "field 'docNameTv'");
    view = finder.findRequiredView(source, R.id.doc_department_tv, "field 'docDepartmentTv'");
    target.docDepartmentTv = finder.castView(view, R.id.doc_department_tv, "field 'docDepartmentTv'");
    view = finder.findRequiredView(source, R.id.doc_title_tv, "field 'docTitleTv'");
    target.docTitleTv = finder.castView(view, R.id.doc_title_tv, "field 'docTitleTv'");
    view = finder.findRequiredView(source, R.id.department_container, "field 'departmentContainer'");
    target.departmentContainer = finder.castView(view, R.id.department_container, "field 'departmentContainer'");
    view = finder.findRequiredView(source, R.id.doc_hospital_tv, "field 'docHospitalTv'");
    target.docHospitalTv = finder.castView(view, R.id.doc_hospital_tv, "field 'docHospitalTv'");
    view = finder.findRequiredView(source, R.id.introduce_tv, "field 'introduceTv'");
    target.introduceTv = finder.castView(view, R.id.introduce_tv, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.doc_card_art_rv, "field 'docCardArtRv'");
    target.docCardArtRv = finder.castView(view, R.id.doc_card_art_rv, "field 'docCardArtRv'");
    view = finder.findRequiredView(source, R.id.activity_doc_card, "field 'activityDocCard'");
    target.activityDocCard = finder.castView(view, R.id.activity_doc_card, "field 'activityDocCard'");
    view = finder.findRequiredView(source, R.id.is_famousDoc_iv, "field 'isFamousDocIv'");
    target.isFamousDocIv = finder.castView(view, R.id.is_famousDoc_iv, "field 'isFamousDocIv'");
    view = finder.findRequiredView(source, R.id.doc_Scoure_rb, "field 'docScoureRb'");
    target.docScoureRb = finder.castView(view, R.id.doc_Scoure_rb, "field 'docScoureRb'");
    view = finder.findRequiredView(source, R.id.doc_Scoure_tv, "field 'docScoureTv'");
    target.docScoureTv = finder.castView(view, R.id.doc_Scoure_tv, "field 'docScoureTv'");
    // The description names both the field and the onClick method because this one view serves
    // both bindings; it is only used in the failure message.
    view = finder.findRequiredView(source, R.id.doc_Scoure_cd, "field 'docScoureCd' and method 'onClick'");
    target.docScoureCd = finder.castView(view, R.id.doc_Scoure_cd, "field 'docScoureCd'");
    // Recorded so unbindViews can remove this listener later through its own reference,
    // independently of the target's field.
    unbinder.docScoureCdView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous handled click's
    // re-enable post has run, so a fast double tap reaches target.onClick once; all five listeners
    // share that one gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.app_qr_tv, "field 'appQrTv'");
    target.appQrTv = finder.castView(view, R.id.app_qr_tv, "field 'appQrTv'");
    view = finder.findRequiredView(source, R.id.weichat_qr_tv, "field 'weichatQrTv'");
    target.weichatQrTv = finder.castView(view, R.id.weichat_qr_tv, "field 'weichatQrTv'");
    view = finder.findRequiredView(source, R.id.doc_commit_num_tv, "field 'docCommitNumTv'");
    target.docCommitNumTv = finder.castView(view, R.id.doc_commit_num_tv, "field 'docCommitNumTv'");
    view = finder.findRequiredView(source, R.id.service_rv, "field 'serviceRv'");
    target.serviceRv = finder.castView(view, R.id.service_rv, "field 'serviceRv'");
    view = finder.findRequiredView(source, R.id.good_at_tv, "field 'goodAtTv'");
    target.goodAtTv = finder.castView(view, R.id.good_at_tv, "field 'goodAtTv'");
    view = finder.findRequiredView(source, R.id.notice_tv, "field 'noticeTv'");
    target.noticeTv = finder.castView(view, R.id.notice_tv, "field 'noticeTv'");
    view = finder.findRequiredView(source, R.id.notice_ll, "field 'noticeLl'");
    target.noticeLl = finder.castView(view, R.id.notice_ll, "field 'noticeLl'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so no castView is needed.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.team_lt, "field 'teamLt'");
    target.teamLt = finder.castView(view, R.id.team_lt, "field 'teamLt'");
    view = finder.findRequiredView(source, R.id.article_rt, "field 'articleRt'");
    target.articleRt = finder.castView(view, R.id.article_rt, "field 'articleRt'");
    view = finder.findRequiredView(source, R.id.team_banner, "field 'teamBanner'");
    target.teamBanner = finder.castView(view, R.id.team_banner, "field 'teamBanner'");
    view = finder.findRequiredView(source, R.id.doc_reply_time_tv, "field 'docReplyTimeTv'");
    target.docReplyTimeTv = finder.castView(view, R.id.doc_reply_time_tv, "field 'docReplyTimeTv'");
    view = finder.findRequiredView(source, R.id.team_all_tv, "field 'teamAllTv' and method 'onClick'");
    target.teamAllTv = finder.castView(view, R.id.team_all_tv, "field 'teamAllTv'");
    unbinder.teamAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // app_lt, weichat_lt and doc_more_article_tv have no field on the target; they are looked up
    // only to attach the click listener, and the unbinder keeps the reference used to remove it.
    view = finder.findRequiredView(source, R.id.app_lt, "method 'onClick'");
    unbinder.appLtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.weichat_lt, "method 'onClick'");
    unbinder.weichatLtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.doc_more_article_tv, "method 'onClick'");
    unbinder.docMoreArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Returned so the caller can later undo everything done above.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of DocCardActivity can supply an unbinder that also
   * clears the subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the views whose listeners must be removed then; a null
   * target marks that unbind has already run.
   */
  protected static class InnerUnbinder<T extends DocCardActivity> implements Unbinder {
    private T target;

    /**
     * Set only by bind; unbindViews dereferences each of these five views, so it relies on bind
     * having filled them first.
     */
    View docScoureCdView;

    View teamAllView;

    View appLtView;

    View weichatLtView;

    View docMoreArticleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, since the first call nulled
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference lets the activity be collected even if this unbinder outlives it.
      target = null;
    }

    /**
     * Nulls every field bind set and clears the five click listeners, so no view keeps a listener
     * that captures the target.
     */
    protected void unbindViews(T target) {
      target.docAvatarIv = null;
      target.docNameTv = null;
      target.docDepartmentTv = null;
      target.docTitleTv = null;
      target.departmentContainer = null;
      target.docHospitalTv = null;
      target.introduceTv = null;
      target.docCardArtRv = null;
      target.activityDocCard = null;
      target.isFamousDocIv = null;
      target.docScoureRb = null;
      target.docScoureTv = null;
      // The listener is removed through the unbinder's own reference, not through
      // target.docScoureCd, and before that field is nulled.
      docScoureCdView.setOnClickListener(null);
      target.docScoureCd = null;
      target.appQrTv = null;
      target.weichatQrTv = null;
      target.docCommitNumTv = null;
      target.serviceRv = null;
      target.goodAtTv = null;
      target.noticeTv = null;
      target.noticeLl = null;
      target.headLine = null;
      target.scrollView = null;
      target.teamLt = null;
      target.articleRt = null;
      target.teamBanner = null;
      target.docReplyTimeTv = null;
      teamAllView.setOnClickListener(null);
      target.teamAllTv = null;
      appLtView.setOnClickListener(null);
      weichatLtView.setOnClickListener(null);
      docMoreArticleView.setOnClickListener(null);
    }
  }
}
