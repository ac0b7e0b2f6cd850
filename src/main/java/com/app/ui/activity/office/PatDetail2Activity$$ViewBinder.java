/*
 * Binds PatDetail2Activity's views from a view source. Five display views are looked up by id and
 * cast into the activity's fields. Six clickable views get debounced listeners that all forward to
 * the activity's single onClick. bind returns an InnerUnbinder that keeps the six clickable views
 * so that unbind can detach their listeners and null the five fields. unbind may be called only
 * once.
 */
package com.app.ui.activity.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.activity.R;

public class PatDetail2Activity$$ViewBinder<T extends PatDetail2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error; castView likewise names it if the view has a different type.
    view = finder.findRequiredView(source, R.id.pat_icon_iv, "field 'patIconIv'");
    target.patIconIv = (ImageView) finder.castView(view, R.id.pat_icon_iv, "field 'patIconIv'");
    view = finder.findRequiredView(source, R.id.pat_displayName_tv, "field 'patDisplayNameTv'");
    target.patDisplayNameTv = (TextView) finder.castView(view, R.id.pat_displayName_tv, "field 'patDisplayNameTv'");
    view = finder.findRequiredView(source, R.id.isvip_iv, "field 'isvipIv'");
    // isvipIv is cast to TextView to match the field type declared in the activity, whatever its
    // id suggests.
    target.isvipIv = (TextView) finder.castView(view, R.id.isvip_iv, "field 'isvipIv'");
    view = finder.findRequiredView(source, R.id.pat_sex_age_tv, "field 'patSexAgeTv'");
    target.patSexAgeTv = (TextView) finder.castView(view, R.id.pat_sex_age_tv, "field 'patSexAgeTv'");
    view = finder.findRequiredView(source, R.id.pat_level_tv, "field 'patLevelTv'");
    target.patLevelTv = (TextView) finder.castView(view, R.id.pat_level_tv, "field 'patLevelTv'");
    // Clickable views are not cast or assigned to the activity. They are kept on the unbinder,
    // because the activity has no fields for them and they are needed later to remove the
    // listener.
    view = finder.findRequiredView(source, R.id.tele_plus_tv, "method 'onClick'");
    unbinder.telePlusTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open a screen
    // twice. doClick passes the clicked view on, so onClick can tell the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tele_msg_tv, "method 'onClick'");
    unbinder.teleMsgTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tele_register_tv, "method 'onClick'");
    unbinder.teleRegisterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pat_detail_rl, "method 'onClick'");
    unbinder.patDetailRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pat_consult_detail_rl, "method 'onClick'");
    unbinder.patConsultDetailRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pat_check_detail_rl, "method 'onClick'");
    unbinder.patCheckDetailRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Creating the unbinder through an overridable method lets a subclass binder supply an
   * InnerUnbinder that releases extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PatDetail2Activity> implements Unbinder {
    private T target;

    /**
     * The six View fields exist only so releaseViews can clear their click listeners.
     */
    View telePlusTv;

    View teleMsgTv;

    View teleRegisterTv;

    View patDetailRl;

    View patConsultDetailRl;

    View patCheckDetailRl;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second unbind throws instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Removing the listeners matters as well as nulling fields: each anonymous listener captures
     * target, so a view that outlives the activity would otherwise keep it reachable.
     */
    protected void releaseViews(T target) {
      target.patIconIv = null;
      target.patDisplayNameTv = null;
      target.isvipIv = null;
      target.patSexAgeTv = null;
      target.patLevelTv = null;
      telePlusTv.setOnClickListener(null);
      teleMsgTv.setOnClickListener(null);
      teleRegisterTv.setOnClickListener(null);
      patDetailRl.setOnClickListener(null);
      patConsultDetailRl.setOnClickListener(null);
      patCheckDetailRl.setOnClickListener(null);
    }
  }
}
