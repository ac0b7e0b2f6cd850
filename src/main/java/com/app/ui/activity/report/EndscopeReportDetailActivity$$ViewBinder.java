/*
 * Connects fourteen views of the endoscope report detail layout, thirteen text views and one
 * image, to the matching activity fields. It returns an unbinder that sets all fourteen back to
 * null. Each lookup is required, so the layout must already be inflated and contain every id. The
 * first missing or mistyped view aborts binding with an exception that names its field. The bind
 * list and the clear list must be edited together whenever a field is added or removed.
 */
package com.app.ui.activity.report;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class EndscopeReportDetailActivity$$ViewBinder<T extends EndscopeReportDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only once all fourteen assignments
    // succeed. If one lookup throws, the fields assigned before it stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.nameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.sourceTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'"), R.id.source_tv, "field 'sourceTv'");
    target.patAreaTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.pat_area_tv, "field 'patAreaTv'"), R.id.pat_area_tv, "field 'patAreaTv'");
    target.startTimeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv'"), R.id.start_time_tv, "field 'startTimeTv'");
    target.endTimeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv'"), R.id.end_time_tv, "field 'endTimeTv'");
    target.checkHosTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.check_hos_tv, "field 'checkHosTv'"), R.id.check_hos_tv, "field 'checkHosTv'");
    target.checkResultTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.check_result_tv, "field 'checkResultTv'"), R.id.check_result_tv, "field 'checkResultTv'");
    target.liveCheckTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.live_check_tv, "field 'liveCheckTv'"), R.id.live_check_tv, "field 'liveCheckTv'");
    target.jughTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.jugh_tv, "field 'jughTv'"), R.id.jugh_tv, "field 'jughTv'");
    target.adviceTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.advice_tv, "field 'adviceTv'"), R.id.advice_tv, "field 'adviceTv'");
    target.reportDocTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.report_doc_tv, "field 'reportDocTv'"), R.id.report_doc_tv, "field 'reportDocTv'");
    target.assistNameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.assist_name_tv, "field 'assistNameTv'"), R.id.assist_name_tv, "field 'assistNameTv'");
    target.reportDateTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.report_date_tv, "field 'reportDateTv'"), R.id.report_date_tv, "field 'reportDateTv'");
    // The only non-text view; it is cast to ImageView, so the element with this id must be an
    // ImageView or a subclass.
    target.changIv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.chang_iv, "field 'changIv'"), R.id.chang_iv, "field 'changIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EndscopeReportDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the stored target is null, so a repeated call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Mirrors the field list in bind; any field left out here keeps its view after unbinding.
     */
    protected void clearViews(T target) {
      target.nameTv = null;
      target.sourceTv = null;
      target.patAreaTv = null;
      target.startTimeTv = null;
      target.endTimeTv = null;
      target.checkHosTv = null;
      target.checkResultTv = null;
      target.liveCheckTv = null;
      target.jughTv = null;
      target.adviceTv = null;
      target.reportDocTv = null;
      target.assistNameTv = null;
      target.reportDateTv = null;
      target.changIv = null;
    }
  }
}
