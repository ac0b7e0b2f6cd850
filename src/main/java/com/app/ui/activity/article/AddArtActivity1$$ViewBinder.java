/*
 * Binds AddArtActivity1's views and click handlers. bind looks up the required title and list
 * views and assigns them to the activity. It then attaches a debouncing listener to each of four
 * add buttons, and each listener forwards to onViewClicked. The returned InnerUnbinder keeps the
 * button views so that unbind can detach their listeners and null the activity fields. unbind
 * works once and throws if it is called again.
 */
package com.app.ui.activity.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.countnum.CountNumImportView;

public class AddArtActivity1$$ViewBinder<T extends AddArtActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, putting the quoted description in
    // its message; castView then checks the view type.
    target.titleView = (CountNumImportView) finder.castView(finder.findRequiredView(source, R.id.add_content_ed, "field 'titleView'"), R.id.add_content_ed, "field 'titleView'");
    target.artRv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.art_rv, "field 'artRv'"), R.id.art_rv, "field 'artRv'");
    unbinder.addTextTv = finder.findRequiredView(source, R.id.add_text_tv, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession. All four
    // buttons share onViewClicked, which switches on the view id.
    unbinder.addTextTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.addImgTv = finder.findRequiredView(source, R.id.add_img_tv, "method 'onViewClicked'");
    unbinder.addImgTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.addVoiceTv = finder.findRequiredView(source, R.id.add_voice_tv, "method 'onViewClicked'");
    unbinder.addVoiceTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.addVideoTv = finder.findRequiredView(source, R.id.add_video_tv, "method 'onViewClicked'");
    unbinder.addVideoTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the button views itself because they are not fields of the activity, so their listeners
   * can still be removed on unbind.
   */
  protected static class InnerUnbinder<T extends AddArtActivity1> implements Unbinder {
    private T target;

    View addTextTv;

    View addImgTv;

    View addVoiceTv;

    View addVideoTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set to null after clearing, so a second unbind
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.titleView = null;
      target.artRv = null;
      addTextTv.setOnClickListener(null);
      addImgTv.setOnClickListener(null);
      addVoiceTv.setOnClickListener(null);
      addVideoTv.setOnClickListener(null);
    }
  }
}
