/*
 * Binds the views of one consult video row into a ConsultVideoAdapter.ViewHolder and later clears
 * them. bind looks up each required view in the source by resource id through the Finder, casts it
 * to the field's type and stores it on the target, then returns an InnerUnbinder holding that
 * target. unbind nulls every bound field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.app.ui.adapter.consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class ConsultVideoAdapter$ViewHolder$$ViewBinder<T extends ConsultVideoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed along so a failed lookup or cast can report which binding
    // broke.
    view = finder.findRequiredView(source, R.id.consult_tpye_tv, "field 'consultTpyeTv'");
    target.consultTpyeTv = finder.castView(view, R.id.consult_tpye_tv, "field 'consultTpyeTv'");
    view = finder.findRequiredView(source, R.id.video_item_time_tv, "field 'videoItemTimeTv'");
    target.videoItemTimeTv = finder.castView(view, R.id.video_item_time_tv, "field 'videoItemTimeTv'");
    view = finder.findRequiredView(source, R.id.video_item_desc_tv, "field 'videoItemDescTv'");
    target.videoItemDescTv = finder.castView(view, R.id.video_item_desc_tv, "field 'videoItemDescTv'");
    view = finder.findRequiredView(source, R.id.video_userhead_iv, "field 'videoUserheadIv'");
    target.videoUserheadIv = finder.castView(view, R.id.video_userhead_iv, "field 'videoUserheadIv'");
    view = finder.findRequiredView(source, R.id.video_username_tv, "field 'videoUsernameTv'");
    target.videoUsernameTv = finder.castView(view, R.id.video_username_tv, "field 'videoUsernameTv'");
    view = finder.findRequiredView(source, R.id.video_staute_tv, "field 'videoStauteTv'");
    target.videoStauteTv = finder.castView(view, R.id.video_staute_tv, "field 'videoStauteTv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // emptyView is declared as a plain View, so the found view is stored without a cast.
    target.emptyView = view;
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultVideoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target is the only record that unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Must null exactly the fields that bind set, or the holder keeps references to the row's
     * views.
     */
    protected void unbindViews(T target) {
      target.consultTpyeTv = null;
      target.videoItemTimeTv = null;
      target.videoItemDescTv = null;
      target.videoUserheadIv = null;
      target.videoUsernameTv = null;
      target.videoStauteTv = null;
      target.emptyView = null;
    }
  }
}
