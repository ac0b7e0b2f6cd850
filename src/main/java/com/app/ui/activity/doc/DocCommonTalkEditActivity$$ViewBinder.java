/*
 * Connects a DocCommonTalkEditActivity to its layout by finding the phrase input by ID and storing
 * it in talkContentEd. The returned unbinder nulls that field once and throws if it is asked
 * again.
 */
package com.app.ui.activity.doc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.countnum.CountNumImportView;

public class DocCommonTalkEditActivity$$ViewBinder<T extends DocCommonTalkEditActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks talk_content_ed, so the field is set whenever
    // bind returns.
    view = finder.findRequiredView(source, R.id.talk_content_ed, "field 'talkContentEd'");
    target.talkContentEd = finder.castView(view, R.id.talk_content_ed, "field 'talkContentEd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DocCommonTalkEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.talkContentEd = null;
    }
  }
}
