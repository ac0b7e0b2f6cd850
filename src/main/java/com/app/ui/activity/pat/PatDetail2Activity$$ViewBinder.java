/*
 * Connects PatDetail2Activity to its layout. bind finds five display views and stores them in the
 * activity's fields. It then finds six clickable views and gives each a debouncing listener that
 * forwards the click to the activity's single onClick, which tells them apart by view id. The
 * returned ViewUnbinder keeps those six views so that unbind can later null the activity fields
 * and detach every listener. bind must run after the layout is set, and unbind succeeds once per
 * binding.
 */
package com.app.ui.activity.pat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class PatDetail2Activity$$ViewBinder<T extends PatDetail2Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views found below can be stored on it as
        // they are found. createUnbinder is protected so a subclass can return its own
        // ViewUnbinder.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from source. castView converts the found
        // View to the field's declared type and uses the description string in its error message.
        // The same holds for each lookup below.
        target.patIconIv = finder.castView(finder.findRequiredView(source, R.id.pat_icon_iv, "field 'patIconIv'"), R.id.pat_icon_iv, "field 'patIconIv'");
        target.patDisplayNameTv = finder.castView(finder.findRequiredView(source, R.id.pat_displayName_tv, "field 'patDisplayNameTv'"), R.id.pat_displayName_tv, "field 'patDisplayNameTv'");
        target.isvipIv = finder.castView(finder.findRequiredView(source, R.id.isvip_iv, "field 'isvipIv'"), R.id.isvip_iv, "field 'isvipIv'");
        target.patSexAgeTv = finder.castView(finder.findRequiredView(source, R.id.pat_sex_age_tv, "field 'patSexAgeTv'"), R.id.pat_sex_age_tv, "field 'patSexAgeTv'");
        target.patLevelTv = finder.castView(finder.findRequiredView(source, R.id.pat_level_tv, "field 'patLevelTv'"), R.id.pat_level_tv, "field 'patLevelTv'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a quick double tap starts one action, not two. All six listeners call
        // the same target.onClick.
        unbinder.telePlusView = finder.findRequiredView(source, R.id.tele_plus_tv, "method 'onClick'");
        unbinder.telePlusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        unbinder.teleMsgView = finder.findRequiredView(source, R.id.tele_msg_tv, "method 'onClick'");
        unbinder.teleMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        unbinder.teleRegisterView = finder.findRequiredView(source, R.id.tele_register_tv, "method 'onClick'");
        unbinder.teleRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        unbinder.patDetailRl = finder.findRequiredView(source, R.id.pat_detail_rl, "method 'onClick'");
        unbinder.patDetailRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        unbinder.patConsultDetailRl = finder.findRequiredView(source, R.id.pat_consult_detail_rl, "method 'onClick'");
        unbinder.patConsultDetailRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        unbinder.patCheckDetailRl = finder.findRequiredView(source, R.id.pat_check_detail_rl, "method 'onClick'");
        unbinder.patCheckDetailRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the six click views. The activity reference also records
     * whether unbind has already run.
     */
    protected static class ViewUnbinder<T extends PatDetail2Activity> implements Unbinder {
        private T patDetail2Activity;

        View telePlusView;

        View teleMsgView;

        View teleRegisterView;

        View patDetailRl;

        View patConsultDetailRl;

        View patCheckDetailRl;

        protected ViewUnbinder(T patDetail2Activity) {
            this.patDetail2Activity = patDetail2Activity;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the reference already null and fails instead of touching the
            // views again.
            if (patDetail2Activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // clearFields runs before the reference is dropped because it reaches the activity's
            // fields through it.
            clearFields(patDetail2Activity);
            patDetail2Activity = null;
        }

        /**
         * Clears or resets fields of the Activity.
         */
        protected void clearFields(T patDetail2Activity) {
            patDetail2Activity.patIconIv = null;
            patDetail2Activity.patDisplayNameTv = null;
            patDetail2Activity.isvipIv = null;
            patDetail2Activity.patSexAgeTv = null;
            patDetail2Activity.patLevelTv = null;
            // Removing each listener breaks the link from these views back to the activity, since
            // every anonymous listener captures target.
            telePlusView.setOnClickListener(null);
            teleMsgView.setOnClickListener(null);
            teleRegisterView.setOnClickListener(null);
            patDetailRl.setOnClickListener(null);
            patConsultDetailRl.setOnClickListener(null);
            patCheckDetailRl.setOnClickListener(null);
        }
    }

}
