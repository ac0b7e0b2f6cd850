/*
 * Connects DocQrCodeActivity to its layout. bind stores six required views in the activity's
 * fields and attaches a debounced listener to the share text, which calls the activity's
 * no-argument onClick. The share view is kept in the InnerUnbinder so unbind can remove that
 * listener and null every field, once per bind.
 */
package com.app.ui.activity.doc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class DocQrCodeActivity$$ViewBinder<T extends DocQrCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.docQrCodeRl = finder.castView(finder.<View>findRequiredView(source, R.id.doc_qr_code_rl, "field 'docQrCodeRl'"), R.id.doc_qr_code_rl, "field 'docQrCodeRl'");
    target.docQrIv = finder.castView(finder.<View>findRequiredView(source, R.id.doc_qr_iv, "field 'docQrIv'"), R.id.doc_qr_iv, "field 'docQrIv'");
    // One lookup serves both the shareQrTv field and the click binding, so its description names
    // both.
    View view = finder.findRequiredView(source, R.id.share_qr_tv, "field 'shareQrTv' and method 'onClick'");
    target.shareQrTv = finder.castView(view, R.id.share_qr_tv, "field 'shareQrTv'");
    // Held by the unbinder so the listener can be removed without relying on the activity's field.
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to the parameterless onClick, which opens the share popup.
        target.onClick();
      }
    });
    target.wechatQrIv = finder.castView(finder.<View>findRequiredView(source, R.id.wechat_qr_iv, "field 'wechatQrIv'"), R.id.wechat_qr_iv, "field 'wechatQrIv'");
    target.appQrTextTv = finder.castView(finder.<View>findRequiredView(source, R.id.app_qr_text_tv, "field 'appQrTextTv'"), R.id.app_qr_text_tv, "field 'appQrTextTv'");
    target.weichatQrTextTv = finder.castView(finder.<View>findRequiredView(source, R.id.weichat_qr_text_tv, "field 'weichatQrTextTv'"), R.id.weichat_qr_text_tv, "field 'weichatQrTextTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DocQrCodeActivity> implements Unbinder {
    private T target;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already null and fails, so each unbinder clears its
      // bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.docQrCodeRl = null;
      target.docQrIv = null;
      shareView.setOnClickListener(null);
      target.shareQrTv = null;
      target.wechatQrIv = null;
      target.appQrTextTv = null;
      target.weichatQrTextTv = null;
    }
  }
}
