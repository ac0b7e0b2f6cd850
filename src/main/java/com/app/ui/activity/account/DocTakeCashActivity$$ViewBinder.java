/*
 * Binds the three views of DocTakeCashActivity from its layout into the activity's fields and
 * returns an unbinder that sets those fields back to null. bind looks up each id through the
 * Finder, which reports the named field if a required view is absent, and then casts the view to
 * the field's type. The returned InnerUnbinder keeps the target until unbind runs, and after that
 * a second unbind throws.
 */
package com.app.ui.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class DocTakeCashActivity$$ViewBinder<T extends DocTakeCashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through createUnbinder, so a subclass that overrides it can
    // supply its own clearViews.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.promptInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.prompt_info_tv, "field 'promptInfoTv'"), R.id.prompt_info_tv, "field 'promptInfoTv'");
    target.promptInfo2Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.prompt_info2_tv, "field 'promptInfo2Tv'"), R.id.prompt_info2_tv, "field 'promptInfo2Tv'");
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DocTakeCashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a repeated unbind fails here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.promptInfoTv = null;
      target.promptInfo2Tv = null;
      target.rv = null;
    }
  }
}
