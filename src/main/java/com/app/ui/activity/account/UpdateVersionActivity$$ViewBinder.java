/*
 * Binds UpdateVersionActivity's two version text views and its update button to the views found in
 * the source by resource id, and sends button clicks to the activity's onClick. bind returns an
 * InnerUnbinder that keeps the button view so it can later detach the listener and null the
 * fields. unbind works once; a second call throws IllegalStateException.
 */
package com.app.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class UpdateVersionActivity$$ViewBinder<T extends com.app.ui.activity.account.UpdateVersionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory and must exist before the clickable view is
    // stored in it below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.version_oldTv = finder.castView(finder.findRequiredView(source, R.id.version_old_tv, "field 'version_oldTv'"), R.id.version_old_tv, "field 'version_oldTv'");
    target.version_newTv = finder.castView(finder.findRequiredView(source, R.id.version_new_tv, "field 'version_newTv'"), R.id.version_new_tv, "field 'version_newTv'");
    // The button is looked up once and used for both the field and the listener; a missing id
    // makes findRequiredView throw, naming the field and method from this description.
    View view = finder.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = finder.castView(view, R.id.update_btn, "field 'updateBtn'");
    // Kept in the unbinder because updateBtn is nulled on unbind, and the listener still has to be
    // removed from this same view.
    unbinder.clickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.account.UpdateVersionActivity> implements Unbinder {
    private T target;
    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind fails instead of touching
      // nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");;
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.version_oldTv = null;
      target.version_newTv = null;
      clickView.setOnClickListener(null);
      target.updateBtn = null;
    }
  }
}
