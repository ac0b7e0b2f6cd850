/*
 * Binds ConsultPicDetailActivity's views and click handling to its inflated layout, and later
 * undoes that binding. bind looks up each required view by id in the source and casts it into the
 * matching activity field. For eleven clickable ids it also attaches a debouncing listener that
 * forwards to target.onClick. The InnerUnbinder it returns records each clicked view, so unbind
 * can detach those listeners and null the fields. bind needs the layout to be set first, and
 * unbind can run only once.
 */
package com.app.ui.activity.consult.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultPicDetailActivity$$ViewBinder<T extends ConsultPicDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is not in the layout, so bind
    // stops on the first view that is missing.
    target.consultDescribeTv = finder.castView(finder.findRequiredView(source, R.id.consult_describe_tv, "field 'consultDescribeTv'"), R.id.consult_describe_tv, "field 'consultDescribeTv'");
    // One local is reused for each clickable view, so the same instance is cast into the field,
    // stored in the unbinder and given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.chat_more_iv, "field 'chatMoreIv' and method 'onClick'");
    target.chatMoreIv = finder.castView(view, R.id.chat_more_iv, "field 'chatMoreIv'");
    unbinder.chatMoreView = view;
    // Every listener forwards to the single target.onClick, which tells the views apart by id;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_send_tv, "field 'chatSendTv' and method 'onClick'");
    target.chatSendTv = finder.castView(view, R.id.chat_send_tv, "field 'chatSendTv'");
    unbinder.chatSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_et, "field 'chatEt' and method 'onClick'");
    target.chatEt = finder.castView(view, R.id.chat_et, "field 'chatEt'");
    unbinder.chatEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_common_talk_tv, "field 'chatCommonTalkTv' and method 'onClick'");
    target.chatCommonTalkTv = finder.castView(view, R.id.chat_common_talk_tv, "field 'chatCommonTalkTv'");
    unbinder.chatCommonTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_send_photo_tv, "field 'chatSendPhotoTv' and method 'onClick'");
    target.chatSendPhotoTv = finder.castView(view, R.id.chat_send_photo_tv, "field 'chatSendPhotoTv'");
    unbinder.chatSendPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_send_article_tv, "field 'chatSendArticleTv' and method 'onClick'");
    target.chatSendArticleTv = finder.castView(view, R.id.chat_send_article_tv, "field 'chatSendArticleTv'");
    unbinder.chatSendArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_send_picture_tv, "field 'chatSendPictureTv' and method 'onClick'");
    target.chatSendPictureTv = finder.castView(view, R.id.chat_send_picture_tv, "field 'chatSendPictureTv'");
    unbinder.chatSendPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so they are only assigned to fields and need no slot
    // in the unbinder.
    target.moreLl = finder.castView(finder.findRequiredView(source, R.id.more_ll, "field 'moreLl'"), R.id.more_ll, "field 'moreLl'");
    target.keyboardIl = finder.castView(finder.findRequiredView(source, R.id.chat_keyboard_il, "field 'keyboardIl'"), R.id.chat_keyboard_il, "field 'keyboardIl'");
    target.listLv = finder.castView(finder.findRequiredView(source, R.id.list_lv, "field 'listLv'"), R.id.list_lv, "field 'listLv'");
    target.consultAgreeLl = finder.castView(finder.findRequiredView(source, R.id.consult_agree_ll, "field 'consultAgreeLl'"), R.id.consult_agree_ll, "field 'consultAgreeLl'");
    // Ids bound only for the click method have no activity field, so the unbinder's reference is
    // the only way to clear their listener later.
    view = finder.findRequiredView(source, R.id.consult_cancel_tv, "method 'onClick'");
    unbinder.consultCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consult_reply_tv, "method 'onClick'");
    unbinder.consultReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_hospital_tv, "method 'onClick'");
    unbinder.chatHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_check_tv, "method 'onClick'");
    unbinder.chatCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder; dropping it leaves the listeners attached to the views.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can supply its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus every view that was given a click listener in bind.
   */
  protected static class InnerUnbinder<T extends ConsultPicDetailActivity> implements Unbinder {
    private T target;

    /**
     * Each View field below is the exact instance that got a listener, whether or not the activity
     * also has a field for it.
     */
    View chatMoreView;

    View chatSendView;

    View chatEtView;

    View chatCommonTalkView;

    View chatSendPhotoView;

    View chatSendArticleView;

    View chatSendPictureView;

    View consultCancelView;

    View consultReplyView;

    View chatHospitalView;

    View chatCheckView;

    /**
     * The target is kept so that clearViews can null the activity's fields.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearViews runs before target is nulled because it writes to the target's fields.
      clearViews(target);
      target = null;
    }

    /**
     * Views with a handler lose their listener, views with a field have it nulled, and views bound
     * only for the method just lose the listener.
     */
    protected void clearViews(T target) {
      target.consultDescribeTv = null;
      chatMoreView.setOnClickListener(null);
      target.chatMoreIv = null;
      chatSendView.setOnClickListener(null);
      target.chatSendTv = null;
      chatEtView.setOnClickListener(null);
      target.chatEt = null;
      chatCommonTalkView.setOnClickListener(null);
      target.chatCommonTalkTv = null;
      chatSendPhotoView.setOnClickListener(null);
      target.chatSendPhotoTv = null;
      chatSendArticleView.setOnClickListener(null);
      target.chatSendArticleTv = null;
      chatSendPictureView.setOnClickListener(null);
      target.chatSendPictureTv = null;
      target.moreLl = null;
      target.keyboardIl = null;
      target.listLv = null;
      target.consultAgreeLl = null;
      consultCancelView.setOnClickListener(null);
      consultReplyView.setOnClickListener(null);
      chatHospitalView.setOnClickListener(null);
      chatCheckView.setOnClickListener(null);
    }
  }
}
