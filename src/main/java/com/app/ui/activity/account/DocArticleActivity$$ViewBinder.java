/*
 * Connects DocArticleActivity's list, refresh layout and empty-state image to the views found in
 * source, and clears them again on unbind. bind casts each required view to its field's type. No
 * click listeners are wired here, so the unbinder only has to null these three fields.
 */
package com.app.ui.activity.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DocArticleActivity$$ViewBinder<T extends DocArticleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return an unbinder whose clearViews does
    // more.
    DocArticleActivity$$ViewBinder.DocArticleUnbinder<T> viewBinder = createUnbinder(target);
    target.myArticleRv = finder.castView((View) finder.findRequiredView(source, R.id.myArticle_rv, "field 'myArticleRv'"), R.id.myArticle_rv, "field 'myArticleRv'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.emptyIv = finder.castView((View) finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'"), R.id.empty_iv, "field 'emptyIv'");
    return viewBinder;
  }

  protected DocArticleActivity$$ViewBinder.DocArticleUnbinder<T> createUnbinder(T target) {
    return new DocArticleActivity$$ViewBinder.DocArticleUnbinder<T>(target);
  }

  protected static class DocArticleUnbinder<T extends DocArticleActivity> implements Unbinder {
    private T target;

    protected DocArticleUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here, because the first call sets target to null after clearing
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.myArticleRv = null;
      target.refreshLayout = null;
      target.emptyIv = null;
    }
  }
}
