/*
 * Binds AddArtImageActivity's three layout fields to views found by id in the source. It also
 * routes clicks on the two upload views to onViewClicked through debounced listeners. The returned
 * InnerUnbinder keeps the clicked views so that unbind can null the fields and detach the
 * listeners, and it can be used only once.
 */
package com.app.ui.activity.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class AddArtImageActivity$$ViewBinder<T extends com.app.ui.activity.article.AddArtImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each click view can be recorded on it as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rootLl = finder.castView(finder.findRequiredView(source, R.id.root_ll, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'");
    target.picRl = finder.castView(finder.findRequiredView(source, R.id.pic_rt, "field 'picRl'"), R.id.pic_rt, "field 'picRl'");
    target.imagesLl = finder.castView(finder.findRequiredView(source, R.id.images_ll, "field 'imagesLl'"), R.id.images_ll, "field 'imagesLl'");
    View view;
    view = finder.findRequiredView(source, R.id.up_image_iv, "method 'onViewClicked'");
    // Kept so that clearFields can remove this listener later.
    unbinder.upImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_tv_lt, "method 'onViewClicked'");
    unbinder.uploadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.app.ui.activity.article.AddArtImageActivity> implements Unbinder {
    private T target;

    View upImageView;

    View uploadTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rootLl = null;
      target.picRl = null;
      target.imagesLl = null;

      upImageView.setOnClickListener(null);
      uploadTvView.setOnClickListener(null);
    }
  }
}
