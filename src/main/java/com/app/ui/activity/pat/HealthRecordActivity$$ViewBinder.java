/*
 * Connects HealthRecordActivity to its layout. bind looks up the list and swipe-refresh views by
 * id, casts them into the activity's fields, and wires the add-record button to the activity's
 * onClick. The returned InnerUnbinder keeps the activity and the button so that unbind can later
 * clear those fields and detach the listener.
 */
package com.app.ui.activity.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class HealthRecordActivity$$ViewBinder<T extends HealthRecordActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.add_record_btn, "method 'onClick'");
    // Kept so that releaseViews can remove the listener that is set on the next line.
    unbinder.clickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens only one add-record screen.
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

  protected static class InnerUnbinder<T extends HealthRecordActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.recyclerView = null;
      target.swipeLayout = null;

      clickView.setOnClickListener(null);
    }
  }
}
