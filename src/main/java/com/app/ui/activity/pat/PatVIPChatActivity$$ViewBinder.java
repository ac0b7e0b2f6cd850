/*
 * Binds the chat screen's message list, keyboard layout and VIP banner by view id into the
 * activity's fields, and sends banner clicks to the activity's onClick. bind returns an unbinder
 * that keeps the banner view, so unbind can detach its click listener and null all three fields.
 */
package com.app.ui.activity.pat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListViewCustom;

public class PatVIPChatActivity$$ViewBinder<T extends PatVIPChatActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.chatLv = finder.castView(finder.findRequiredView(source, R.id.list_lv, "field 'chatLv'"), R.id.list_lv, "field 'chatLv'");
    target.chatKeyboardLayout = finder.castView(finder.findRequiredView(source, R.id.chat_keyboard_layout, "field 'chatKeyboardLayout'"), R.id.chat_keyboard_layout, "field 'chatKeyboardLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.top_vip_tv, "field 'topVipTv' and method 'onClick'");
    target.topVipTv = finder.castView(view, R.id.top_vip_tv, "field 'topVipTv'");
    // Kept only so clearFields can detach the listener later.
    unbinder.clickedView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends PatVIPChatActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.chatLv = null;
      target.chatKeyboardLayout = null;

      clickedView.setOnClickListener(null);
      target.topVipTv = null;
    }
  }
}
