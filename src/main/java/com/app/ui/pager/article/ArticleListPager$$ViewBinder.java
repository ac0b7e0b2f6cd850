/*
 * Wires an ArticleListPager's two view fields to views looked up in the source by resource id and
 * returns an Unbinder that clears them again. bind finds each view as required, casts it to the
 * field's type and assigns it. The InnerUnbinder holds the target until unbind nulls both fields
 * and then drops the target, so a second unbind throws.
 */
package com.app.ui.pager.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class ArticleListPager$$ViewBinder<T extends ArticleListPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.myArticleRv = finder.castView(finder.findRequiredView(source, R.id.myArticle_rv, "field 'myArticleRv'"), R.id.myArticle_rv, "field 'myArticleRv'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return an InnerUnbinder subtype that clears more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleListPager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, which makes unbind one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.myArticleRv = null;
      target.refreshLayout = null;
    }
  }
}
