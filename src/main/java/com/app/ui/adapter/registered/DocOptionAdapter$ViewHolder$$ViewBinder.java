/*
 * Fills the eight view fields of a DocOptionAdapter.ViewHolder from its row view. Each required
 * view is found by id. The typed fields are cast to their declared types, while the two line
 * fields take the plain View as found. The returned unbinder nulls all eight fields and accepts
 * only one call. The quoted field names describe a view that cannot be found.
 */
package com.app.ui.adapter.registered;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DocOptionAdapter$ViewHolder$$ViewBinder<T extends DocOptionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_iv, "field 'userIv'");
    target.userIv = finder.castView(view, R.id.user_iv, "field 'userIv'");
    view = finder.findRequiredView(source, R.id.user_other_tv, "field 'userOtherTv'");
    target.userOtherTv = finder.castView(view, R.id.user_other_tv, "field 'userOtherTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.user_hos_tv, "field 'userHosTv'");
    target.userHosTv = finder.castView(view, R.id.user_hos_tv, "field 'userHosTv'");
    view = finder.findRequiredView(source, R.id.user_goods_tv, "field 'userGoodsTv'");
    target.userGoodsTv = finder.castView(view, R.id.user_goods_tv, "field 'userGoodsTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // line1V and line2V are declared as View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line_1_v, "field 'line1V'");
    target.line1V = view;
    view = finder.findRequiredView(source, R.id.line_2_v, "field 'line2V'");
    target.line2V = view;
    return unbinder;
  }

  /**
   * This is a separate step so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DocOptionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears every field that bind set, so the holder no longer refers to the row's views.
     */
    protected void unbindViews(T target) {
      target.userIv = null;
      target.userOtherTv = null;
      target.nameTv = null;
      target.userHosTv = null;
      target.userGoodsTv = null;
      target.titleTv = null;
      target.line1V = null;
      target.line2V = null;
    }
  }
}
