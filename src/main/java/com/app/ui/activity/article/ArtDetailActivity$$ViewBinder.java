/*
 * Binds the article detail activity's view fields and two click handlers to views found by
 * resource id, and returns an unbinder that later releases them. bind fills each field through
 * findRequiredView followed by castView, then puts debouncing click listeners on the setting and
 * share views, and both listeners forward to the activity's single onClick. Those two views are
 * kept only in the InnerUnbinder, so its releaseViews can detach their listeners after nulling the
 * fields. unbind works once per bind; a second call throws.
 */
package com.app.ui.activity.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.tencent.smtt.sdk.WebView;

public class ArtDetailActivity$$ViewBinder<T extends com.app.ui.activity.article.ArtDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the listener-bearing views can be stored in it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup fails with an error naming the quoted field when the layout lacks the
    // id, and castView then checks the view's type.
    target.docAvterIv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.doc_avter_iv, "field 'docAvterIv'"), R.id.doc_avter_iv, "field 'docAvterIv'");
    target.docNameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'"), R.id.doc_name_tv, "field 'docNameTv'");
    target.docTitleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.doc_title_tv, "field 'docTitleTv'"), R.id.doc_title_tv, "field 'docTitleTv'");
    target.docHosTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.doc_hos_tv, "field 'docHosTv'"), R.id.doc_hos_tv, "field 'docHosTv'");
    target.docDeptTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.doc_dept_tv, "field 'docDeptTv'"), R.id.doc_dept_tv, "field 'docDeptTv'");
    target.artTitleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.art_title_tv, "field 'artTitleTv'"), R.id.art_title_tv, "field 'artTitleTv'");
    target.artRecommandTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.art_recommand_tv, "field 'artRecommandTv'"), R.id.art_recommand_tv, "field 'artRecommandTv'");
    target.artTimeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.art_time_tv, "field 'artTimeTv'"), R.id.art_time_tv, "field 'artTimeTv'");
    target.artTitleLt = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.art_title_lt, "field 'artTitleLt'"), R.id.art_title_lt, "field 'artTitleLt'");
    target.readNumTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.read_num_tv, "field 'readNumTv'"), R.id.read_num_tv, "field 'readNumTv'");
    target.webView = (WebView) finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.contentLt = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.content_lt, "field 'contentLt'"), R.id.content_lt, "field 'contentLt'");
    // This view has no field on the activity; only the unbinder holds it, so its listener can be
    // removed later.
    unbinder.settingView = (View) finder.findRequiredView(source, R.id.art_setting_iv, "method 'onClick'");
    // The debouncing listener drops rapid repeated clicks before handing the view to onClick,
    // which tells the buttons apart by view id.
    unbinder.settingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.shareView = (View) finder.findRequiredView(source, R.id.art_share_tv, "method 'onClick'");
    unbinder.shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.article.ArtDetailActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; null marks them as cleared.
     */
    private T target;

    View settingView;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind set so the activity stops holding views, and removes both
     * listeners, which capture the target.
     */
    protected void releaseViews(T target) {
      target.docAvterIv = null;
      target.docNameTv = null;
      target.docTitleTv = null;
      target.docHosTv = null;
      target.docDeptTv = null;
      target.artTitleTv = null;
      target.artRecommandTv = null;
      target.artTimeTv = null;
      target.artTitleLt = null;
      target.readNumTv = null;
      target.webView = null;
      target.contentLt = null;
      settingView.setOnClickListener(null);
      shareView.setOnClickListener(null);
    }
  }
}
