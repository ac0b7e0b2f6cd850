/*
 * Binds the views and click handlers of the group-consultation data form onto its activity, and
 * later releases them. bind() looks up eight required views by id, casts each to its field's type
 * and stores it on the target. It then attaches click listeners to two more views, and both
 * forward to target.onClick. The returned InnerUnbinder keeps those two views so that unbind() can
 * remove their listeners as well as clear the fields. unbind() may run only once per binding.
 */
package com.app.ui.activity.consult.consultapply;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultGroupData2Activity$$ViewBinder<T extends ConsultGroupData2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the click views found further down can be
    // stored on it for later clean-up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that error; castView then converts the view to the field's declared type.
    target.groupBeforeEd = finder.castView(finder.findRequiredView(source, R.id.group_before_ed, "field 'groupBeforeEd'"), R.id.group_before_ed, "field 'groupBeforeEd'");
    target.groupContentEd = finder.castView(finder.findRequiredView(source, R.id.group_content_ed, "field 'groupContentEd'"), R.id.group_content_ed, "field 'groupContentEd'");
    target.groupPurposeEd = finder.castView(finder.findRequiredView(source, R.id.group_purpose_ed, "field 'groupPurposeEd'"), R.id.group_purpose_ed, "field 'groupPurposeEd'");
    target.groupHopeTimeEd = finder.castView(finder.findRequiredView(source, R.id.group_hopeTime_ed, "field 'groupHopeTimeEd'"), R.id.group_hopeTime_ed, "field 'groupHopeTimeEd'");
    target.layoutNs = finder.castView(finder.findRequiredView(source, R.id.layout_ns, "field 'layoutNs'"), R.id.layout_ns, "field 'layoutNs'");
    target.picRt = finder.castView(finder.findRequiredView(source, R.id.pic_rt, "field 'picRt'"), R.id.pic_rt, "field 'picRt'");
    target.picRv = finder.castView(finder.findRequiredView(source, R.id.pic_rv, "field 'picRv'"), R.id.pic_rv, "field 'picRv'");
    target.rvRt = finder.castView(finder.findRequiredView(source, R.id.rv_rt, "field 'rvRt'"), R.id.rv_rt, "field 'rvRt'");
    unbinder.uploadTvView = finder.findRequiredView(source, R.id.upload_tv_lt, "method 'onClick'");
    // The debouncing listener drops a repeated click that comes in before the previous one has
    // been dispatched, so one quick double tap cannot open the photo chooser twice.
    unbinder.uploadTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is routed to the same onClick as the one above, and the activity handles both ids
    // in one shared case.
    unbinder.upImageView = finder.findRequiredView(source, R.id.up_image_iv, "method 'onClick'");
    unbinder.upImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConsultGroupData2Activity> implements Unbinder {
    private T target;

    View uploadTvView;

    View upImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes a second call fail here instead of
      // touching cleared fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.groupBeforeEd = null;
      target.groupContentEd = null;
      target.groupPurposeEd = null;
      target.groupHopeTimeEd = null;
      target.layoutNs = null;
      target.picRt = null;
      target.picRv = null;
      target.rvRt = null;

      // The activity holds no reference to these two views, so their listeners can only be removed
      // through the copies kept on this unbinder.
      uploadTvView.setOnClickListener(null);
      upImageView.setOnClickListener(null);
    }
  }
}
