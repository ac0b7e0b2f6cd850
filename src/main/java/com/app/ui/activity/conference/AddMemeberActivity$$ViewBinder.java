/*
 * Wires AddMemeberActivity's views to its fields and click handling. bind finds each required view
 * by id and casts it into the matching activity field. It gives the select-all label, the search
 * row and the finish button a DebouncingOnClickListener, and all three listeners forward to the
 * single target.onClick. The returned InnerUnbinder keeps those three clickable views so unbind
 * can detach their listeners and null the activity's fields. bind has to run after the content
 * view is set, and unbind may be called only once.
 */
package com.app.ui.activity.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

@SuppressWarnings("ALL")
public class AddMemeberActivity$$ViewBinder<T extends com.app.ui.activity.conference.AddMemeberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, ButterKnife throws here, and the quoted description names the
    // field and method in the message.
    view = finder.findRequiredView(source, R.id.all_check_cb, "field 'allCheckCb' and method 'onClick'");
    target.allCheckCb = finder.castView(view, R.id.all_check_cb, "field 'allCheckCb'");
    unbinder.allCheckView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.deptRv = finder.castView(finder.findRequiredView(source, R.id.dept_rv, "field 'deptRv'"), R.id.dept_rv, "field 'deptRv'");
    target.docRv = finder.castView(finder.findRequiredView(source, R.id.doc_rv, "field 'docRv'"), R.id.doc_rv, "field 'docRv'");
    target.contentRl = finder.castView(finder.findRequiredView(source, R.id.content_rl, "field 'contentRl'"), R.id.content_rl, "field 'contentRl'");
    view = finder.findRequiredView(source, R.id.search_rl, "method 'onClick'");
    unbinder.searchView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_finish_btn, "method 'onClick'");
    unbinder.selectFinishView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.conference.AddMemeberActivity> implements Unbinder {
    private T target;

    View allCheckView;

    View searchView;

    View selectFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only the views that got listeners are kept by the unbinder; the two RecyclerViews and the
     * layout are just dropped from the activity.
     */
    protected void unbindViews(T target) {
      allCheckView.setOnClickListener(null);
      target.allCheckCb = null;
      target.deptRv = null;
      target.docRv = null;
      target.contentRl = null;
      searchView.setOnClickListener(null);
      selectFinishView.setOnClickListener(null);
    }
  }
}
