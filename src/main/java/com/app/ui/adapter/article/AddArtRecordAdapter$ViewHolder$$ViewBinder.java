/*
 * Binds the ten view fields of an AddArtRecordAdapter row holder to views looked up by id in an
 * inflated row, and returns an Unbinder that clears those same fields again. bind looks up each
 * view with findRequiredView and casts it with castView. Both calls receive the field name, so a
 * missing or wrong-typed view fails with a message naming that field. The returned Unbinder may be
 * used only once.
 */
package com.app.ui.adapter.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.app.ui.view.RecordSeekBar;
import com.gj.doctor.R;

/**
 * T lets the same binder fill any ViewHolder subtype, because it only touches the fields declared
 * on AddArtRecordAdapter.ViewHolder.
 */
public class AddArtRecordAdapter$ViewHolder$$ViewBinder<T extends AddArtRecordAdapter.ViewHolder> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and captures the target, so it can later clear
        // exactly the fields assigned below; subclasses can supply their own through
        // createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.articleVoiceIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.article_voice_iv, "field 'articleVoiceIv'"), R.id.article_voice_iv, "field 'articleVoiceIv'");
        target.articleVoiceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.article_voice_tv, "field 'articleVoiceTv'"), R.id.article_voice_tv, "field 'articleVoiceTv'");
        target.articleVoiceSb = (RecordSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.article_voice_sb, "field 'articleVoiceSb'"), R.id.article_voice_sb, "field 'articleVoiceSb'");
        target.articleVoiceScheduleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.article_voice_schedule_tv, "field 'articleVoiceScheduleTv'"), R.id.article_voice_schedule_tv, "field 'articleVoiceScheduleTv'");
        target.articleVoiceTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.article_voice_time_tv, "field 'articleVoiceTimeTv'"), R.id.article_voice_time_tv, "field 'articleVoiceTimeTv'");
        target.voiceDeleteTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_delete_tv, "field 'voiceDeleteTv'"), R.id.voice_delete_tv, "field 'voiceDeleteTv'");
        target.voiceNameRestTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_name_rest_tv, "field 'voiceNameRestTv'"), R.id.voice_name_rest_tv, "field 'voiceNameRestTv'");
        target.voiceSendTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_send_tv, "field 'voiceSendTv'"), R.id.voice_send_tv, "field 'voiceSendTv'");
        target.articleVoiceRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.article_voice_rl, "field 'articleVoiceRl'"), R.id.article_voice_rl, "field 'articleVoiceRl'");
        // The spacer is only needed as a plain View, so no castView step is required.
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs, and uses a null target to mark the bindings as already
     * released.
     */
    protected static class InnerUnbinder<T extends AddArtRecordAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already null and throws instead of silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // The target is cleared only after releaseViews has finished, so the guard above trips
            // on any later call.
            target = null;
        }

        /**
         * Nulls every field that bind assigned so the holder stops referencing the row's views;
         * subclasses can extend this hook to release more.
         */
        protected void releaseViews(T target) {
            target.articleVoiceIv = null;
            target.articleVoiceTv = null;
            target.articleVoiceSb = null;
            target.articleVoiceScheduleTv = null;
            target.articleVoiceTimeTv = null;
            target.voiceDeleteTv = null;
            target.voiceNameRestTv = null;
            target.voiceSendTv = null;
            target.articleVoiceRl = null;
            target.view = null;
        }
    }
}
