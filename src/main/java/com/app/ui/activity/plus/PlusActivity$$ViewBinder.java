/*
 * Connects a PlusActivity to its layout: bind looks up each required view by id, casts it into the
 * activity's matching field, and routes five clickable views to the activity's single onClick. It
 * returns an InnerUnbinder that keeps those five click views and the target. Calling unbind on it
 * later nulls the fields and detaches the listeners. Unbind is valid only after bind and only
 * once.
 */
package com.app.ui.activity.plus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PlusActivity$$ViewBinder<T extends PlusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // If the id is missing from the layout, findRequiredView fails and its message names this
    // field. castView then casts to the field's declared type, so the layout view must match it;
    // for example, doc_remark_tv has to be an EditText.
    target.docIv = finder.castView(finder.findRequiredView(source, R.id.doc_iv, "field 'docIv'"), R.id.doc_iv, "field 'docIv'");
    target.docNameTv = finder.castView(finder.findRequiredView(source, R.id.doc_name_tv, "field 'docNameTv'"), R.id.doc_name_tv, "field 'docNameTv'");
    target.docTitleTv = finder.castView(finder.findRequiredView(source, R.id.doc_title_tv, "field 'docTitleTv'"), R.id.doc_title_tv, "field 'docTitleTv'");
    target.docHospitalTv = finder.castView(finder.findRequiredView(source, R.id.doc_hospital_tv, "field 'docHospitalTv'"), R.id.doc_hospital_tv, "field 'docHospitalTv'");
    target.docDeptTv = finder.castView(finder.findRequiredView(source, R.id.doc_dept_tv, "field 'docDeptTv'"), R.id.doc_dept_tv, "field 'docDeptTv'");
    target.plusTimeTv = finder.castView(finder.findRequiredView(source, R.id.plus_time_tv, "field 'plusTimeTv'"), R.id.plus_time_tv, "field 'plusTimeTv'");
    target.plusAmTv = finder.castView(finder.findRequiredView(source, R.id.plus_am_tv, "field 'plusAmTv'"), R.id.plus_am_tv, "field 'plusAmTv'");
    target.plusHospitalTv = finder.castView(finder.findRequiredView(source, R.id.plus_hospital_tv, "field 'plusHospitalTv'"), R.id.plus_hospital_tv, "field 'plusHospitalTv'");
    target.plusDeptTv = finder.castView(finder.findRequiredView(source, R.id.plus_dept_tv, "field 'plusDeptTv'"), R.id.plus_dept_tv, "field 'plusDeptTv'");
    target.docRemarkTv = finder.castView(finder.findRequiredView(source, R.id.doc_remark_tv, "field 'docRemarkTv'"), R.id.doc_remark_tv, "field 'docRemarkTv'");
    target.scrollvView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scrollvView'"), R.id.scroll_view, "field 'scrollvView'");
    target.plusHospitalEt = finder.castView(finder.findRequiredView(source, R.id.plus_hospital_et, "field 'plusHospitalEt'"), R.id.plus_hospital_et, "field 'plusHospitalEt'");
    target.plusDeptEt = finder.castView(finder.findRequiredView(source, R.id.plus_dept_et, "field 'plusDeptEt'"), R.id.plus_dept_et, "field 'plusDeptEt'");
    // Click views are kept on the unbinder, not the activity, because the activity has no fields
    // for them and unbindViews needs them to remove the listeners.
    unbinder.docPlusBtn = finder.findRequiredView(source, R.id.doc_plus_btn, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not reach onClick twice.
    unbinder.docPlusBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.plusTimeRl = finder.findRequiredView(source, R.id.plus_time_rl, "method 'onClick'");
    unbinder.plusTimeRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.plusAmRl = finder.findRequiredView(source, R.id.plus_am_rl, "method 'onClick'");
    unbinder.plusAmRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.plusHospitalRl = finder.findRequiredView(source, R.id.plus_hospital_rl, "method 'onClick'");
    unbinder.plusHospitalRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.plusDeptRl = finder.findRequiredView(source, R.id.plus_dept_rl, "method 'onClick'");
    unbinder.plusDeptRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a binder for a subclass can return its own unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what unbind needs: the target whose fields were set and the click views whose listeners
   * must be removed.
   */
  protected static class InnerUnbinder<T extends com.app.ui.activity.plus.PlusActivity> implements Unbinder {
    View docPlusBtn;

    View plusTimeRl;

    View plusAmRl;

    View plusHospitalRl;

    View plusDeptRl;

    /**
     * Non-null while bindings are live; set to null once unbind has run.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews finishes, so if unbindViews throws, target stays set.
      target = null;
    }

    /**
     * Nulling the fields drops the activity's references to the views. Removing the listeners
     * stops the views holding the anonymous listeners, which capture the target.
     */
    protected void unbindViews(T target) {
      target.docIv = null;
      target.docNameTv = null;
      target.docTitleTv = null;
      target.docHospitalTv = null;
      target.docDeptTv = null;
      target.plusTimeTv = null;
      target.plusAmTv = null;
      target.plusHospitalTv = null;
      target.plusDeptTv = null;
      target.docRemarkTv = null;
      target.scrollvView = null;
      target.plusHospitalEt = null;
      target.plusDeptEt = null;

      docPlusBtn.setOnClickListener(null);
      plusTimeRl.setOnClickListener(null);
      plusAmRl.setOnClickListener(null);
      plusHospitalRl.setOnClickListener(null);
      plusDeptRl.setOnClickListener(null);
    }
  }
}
