/*
 * Wires ConsultMeetUpdateActivity's views: three EditText fields, the root LinearLayout and an
 * array of nine ImageViews are looked up in source and cast to their field types. The root and
 * each image view get a debounced click listener that forwards to target.onClick. The returned
 * InnerUnbinder keeps the clickable views so that unbind can detach their listeners and null the
 * activity's fields; it works once and then throws.
 */
package com.app.ui.activity.consult;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class ConsultMeetUpdateActivity$$ViewBinder<T extends ConsultMeetUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each click view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.doc_diagnosis_et, "field 'docDiagnosisEt'");
    target.docDiagnosisEt = (EditText) finder.castView(view, R.id.doc_diagnosis_et, "field 'docDiagnosisEt'");
    view = finder.findRequiredView(source, R.id.pat_ill_et, "field 'patIllEt'");
    target.patIllEt = (EditText) finder.castView(view, R.id.pat_ill_et, "field 'patIllEt'");
    view = finder.findRequiredView(source, R.id.pat_objective_et, "field 'patObjectiveEt'");
    target.patObjectiveEt = (EditText) finder.castView(view, R.id.pat_objective_et, "field 'patObjectiveEt'");
    // root_view is both a field and a click target, so its lookup description names both; a
    // missing id fails here, before its listener is attached.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onClick'");
    target.rootView = (LinearLayout) finder.castView(view, R.id.root_view, "field 'rootView'");
    unbinder.rootView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClick once; target is final so this
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The nine image views have no single fields on the activity, so only the unbinder keeps them,
    // solely so that clearFields can remove their listeners.
    view = finder.findRequiredView(source, R.id.image_1_iv, "method 'onClick'");
    unbinder.image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_2_iv, "method 'onClick'");
    unbinder.image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_3_iv, "method 'onClick'");
    unbinder.image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_4_iv, "method 'onClick'");
    unbinder.image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_5_iv, "method 'onClick'");
    unbinder.image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_6_iv, "method 'onClick'");
    unbinder.image6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_7_iv, "method 'onClick'");
    unbinder.image7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_8_iv, "method 'onClick'");
    unbinder.image8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_9_iv, "method 'onClick'");
    unbinder.image9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same nine ids are looked up again to fill the array; index 0 to 8 follows image_1_iv to
    // image_9_iv, which the activity's slot indexes rely on.
    target.imageIvs = Utils.arrayOf(new ImageView[]{
        (ImageView) finder.findRequiredView(source, R.id.image_1_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_2_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_3_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_4_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_5_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_6_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_7_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_8_iv, "field 'imageIvs'"),
        (ImageView) finder.findRequiredView(source, R.id.image_9_iv, "field 'imageIvs'")});
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with more fields to
   * clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultMeetUpdateActivity> implements Unbinder {
    private T target;

    /**
     * Set during bind and dereferenced in clearFields, so unbind must only follow a complete bind.
     */
    View rootView;
    View image1View;
    View image2View;
    View image3View;
    View image4View;
    View image5View;
    View image6View;
    View image7View;
    View image8View;
    View image9View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this check makes a repeat call fail instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.docDiagnosisEt = null;
      target.patIllEt = null;
      target.patObjectiveEt = null;
      // Listeners are removed as well as fields nulled, because each listener captures the
      // activity and would keep it reachable through the views.
      rootView.setOnClickListener(null);
      target.rootView = null;
      image1View.setOnClickListener(null);
      image2View.setOnClickListener(null);
      image3View.setOnClickListener(null);
      image4View.setOnClickListener(null);
      image5View.setOnClickListener(null);
      image6View.setOnClickListener(null);
      image7View.setOnClickListener(null);
      image8View.setOnClickListener(null);
      image9View.setOnClickListener(null);
      target.imageIvs = null;
    }
  }
}
