/*
 * Binds OfficesOptionActivity's two list views, the group list and the item list, by id and
 * returns an unbinder that nulls both. The unbinder clears its target after the first unbind, so a
 * second call throws IllegalStateException.
 */
package com.app.ui.activity.registered;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class OfficesOptionActivity$$ViewBinder<T extends OfficesOptionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both lists are required. A missing id makes findRequiredView fail, and the error names the
    // field.
    target.groupLv = finder.castView(finder.findRequiredView(source, R.id.group_lv, "field 'groupLv'"), R.id.group_lv, "field 'groupLv'");
    target.itemsLv = finder.castView(finder.findRequiredView(source, R.id.items_lv, "field 'itemsLv'"), R.id.items_lv, "field 'itemsLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OfficesOptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.groupLv = null;
      target.itemsLv = null;
    }
  }
}
