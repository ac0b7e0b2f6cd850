/*
 * Binds the accept-evaluation screen's thirteen option views to its activity. Each view gets a
 * click listener that forwards to the activity's onClick, and the same views are gathered into
 * five TextView arrays on the activity, one per question group. bind returns an InnerUnbinder that
 * keeps every clicked view, so that unbind can later detach the listeners and null the arrays.
 * Views are looked up in source, so the layout must already be set before bind runs. unbind works
 * once only; a second call throws.
 */
package com.app.ui.activity.consult.evaluate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since it only
 * touches onClick and the five array fields.
 */
public class MeetConsultAcceptActivity$$ViewBinder<T extends MeetConsultAcceptActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from a protected factory so a subclass binder can return its own
    // InnerUnbinder subtype. Its view fields are filled in one by one as each view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found in source, and puts the given description in
    // the message. The view is stored on the unbinder before its listener is attached, so
    // unbindViews can reach it later.
    view = finder.findRequiredView(source, R.id.fit_tv, "method 'onClick'");
    unbinder.fitTv = view;
    // All thirteen listeners call the same target.onClick, which tells the options apart by view
    // id. Being debouncing listeners, they ignore a click that arrives before the main thread
    // re-enables clicks after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fit_no_tv, "method 'onClick'");
    unbinder.fitNoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggest_tv, "method 'onClick'");
    unbinder.suggestTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggest_no_tv, "method 'onClick'");
    unbinder.suggestNoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_good_tv, "method 'onClick'");
    unbinder.qualityGoodTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_fine_tv, "method 'onClick'");
    unbinder.qualityFineTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_bad_tv, "method 'onClick'");
    unbinder.qualityBadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auxiliary_good_tv, "method 'onClick'");
    unbinder.auxiliaryGoodTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auxiliary_fine_tv, "method 'onClick'");
    unbinder.auxiliaryFineTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auxiliary_bad_tv, "method 'onClick'");
    unbinder.auxiliaryBadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_good_tv, "method 'onClick'");
    unbinder.repeatGoodTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_fine_tv, "method 'onClick'");
    unbinder.repeatFineTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_bad_tv, "method 'onClick'");
    unbinder.repeatBadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each array is built from a second lookup of views already found above, in id order, so array
    // positions match the option indexes the activity uses: in qualityTvs, 0 is quality_good_tv, 1
    // quality_fine_tv and 2 quality_bad_tv. These assignments replace the empty arrays the
    // activity allocates in its field initialisers.
    target.fitTvs = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.fit_tv, "field 'fitTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.fit_no_tv, "field 'fitTvs'")
        );
    target.suggestTvs = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.suggest_tv, "field 'suggestTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.suggest_no_tv, "field 'suggestTvs'")
        );
    target.qualityTvs = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.quality_good_tv, "field 'qualityTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quality_fine_tv, "field 'qualityTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.quality_bad_tv, "field 'qualityTvs'")
        );
    target.auxiliaryTvs = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.auxiliary_good_tv, "field 'auxiliaryTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.auxiliary_fine_tv, "field 'auxiliaryTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.auxiliary_bad_tv, "field 'auxiliaryTvs'")
        );
    target.repeatTvs = Utils.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.repeat_good_tv, "field 'repeatTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.repeat_fine_tv, "field 'repeatTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.repeat_bad_tv, "field 'repeatTvs'")
        );
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the thirteen clicked views for the life of the binding. target also acts
   * as the bound flag: it stays non-null until unbind completes.
   */
  protected static class InnerUnbinder<T extends MeetConsultAcceptActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so the enclosing binder can assign it directly during bind.
     */
    View fitTv;

    View fitNoTv;

    View suggestTv;

    View suggestNoTv;

    View qualityGoodTv;

    View qualityFineTv;

    View qualityBadTv;

    View auxiliaryGoodTv;

    View auxiliaryFineTv;

    View auxiliaryBadTv;

    View repeatGoodTv;

    View repeatFineTv;

    View repeatBadTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind one-shot: target is nulled below, so any second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra bindings. It receives target as a parameter
     * because the field is nulled only after this returns.
     */
    protected void unbindViews(T target) {
      fitTv.setOnClickListener(null);
      fitNoTv.setOnClickListener(null);
      suggestTv.setOnClickListener(null);
      suggestNoTv.setOnClickListener(null);
      qualityGoodTv.setOnClickListener(null);
      qualityFineTv.setOnClickListener(null);
      qualityBadTv.setOnClickListener(null);
      auxiliaryGoodTv.setOnClickListener(null);
      auxiliaryFineTv.setOnClickListener(null);
      auxiliaryBadTv.setOnClickListener(null);
      repeatGoodTv.setOnClickListener(null);
      repeatFineTv.setOnClickListener(null);
      repeatBadTv.setOnClickListener(null);
      // After unbind the activity's group arrays are null, so nothing on the activity may index
      // them from then on.
      target.fitTvs = null;
      target.suggestTvs = null;
      target.qualityTvs = null;
      target.auxiliaryTvs = null;
      target.repeatTvs = null;
    }
  }
}
