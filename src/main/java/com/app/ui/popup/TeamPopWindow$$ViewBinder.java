/*
 * Binds a TeamPopWindow's team name text and team list to the views with ids team_name_tv and
 * team_rv inside source, failing if either is missing or of the wrong type. No listeners are
 * attached, so unbind only nulls those two fields on the target, and a second unbind throws.
 */
package com.app.ui.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class TeamPopWindow$$ViewBinder<T extends TeamPopWindow> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.teamNameTv = finder.castView(finder.findRequiredView(source, R.id.team_name_tv, "field 'teamNameTv'"), R.id.team_name_tv, "field 'teamNameTv'");
    target.teamRv = finder.castView(finder.findRequiredView(source, R.id.team_rv, "field 'teamRv'"), R.id.team_rv, "field 'teamRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TeamPopWindow> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the already-unbound marker, since it is set to null after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.teamNameTv = null;
      target.teamRv = null;
    }
  }
}
