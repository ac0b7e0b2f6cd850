/*
 * Binds the ten view fields of a DocTimeOptionAdapter.ViewHolder to views found in a source by
 * resource id, and returns an unbinder that later sets those same fields back to null. bind looks
 * up each id as a required view and casts it to the field's declared type. The returned
 * InnerUnbinder holds the target until unbind is called, and a second unbind call throws.
 */
package com.app.ui.adapter.registered;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DocTimeOptionAdapter$ViewHolder$$ViewBinder<T extends DocTimeOptionAdapter.ViewHolder>
        implements ViewBinder<T> {
    /**
     * Each lookup passes a field description that the Finder uses in its error message when a
     * required id is missing from the source.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any field is assigned and refers to the same target, so
        // it can clear exactly what this call fills in.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.userIv = finder.castView(finder.findRequiredView(source,
                R.id.user_iv, "field 'userIv'"), R.id.user_iv, "field 'userIv'");
        target.userOtherTv = finder.castView(finder.findRequiredView(source,
                R.id.user_other_tv, "field 'userOtherTv'"), R.id.user_other_tv,
                "field 'userOtherTv'");
        target.userStateTv = finder.castView(finder.findRequiredView(source,
                R.id.user_state_tv, "field 'userStateTv'"), R.id.user_state_tv,
                "field 'userStateTv'");
        target.userPriceTv = finder.castView(finder.findRequiredView(source,
                R.id.user_price_tv, "field 'userPriceTv'"), R.id.user_price_tv,
                "field 'userPriceTv'");
        target.nameTv = finder.castView(finder.findRequiredView(source,
                R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
        target.userGoodsTv = finder.castView(finder.findRequiredView(source,
                R.id.user_goods_tv, "field 'userGoodsTv'"), R.id.user_goods_tv,
                "field 'userGoodsTv'");
        target.userNumberTv = finder.castView(finder.findRequiredView(source,
                R.id.user_number_tv, "field 'userNumberTv'"),
                R.id.user_number_tv, "field 'userNumberTv'");
        // line1V and line2V are declared as plain View, so the found view is assigned without a
        // cast.
        target.line1V = finder.findRequiredView(source, R.id.line_1_v,
                "field 'line1V'");
        target.line2V = finder.findRequiredView(source, R.id.line_2_v,
                "field 'line2V'");
        target.userStateRl = finder.castView(finder.findRequiredView(source,
                R.id.user_state_rl, "field 'userStateRl'"),
                R.id.user_state_rl, "field 'userStateRl'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can return its own InnerUnbinder whose releaseFields also
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * A null target marks that the bindings have already been released.
     */
    protected static class InnerUnbinder<T extends DocTimeOptionAdapter.ViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only check and the clearing order cannot be changed: fields are
         * released first, then the target reference is dropped.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException(
                    "Bindings already cleared.");
            releaseFields(target);
            target = null;
        }

        /**
         * Nulls the same ten fields that bind assigns; a field added to bind must also be added
         * here, or its view stays referenced after unbind.
         */
        protected void releaseFields(T target) {
            target.userIv = null;
            target.userOtherTv = null;
            target.userStateTv = null;
            target.userPriceTv = null;
            target.nameTv = null;
            target.userGoodsTv = null;
            target.userNumberTv = null;
            target.line1V = null;
            target.line2V = null;
            target.userStateRl = null;
        }
    }
}
