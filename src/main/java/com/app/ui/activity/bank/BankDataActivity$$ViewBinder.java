/*
 * Wires the bank-card screen's layout views into the activity's fields and sends clicks on seven
 * views to the activity's single onClick method. bind looks up each view by id through the Finder,
 * casts it into the matching field, and for every clickable view also records the raw view in the
 * returned unbinder. unbind undoes this exactly once: it clears those listeners, nulls the fields
 * and drops the target, so a second call throws.
 */
package com.app.ui.activity.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

// Generated code from Butter Knife. Do not modify!
public class BankDataActivity$$ViewBinder<T extends BankDataActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, and the quoted description names the field or method so that a
   * missing id can be reported by name.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.bankUserNameEt = finder.castView(finder.findRequiredView(source, R.id.bank_user_name_et, "field 'bankUserNameEt'"), R.id.bank_user_name_et, "field 'bankUserNameEt'");
    target.bankNameEt = finder.castView(finder.findRequiredView(source, R.id.bank_name_et, "field 'bankNameEt'"), R.id.bank_name_et, "field 'bankNameEt'");
    target.bankNameBranchEt = finder.castView(finder.findRequiredView(source, R.id.bank_name_branch_et, "field 'bankNameBranchEt'"), R.id.bank_name_branch_et, "field 'bankNameBranchEt'");
    target.bankNumberEt = finder.castView(finder.findRequiredView(source, R.id.bank_number_et, "field 'bankNumberEt'"), R.id.bank_number_et, "field 'bankNumberEt'");
    // The local view is reused because one lookup feeds three things: the casted field, the
    // unbinder slot and the click listener.
    view = finder.findRequiredView(source, R.id.bank_id_front_iv, "field 'bankAIv' and method 'onClick'");
    target.bankAIv = finder.castView(view, R.id.bank_id_front_iv, "field 'bankAIv'");
    // The view is kept in the unbinder so that unbindFields can remove its listener even after the
    // activity field has been nulled.
    unbinder.frontImageView = view;
    // Each clickable view gets its own debouncing listener, and all of them forward to the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankLoadingATv = finder.castView(finder.findRequiredView(source, R.id.bank_front_loading_tv, "field 'bankLoadingATv'"), R.id.bank_front_loading_tv, "field 'bankLoadingATv'");
    view = finder.findRequiredView(source, R.id.bank_id_front_update_iv, "field 'bankUpdateAIv' and method 'onClick'");
    target.bankUpdateAIv = finder.castView(view, R.id.bank_id_front_update_iv, "field 'bankUpdateAIv'");
    unbinder.frontUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_front_add_iv, "field 'bankAddAIv' and method 'onClick'");
    target.bankAddAIv = finder.castView(view, R.id.bank_front_add_iv, "field 'bankAddAIv'");
    unbinder.frontAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_id_contrary_iv, "field 'bankBIv' and method 'onClick'");
    target.bankBIv = finder.castView(view, R.id.bank_id_contrary_iv, "field 'bankBIv'");
    unbinder.backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankLoadingBTv = finder.castView(finder.findRequiredView(source, R.id.bank_contrary_loading_tv, "field 'bankLoadingBTv'"), R.id.bank_contrary_loading_tv, "field 'bankLoadingBTv'");
    view = finder.findRequiredView(source, R.id.bank_id_contrary_update_iv, "field 'bankUpdateBIv' and method 'onClick'");
    target.bankUpdateBIv = finder.castView(view, R.id.bank_id_contrary_update_iv, "field 'bankUpdateBIv'");
    unbinder.backUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_contrary_add_iv, "field 'bankAddBIv' and method 'onClick'");
    target.bankAddBIv = finder.castView(view, R.id.bank_contrary_add_iv, "field 'bankAddBIv'");
    unbinder.backAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout has a click handler but no field, so the unbinder slot is the only reference
    // that is kept to it.
    view = finder.findRequiredView(source, R.id.bank_name_lt, "method 'onClick'");
    unbinder.nameLtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target together with the clicked views, so that unbinding does not depend on the
   * activity's fields still being set.
   */
  protected static class InnerUnbinder<T extends BankDataActivity> implements Unbinder {
    private T target;

    View frontImageView;

    View frontUpdateView;

    View frontAddView;

    View backImageView;

    View backUpdateView;

    View backAddView;

    View nameLtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran; it is cleared below only after the fields have
      // been reset.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Each listener is detached through the stored view before the matching field is nulled; the
     * text fields and loading labels have no listener to clear.
     */
    protected void unbindFields(T target) {
      target.bankUserNameEt = null;
      target.bankNameEt = null;
      target.bankNameBranchEt = null;
      target.bankNumberEt = null;
      frontImageView.setOnClickListener(null);
      target.bankAIv = null;
      target.bankLoadingATv = null;
      frontUpdateView.setOnClickListener(null);
      target.bankUpdateAIv = null;
      frontAddView.setOnClickListener(null);
      target.bankAddAIv = null;
      backImageView.setOnClickListener(null);
      target.bankBIv = null;
      target.bankLoadingBTv = null;
      backUpdateView.setOnClickListener(null);
      target.bankUpdateBIv = null;
      backAddView.setOnClickListener(null);
      target.bankAddBIv = null;
      nameLtView.setOnClickListener(null);
    }
  }
}
