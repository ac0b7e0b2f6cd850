/*
 * Shows and wires the action buttons of a group consultation from its state number and the
 * caller's self flag. States -1 and 0 make the whole layout GONE, and states 2, 4 and 6 make it
 * VISIBLE. In state 2, setCancelableButtons is used when self is true and setAdjustButtons
 * otherwise; each then adds buttons by whether a consult time is set. The branches only switch
 * buttons on, so hideAllButtons should run first when the layout is rebound. All buttons share one
 * listener that must tell them apart by view id.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.consult.ConsultGroup;
import com.gj.doctor.R;

import java.util.Date;

public class ConsultRemoteBtnsLl extends LinearLayout {

    public ConsultRemoteBtnsLl(Context context) {
        super(context);
    }

    public ConsultRemoteBtnsLl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultRemoteBtnsLl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * States not listed leave both the layout's visibility and the buttons unchanged.
     */
    public void setButtonsByState(boolean self, ConsultGroup group, OnClickListener listener) {
        switch (group.getStateNumber()) {
            case -1:
                setVisibility(View.GONE);
                break;
            case 0:
                setVisibility(View.GONE);
                break;
            case 2:
                if (self) {
                    setCancelableButtons(group.consultTime, listener);
                } else {
                    setAdjustButtons(group.consultTime, listener);
                }
                setVisibility(View.VISIBLE);
                break;
            case 4:
                TextView evaluateTv = (TextView) findViewById(R.id.pat_evaluate_tv);
                evaluateTv.setVisibility(View.VISIBLE);
                evaluateTv.setOnClickListener(listener);
                // falls through to the shared finished-state handling
            case 6:
                // The advice button is only for a false self flag and is visible while
                // afterDiagnose is empty. State 4 reaches here after showing evaluate, so it can
                // show both buttons.
                if (!self) {
                    int state = TextUtils.isEmpty(group.afterDiagnose) ? View.VISIBLE : View.GONE;
                    TextView ideaTv = (TextView) findViewById(R.id.pat_idea_tv);
                    ideaTv.setVisibility(state);
                    ideaTv.setOnClickListener(listener);
                }
                setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets the eleven buttons but neither the layout's own visibility nor the colour and
     * background that setCancelableButtons gives the video button.
     */
    public void hideAllButtons() {
        findViewById(R.id.pat_cancel_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_refuse_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_supply_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_plan_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_complete_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_adjust_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_invite_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_go_supply_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_video_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_idea_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_evaluate_tv).setVisibility(View.GONE);
    }

    /**
     * Cancel and go-supply are always shown for a true self flag; video is added only once a
     * consult time exists.
     */
    private void setCancelableButtons(Date consultTime, OnClickListener listener) {
        TextView canceTv = (TextView) findViewById(R.id.pat_cancel_tv);
        canceTv.setVisibility(View.VISIBLE);
        canceTv.setOnClickListener(listener);
        TextView goSupplyTv = (TextView) findViewById(R.id.pat_go_supply_tv);
        goSupplyTv.setVisibility(View.VISIBLE);
        goSupplyTv.setOnClickListener(listener);
        if (consultTime == null)
            return;
        TextView videoTv = (TextView) findViewById(R.id.pat_video_tv);
        videoTv.setVisibility(View.VISIBLE);
        // Restyles the video button grey with a bordered background; this style stays on the view
        // for later binds.
        videoTv.setTextColor(0xFF999999);
        videoTv.setBackgroundResource(R.drawable.bg_6_border);
        videoTv.setOnClickListener(listener);
    }

    /**
     * Example: consultTime null gives refuse, supply and plan; a set time gives adjust, invite and
     * video instead.
     */
    private void setAdjustButtons(Date consultTime, OnClickListener listener) {
        if (consultTime != null) {
            TextView adjustTv = (TextView) findViewById(R.id.pat_adjust_tv);
            adjustTv.setVisibility(View.VISIBLE);
            adjustTv.setOnClickListener(listener);
            TextView inviteTv = (TextView) findViewById(R.id.pat_invite_tv);
            inviteTv.setVisibility(View.VISIBLE);
            inviteTv.setOnClickListener(listener);
            TextView videoTv = (TextView) findViewById(R.id.pat_video_tv);
            videoTv.setVisibility(View.VISIBLE);
            videoTv.setOnClickListener(listener);
        } else {
            TextView canceTv = (TextView) findViewById(R.id.pat_refuse_tv);
            canceTv.setVisibility(View.VISIBLE);
            canceTv.setOnClickListener(listener);
            TextView supplyTv = (TextView) findViewById(R.id.pat_supply_tv);
            supplyTv.setVisibility(View.VISIBLE);
            supplyTv.setOnClickListener(listener);
            TextView planTv = (TextView) findViewById(R.id.pat_plan_tv);
            planTv.setVisibility(View.VISIBLE);
            planTv.setOnClickListener(listener);
        }
    }

}
