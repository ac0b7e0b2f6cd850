/*
 * Connects ArticleSettingActivity's switch field and click handler to the views found in source,
 * and undoes that link later. bind casts the required switch view into target.isRecommandSb and
 * attaches a debouncing listener to the delete row that forwards clicks to target.onClick. The
 * returned unbinder keeps that row so that unbind can null the field and detach the listener.
 */
package com.app.ui.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ArticleSettingActivity$$ViewBinder<T extends ArticleSettingActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ArticleSettingActivity$$ViewBinder.ArticleSettingUnbinder<T>  viewBinder = createUnbinder(target);
    View view;
    target.isRecommandSb = finder.castView((View)finder.findRequiredView(source, R.id.is_recommand_sb, "field 'isRecommandSb'"), R.id.is_recommand_sb, "field 'isRecommandSb'");
    // The row is stored in the unbinder because the target has no field for it, and clearViews
    // needs it to remove the listener.
    view = (View)finder.findRequiredView(source, R.id.article_detele_rt, "method 'onClick'");
    viewBinder.view = view;
    view.setOnClickListener(new  butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    return viewBinder;
  }

  protected ArticleSettingActivity$$ViewBinder.ArticleSettingUnbinder<T> createUnbinder(T target) {
    return new ArticleSettingActivity$$ViewBinder.ArticleSettingUnbinder(target);
  }

  protected static class ArticleSettingUnbinder<T extends ArticleSettingActivity> implements Unbinder {
    private T target;

    View view;

    protected ArticleSettingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.isRecommandSb = null;

      view.setOnClickListener(null);
    }
  }
}
