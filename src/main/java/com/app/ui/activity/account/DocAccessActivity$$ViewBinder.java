/*
 * Binds the nine views DocAccessActivity reads and writes and routes taps on its two tab views and
 * its back view to onClick. Each view comes from findRequiredView, so a missing id fails the whole
 * bind. The three clickable views are also kept on the unbinder so their listeners can be removed,
 * including back_tv, which has no activity field. Unbinding removes the listeners, nulls every
 * field and drops the target; a repeat call throws.
 */
package com.app.ui.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class DocAccessActivity$$ViewBinder<T extends DocAccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.docNameTv = finder.castView((View) finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'"), R.id.doc_name_tv, "field 'docNameTv'");
    target.docScoureRb = finder.castView((View) finder.findRequiredView(source, R.id.doc_Scoure_rb, "field 'docScoureRb'"), R.id.doc_Scoure_rb, "field 'docScoureRb'");
    View view;
    // One lookup serves both the conentAccessTv field and its click handler, so the same view is
    // reused for the cast, the unbinder reference and the listener.
    view = finder.findRequiredView(source, R.id.conent_access_tv, "field 'conentAccessTv' and method 'onClick'");
    target.conentAccessTv = finder.castView((View) view, R.id.conent_access_tv, "field 'conentAccessTv'");
    unbinder.conentAccessView = (View) view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier one has been handled,
    // which limits duplicate requests from rapid taps on a tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_access_tv, "field 'timeAccessTv' and method 'onClick'");
    target.timeAccessTv = finder.castView((View) view, R.id.time_access_tv, "field 'timeAccessTv'");
    unbinder.timeAccessView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.docEvaRv = finder.castView((View) finder.findRequiredView(source, R.id.doc_eva_rv, "field 'docEvaRv'"), R.id.doc_eva_rv, "field 'docEvaRv'");
    // castView uses the field's declared type, TextView, so the view under is_famousDoc_iv must be
    // a TextView or a subclass.
    target.isFamousDocIv = finder.castView((View) finder.findRequiredView(source, R.id.is_famousDoc_iv, "field 'isFamousDocIv'"), R.id.is_famousDoc_iv, "field 'isFamousDocIv'");
    target.docScoureTv = finder.castView((View) finder.findRequiredView(source, R.id.doc_Scoure_tv, "field 'docScoureTv'"), R.id.doc_Scoure_tv, "field 'docScoureTv'");
    target.docAvatarIv = finder.castView((View) finder.findRequiredView(source, R.id.doc_avatar_iv, "field 'docAvatarIv'"), R.id.doc_avatar_iv, "field 'docAvatarIv'");
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    // back_tv needs only a listener, so it is stored on the unbinder but never assigned to the
    // activity.
    view = finder.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    unbinder.backView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DocAccessActivity> implements Unbinder {
    private T target;

    View conentAccessView;

    View timeAccessView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the unbinder's own references, which stay valid after the
     * matching activity fields are nulled.
     */
    protected void unbindViews(T target) {
      target.docNameTv = null;
      target.docScoureRb = null;
      this.conentAccessView.setOnClickListener(null);
      target.conentAccessTv = null;
      this.timeAccessView.setOnClickListener(null);
      target.timeAccessTv = null;
      target.docEvaRv = null;
      target.isFamousDocIv = null;
      target.docScoureTv = null;
      target.docAvatarIv = null;
      target.titleTv = null;
      this.backView.setOnClickListener(null);
    }
  }
}
