/*
 * Connects DocNewArtActivity to its layout. bind looks up four required views and stores them in
 * the activity's fields. It then attaches debounced click listeners to three more views, and all
 * three forward to the activity's onClick(View). Those three clickable views are kept in an
 * InnerUnbinder, so unbind can later null the four fields and remove the listeners; unbind may run
 * at most once per bind.
 */
package com.app.ui.activity.doc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class DocNewArtActivity$$ViewBinder<T extends DocNewArtActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, and
    // castView converts the view to the field's declared type.
    target.departmentTypeLin = finder.castView(finder.<View>findRequiredView(source, R.id.department_type_lin, "field 'departmentTypeLin'"), R.id.department_type_lin, "field 'departmentTypeLin'");
    target.selectPublicTypeTv = finder.castView(finder.<View>findRequiredView(source, R.id.select_public_type_tv, "field 'selectPublicTypeTv'"), R.id.select_public_type_tv, "field 'selectPublicTypeTv'");
    target.artRv = finder.castView(finder.<View>findRequiredView(source, R.id.art_rv, "field 'artRv'"), R.id.art_rv, "field 'artRv'");
    target.filterContainer = finder.castView(finder.<View>findRequiredView(source, R.id.filter_container, "field 'filterContainer'"), R.id.filter_container, "field 'filterContainer'");
    view = finder.findRequiredView(source, R.id.search_lt, "method 'onClick'");
    unbinder.searchLtView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dept_lt, "method 'onClick'");
    unbinder.deptLtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.public_type_ll, "method 'onClick'");
    unbinder.publicTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DocNewArtActivity> implements Unbinder {
    private T target;

    View searchLtView;

    View deptLtView;

    View publicTypeLlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails instead of
      // clearing an activity that is no longer bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.departmentTypeLin = null;
      target.selectPublicTypeTv = null;
      target.artRv = null;
      target.filterContainer = null;
      searchLtView.setOnClickListener(null);
      deptLtView.setOnClickListener(null);
      publicTypeLlView.setOnClickListener(null);
    }
  }
}
