/*
 * Connects ConsultTeamActivity's layout views to its fields and routes taps on the open-team text
 * to its onClick. bind looks up every view in the source, assigns it to the target, and returns an
 * InnerUnbinder. That unbinder keeps the clickable view so unbind can later remove the listener
 * and null every field.
 */
package com.app.ui.activity.consult.pager;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class ConsultTeamActivity$$ViewBinder<T extends ConsultTeamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be stored on it while the views are
    // bound.
    ConsultTeamActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error; castView checks that the view has the field's type.
    target.viewPagerIndicator = finder.castView((View) finder.<TabLayout>findRequiredView(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'"), R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    target.viewPager = finder.castView((View) finder.<ViewPagerNotSlide>findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.contentLl = finder.castView((View) finder.<LinearLayout>findRequiredView(source, R.id.content_ll, "field 'contentLl'"), R.id.content_ll, "field 'contentLl'");
    View view;
    // This view is both a field and a click target, so it is looked up once and reused for the
    // cast, the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.open_team_tv, "field 'openTeamTv' and method 'onClick'");
    target.openTeamTv = finder.castView(view, R.id.open_team_tv, "field 'openTeamTv'");
    // The unbinder keeps this reference because it must clear the listener on unbind.
    unbinder.clickView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps leads
    // to one onClick on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wv = finder.castView((View) finder.<WebView>findRequiredView(source, R.id.wv, "field 'wv'"), R.id.wv, "field 'wv'");
    target.openRt = finder.castView((View) finder.<RelativeLayout>findRequiredView(source, R.id.open_rt, "field 'openRt'"), R.id.open_rt, "field 'openRt'");
    target.newsTitleTv = finder.castView((View) finder.<TextView>findRequiredView(source, R.id.news_title_tv, "field 'newsTitleTv'"), R.id.news_title_tv, "field 'newsTitleTv'");
    target.dateTv = finder.castView((View) finder.<TextView>findRequiredView(source, R.id.date_tv, "field 'dateTv'"), R.id.date_tv, "field 'dateTv'");
    target.titleLt = finder.castView((View) finder.<LinearLayout>findRequiredView(source, R.id.title_lt, "field 'titleLt'"), R.id.title_lt, "field 'titleLt'");
    return unbinder;
  }

  protected ConsultTeamActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new ConsultTeamActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind and the one view whose listener must be removed.
   */
  protected static class InnerUnbinder<T extends ConsultTeamActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling the target is what makes any later unbind call throw.
      target = null;
    }

    protected void unbindViews(T target) {
      target.viewPagerIndicator = null;
      target.viewPager = null;
      target.contentLl = null;
      // Removing the listener stops the view from holding a reference back to the activity through
      // the anonymous click handler.
      clickView.setOnClickListener(null);
      target.openTeamTv = null;
      target.wv = null;
      target.openRt = null;
      target.newsTitleTv = null;
      target.dateTv = null;
      target.titleLt = null;
    }
  }
}
