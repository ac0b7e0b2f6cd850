/*
 * Butter Knife binding code for CheckVerifyDetailsAdapter.ViewHolder. bind finds no_tv, project_tv
 * and result_tv in the source view, casts them into the holder's fields and returns an unbinder
 * that nulls those fields again. A missing id makes findRequiredView fail with a message naming
 * the field.
 */
package com.app.ui.adapter.check;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class CheckVerifyDetailsAdapter$ViewHolder$$ViewBinder<T extends CheckVerifyDetailsAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.noTv = finder.castView((View) finder.findRequiredView(source, R.id.no_tv, "field 'noTv'"), R.id.no_tv, "field 'noTv'");
    target.projectTv = finder.castView((View) finder.findRequiredView(source, R.id.project_tv, "field 'projectTv'"), R.id.project_tv, "field 'projectTv'");
    target.resultTv = finder.castView((View) finder.findRequiredView(source, R.id.result_tv, "field 'resultTv'"), R.id.result_tv, "field 'resultTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheckVerifyDetailsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws IllegalStateException, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.noTv = null;
      target.projectTv = null;
      target.resultTv = null;
    }
  }
}
