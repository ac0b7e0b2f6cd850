/*
 * Binds the pager screen's tab strip, pager and content layout into the activity's fields, and
 * routes clicks on the add-article view to its onClick. The unbinder it returns holds the target
 * and the clicked view until unbind clears both.
 */
package com.app.ui.activity.article;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class ArticlePagerActivity$$ViewBinder<T extends ArticlePagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the source, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.view_pager_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.content_lt, "field 'contentLt'");
    target.contentLt = finder.castView(view, R.id.content_lt, "field 'contentLt'");
    view = finder.findRequiredView(source, R.id.add_article_tv, "method 'onClick'");
    // This view has no field on the target, so it is kept here only so that clearViews can detach
    // its listener later.
    unbinder.clickView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ArticlePagerActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind throws and each unbinder is
      // single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.indicator = null;
      target.viewPager = null;
      target.contentLt = null;
      clickView.setOnClickListener(null);
    }
  }
}
