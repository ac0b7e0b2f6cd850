/*
 * Binds the tab strip, the page view and the open-service strip of the picture consultation screen
 * to their fields through ButterKnife. It also routes clicks on the strip to the activity's
 * onClick. The returned unbinder holds the strip view so that unbinding can remove that listener
 * as well as null the three fields, and it can be used only once.
 */
package com.app.ui.activity.consult.pager;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;
import com.app.ui.view.ViewPagerNotSlide;

public class ConsultPicActivity$$ViewBinder<T extends ConsultPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.view_pager_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.open_warn_lt, "field 'openWarnLt' and method 'onClick'");
    target.openWarnLt = finder.castView(view, R.id.open_warn_lt, "field 'openWarnLt'");
    // Kept on the unbinder because clearFields needs the view itself to detach its listener.
    unbinder.openWarnView = view;
    // The debouncing listener passes the click on to onClick with the clicked view, so the id
    // switch there sees open_warn_lt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultPicActivity> implements Unbinder {
    private T target;

    View openWarnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.indicator = null;
      target.viewPager = null;

      // Detaching the listener drops its reference to the activity before the field is nulled.
      openWarnView.setOnClickListener(null);
      target.openWarnLt = null;
    }
  }
}
