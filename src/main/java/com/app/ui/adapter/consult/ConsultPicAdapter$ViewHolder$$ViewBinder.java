/*
 * Binds the ten views of a ConsultPicAdapter.ViewHolder through ButterKnife. bind looks up each
 * required view in the source by id, casts it to the field's type, stores it in the target, and
 * returns an unbinder. Calling unbind on that unbinder sets the same ten fields to null so the
 * holder no longer refers to the layout, and a second call fails. The field names in the
 * description strings appear in ButterKnife's error messages when a view is missing or has the
 * wrong type.
 */
package com.app.ui.adapter.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.recycleview.UntouchRecycleView;
import com.gj.doctor.R;

public class ConsultPicAdapter$ViewHolder$$ViewBinder<T extends ConsultPicAdapter.ViewHolder>
    implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the source view, so every id here must exist
   * in the row layout that the ViewHolder is bound to.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so it can later release
    // exactly these fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.consult_tpye_tv, "field 'consultTpyeTv'");
    target.consultTpyeTv = finder.castView(view, R.id.consult_tpye_tv, "field 'consultTpyeTv'");
    view = finder.findRequiredView(source, R.id.video_item_time_tv, "field 'videoItemTimeTv'");
    target.videoItemTimeTv = finder.castView(view, R.id.video_item_time_tv, "field 'videoItemTimeTv'");
    view = finder.findRequiredView(source, R.id.video_staute_tv, "field 'videoStauteTv'");
    target.videoStauteTv = finder.castView(view, R.id.video_staute_tv, "field 'videoStauteTv'");
    view = finder.findRequiredView(source, R.id.reply_num_tv, "field 'replyNumTv'");
    target.replyNumTv = finder.castView(view, R.id.reply_num_tv, "field 'replyNumTv'");
    view = finder.findRequiredView(source, R.id.team_price_tv, "field 'teamPriceTv'");
    target.teamPriceTv = finder.castView(view, R.id.team_price_tv, "field 'teamPriceTv'");
    view = finder.findRequiredView(source, R.id.img_rv, "field 'imgRv'");
    target.imgRv = finder.castView(view, R.id.img_rv, "field 'imgRv'");
    view = finder.findRequiredView(source, R.id.consult_detail_ll, "field 'consultDetailLl'");
    target.consultDetailLl = finder.castView(view, R.id.consult_detail_ll, "field 'consultDetailLl'");
    view = finder.findRequiredView(source, R.id.consult_med_long_tv, "field 'consultMedLongTv'");
    target.consultMedLongTv = finder.castView(view, R.id.consult_med_long_tv, "field 'consultMedLongTv'");
    view = finder.findRequiredView(source, R.id.consult_med_det_tv, "field 'consultMedDetTv'");
    target.consultMedDetTv = finder.castView(view, R.id.consult_med_det_tv, "field 'consultMedDetTv'");
    view = finder.findRequiredView(source, R.id.consult_help_tv, "field 'consultHelpTv'");
    target.consultHelpTv = finder.castView(view, R.id.consult_help_tv, "field 'consultHelpTv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also releases their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsultPicAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so a repeated call throws instead of touching a
      // holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target= null;
    }

    /**
     * Must set to null every field that bind assigns; a view added to bind but not here would stay
     * referenced after unbind.
     */
    protected void releaseViews(T target) {
      target.consultTpyeTv = null;
      target.videoItemTimeTv = null;
      target.videoStauteTv = null;
      target.replyNumTv = null;
      target.teamPriceTv = null;
      target.imgRv = null;
      target.consultDetailLl = null;
      target.consultMedLongTv = null;
      target.consultMedDetTv = null;
      target.consultHelpTv = null;
    }
  }
}
