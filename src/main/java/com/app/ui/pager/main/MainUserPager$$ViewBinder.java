/*
 * Wires a MainUserPager to its inflated layout. bind looks up each view by id and stores it in the
 * pager's package-visible field. For each clickable view it also installs a debouncing listener
 * that forwards to the pager's single onClick. The returned InnerUnbinder keeps its own reference
 * to every view that got a listener, including five views the pager has no field for. That lets
 * unbind later detach every listener and null every field that bind filled. bind must run before
 * anything reads those fields, and each unbinder can be unbound once.
 */
package com.app.ui.pager.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

/**
 * T is bounded by MainUserPager so the binder can assign that class's fields and call its onClick
 * directly; a subclass of the pager reuses the same bindings.
 */
public class MainUserPager$$ViewBinder<T extends MainUserPager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'userHeadIv' and method 'onClick'");
    target.userHeadIv = finder.castView(view, R.id.user_head_iv, "field 'userHeadIv'");
    // Recorded in the unbinder because clearViews needs the view itself to remove the listener,
    // not only the pager field it nulls.
    unbinder.headIvView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, and
    // doClick receives the clicked view, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sign_iv, "field 'userSignIv' and method 'onClick'");
    target.userSignIv = finder.castView(view, R.id.user_sign_iv, "field 'userSignIv'");
    unbinder.signIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text views are display-only: each gets a field but no listener, and therefore no
    // entry in the unbinder.
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_post_tv, "field 'userPostTv'");
    target.userPostTv = finder.castView(view, R.id.user_post_tv, "field 'userPostTv'");
    view = finder.findRequiredView(source, R.id.user_hos_tv, "field 'userHosTv'");
    target.userHosTv = finder.castView(view, R.id.user_hos_tv, "field 'userHosTv'");
    view = finder.findRequiredView(source, R.id.user_work_tv, "field 'userWorkTv'");
    target.userWorkTv = finder.castView(view, R.id.user_work_tv, "field 'userWorkTv'");
    view = finder.findRequiredView(source, R.id.user_namecard_tv, "field 'usernameCardTv' and method 'onClick'");
    target.usernameCardTv = finder.castView(view, R.id.user_namecard_tv, "field 'usernameCardTv'");
    unbinder.namecardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_myarticle_tv, "field 'userMyarticleTv' and method 'onClick'");
    target.userMyarticleTv = finder.castView(view, R.id.user_myarticle_tv, "field 'userMyarticleTv'");
    unbinder.myarticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_income_tv, "field 'userIncomeTv' and method 'onClick'");
    target.userIncomeTv = finder.castView(view, R.id.user_income_tv, "field 'userIncomeTv'");
    unbinder.incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_evaluate_tv, "field 'userEvaluateTv' and method 'onClick'");
    target.userEvaluateTv = finder.castView(view, R.id.user_evaluate_tv, "field 'userEvaluateTv'");
    unbinder.evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_Instructions_tv, "field 'userInstructionsTv' and method 'onClick'");
    target.userInstructionsTv = finder.castView(view, R.id.user_Instructions_tv, "field 'userInstructionsTv'");
    unbinder.instructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_head_rt, "field 'userHeadRt' and method 'onClick'");
    target.userHeadRt = finder.castView(view, R.id.user_head_rt, "field 'userHeadRt'");
    unbinder.headRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also display-only, so nothing is kept in the unbinder for it.
    view = finder.findRequiredView(source, R.id.version_tv, "field 'versionTv'");
    target.versionTv = finder.castView(view, R.id.version_tv, "field 'versionTv'");
    view = finder.findRequiredView(source, R.id.user_prescription_tv, "field 'userPrescriptionTv' and method 'onClick'");
    target.userPrescriptionTv = finder.castView(view, R.id.user_prescription_tv, "field 'userPrescriptionTv'");
    unbinder.prescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sign_tv, "field 'userSignTv' and method 'onClick'");
    target.userSignTv = finder.castView(view, R.id.user_sign_tv, "field 'userSignTv'");
    unbinder.signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only, with no pager field, so the description names
    // just the method and the unbinder's reference is the only handle used to clear their
    // listeners.
    view = finder.findRequiredView(source, R.id.user_accountAbout_tv, "method 'onClick'");
    unbinder.accountAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_checkversion_tv, "method 'onClick'");
    unbinder.checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_exit_rl, "method 'onClick'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_inform_tv, "method 'onClick'");
    unbinder.informView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_promotion_tv, "method 'onClick'");
    unbinder.promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each anonymous listener captures target, so until unbind runs the views keep the pager
    // reachable; the caller must hold this unbinder to release them.
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own InnerUnbinder, for example one whose
   * clearViews also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the fifteen views that received listeners; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MainUserPager> implements Unbinder {
    private T target;

    View headIvView;

    View signIvView;

    View namecardView;

    View myarticleView;

    View incomeView;

    View evaluateView;

    View instructionsView;

    View headRtView;

    View prescriptionView;

    View signView;

    View accountAboutView;

    View checkVersionView;

    View exitView;

    View informView;

    View promotionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Clears in the same order bind assigned. The last five views have no target field, so only
     * their listeners are removed.
     */
    protected void clearViews(T target) {
      headIvView.setOnClickListener(null);
      target.userHeadIv = null;
      signIvView.setOnClickListener(null);
      target.userSignIv = null;
      target.userNameTv = null;
      target.userPostTv = null;
      target.userHosTv = null;
      target.userWorkTv = null;
      namecardView.setOnClickListener(null);
      target.usernameCardTv = null;
      myarticleView.setOnClickListener(null);
      target.userMyarticleTv = null;
      incomeView.setOnClickListener(null);
      target.userIncomeTv = null;
      evaluateView.setOnClickListener(null);
      target.userEvaluateTv = null;
      instructionsView.setOnClickListener(null);
      target.userInstructionsTv = null;
      headRtView.setOnClickListener(null);
      target.userHeadRt = null;
      target.versionTv = null;
      prescriptionView.setOnClickListener(null);
      target.userPrescriptionTv = null;
      signView.setOnClickListener(null);
      target.userSignTv = null;
      accountAboutView.setOnClickListener(null);
      checkVersionView.setOnClickListener(null);
      exitView.setOnClickListener(null);
      informView.setOnClickListener(null);
      promotionView.setOnClickListener(null);
    }
  }
}
