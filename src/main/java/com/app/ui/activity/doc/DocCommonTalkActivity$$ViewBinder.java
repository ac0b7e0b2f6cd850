/*
 * Connects a DocCommonTalkActivity to its layout. bind finds the add-phrase text view and the
 * phrase list by ID, stores them in the activity's fields and routes clicks on the add view to
 * onViewClicked. The returned unbinder detaches that click listener, nulls both fields and refuses
 * a second call.
 */
package com.app.ui.activity.doc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class DocCommonTalkActivity$$ViewBinder<T extends DocCommonTalkActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.add_talk_tv, "field 'addTalkTv' and method 'onViewClicked'");
    target.addTalkTv = finder.castView(view, R.id.add_talk_tv, "field 'addTalkTv'");
    // The view is kept on the unbinder so unbindFields can remove the click listener without going
    // through the activity's field.
    unbinder.addTalkView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one, so a double tap opens one
    // editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.talk_rv, "field 'talkRv'");
    target.talkRv = finder.castView(view, R.id.talk_rv, "field 'talkRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DocCommonTalkActivity> implements Unbinder {
    private T target;

    View addTalkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      addTalkView.setOnClickListener(null);
      target.addTalkTv = null;
      target.talkRv = null;
    }
  }
}
