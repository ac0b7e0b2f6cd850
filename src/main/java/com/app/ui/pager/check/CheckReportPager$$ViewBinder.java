/*
 * Binds a CheckReportPager's list and empty-state views and routes list item clicks to the pager's
 * onItemClick with the clicked position. The list view is also kept in the InnerUnbinder so unbind
 * can remove its item listener before clearing both target fields. The target is nulled after the
 * first unbind, so a second call throws.
 */
package com.app.ui.pager.check;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class CheckReportPager$$ViewBinder<T extends CheckReportPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv' and method 'onItemClick'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.emptyRl = finder.castView(finder.findRequiredView(source, R.id.empty_rl, "field 'emptyRl'"), R.id.empty_rl, "field 'emptyRl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckReportPager> implements Unbinder {
    private T target;

    View listView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * The item listener is removed through the stored view, since the target's lv field is nulled
     * right after.
     */
    protected void unbindViews(T target) {
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.lv = null;
      target.emptyRl = null;
    }
  }
}
