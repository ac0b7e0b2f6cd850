/*
 * Shows and wires the action buttons of a consultation layout from the state number of a
 * ConsultInfo. setButtonsByState hides the whole layout in states -1 and 0. In state 2 it hands
 * off to setPicButtons for "PIC" and "DOCPIC" consultations and to setPlanButtons for all other
 * types. In states 4 and 6 it only toggles the advice button. The branches mostly switch buttons
 * on, so a reused layout keeps earlier visibility unless hideAllButtons runs first. Every shown
 * button gets the same listener, which must tell clicks apart by view id.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.consult.ConsultInfo;
import com.gj.doctor.R;

import java.util.Date;

public class ConsultBtnsLl extends LinearLayout {

    public ConsultBtnsLl(Context context) {
        super(context);
    }

    public ConsultBtnsLl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultBtnsLl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * States not listed in the switch leave every button as it was. INVISIBLE in states -1 and 0
     * keeps the layout's space. In state 2, consultType must be non-null because equals is called
     * on it.
     */
    public void setButtonsByState(ConsultInfo info, OnClickListener listener) {
        switch (info.getStateNumber()) {
            case -1:
                setVisibility(INVISIBLE);
                break;
            case 0:
                setVisibility(View.INVISIBLE);
                break;
            case 2:
                if (info.consultType.equals("PIC")
                        || info.consultType.equals("DOCPIC")) {
                    setPicButtons(info.consultTime, info.startTime, info.waitCount > 0, listener);
                } else {
                    setPlanButtons(info.consultTime, listener);
                }

                break;
            case 4:
            case 6:
                // the advice button is only offered while no advice has been given
                int state = TextUtils.isEmpty(info.consultAdvice) ? View.VISIBLE : View.GONE;
                TextView ideaTv = (TextView) findViewById(R.id.pat_idea_tv);
                ideaTv.setVisibility(state);
                ideaTv.setOnClickListener(listener);
                break;
        }
        // Runs after every branch, including -1 and 0, so the plus and check buttons are hidden
        // whatever the state.
        findViewById(R.id.pat_plus_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_check_tv).setVisibility(View.GONE);
    }

    /**
     * Resets only these six buttons; it leaves the plus and check buttons and the container's own
     * visibility alone, so a layout made INVISIBLE by state -1 or 0 stays invisible.
     */
    public void hideAllButtons() {
        findViewById(R.id.pat_cancel_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_supply_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_video_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_chat_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_idea_tv).setVisibility(View.GONE);
        findViewById(R.id.pat_plan_tv).setVisibility(View.GONE);
    }

    /**
     * Cancel is offered only while no consult time is set; chat is always shown. Example:
     * consultTime non-null gives chat only, with cancel GONE.
     */
    private void setPicButtons(Date consultTime, Date startTime, boolean hasWait, OnClickListener listener) {
        int cancelVis = consultTime == null ? View.VISIBLE : View.GONE;
        TextView canceTv = (TextView) findViewById(R.id.pat_cancel_tv);
        canceTv.setVisibility(cancelVis);
        canceTv.setOnClickListener(listener);
        findViewById(R.id.pat_chat_tv).setVisibility(View.VISIBLE);
    }

    /**
     * Supply is shown in both branches. Example: consultTime null gives plan, cancel and supply;
     * non-null also shows video and replaces the plan button's text with a fixed label.
     */
    private void setPlanButtons(Date consultTime, OnClickListener listener) {
        TextView planTv = (TextView) findViewById(R.id.pat_plan_tv);
        planTv.setVisibility(View.VISIBLE);
        planTv.setOnClickListener(listener);
        TextView canceTv = (TextView) findViewById(R.id.pat_cancel_tv);
        canceTv.setVisibility(View.VISIBLE);
        canceTv.setOnClickListener(listener);
        if (consultTime != null) {
            planTv.setText("更改安排");
            TextView supplyTv = (TextView) findViewById(R.id.pat_supply_tv);
            supplyTv.setVisibility(View.VISIBLE);
            supplyTv.setOnClickListener(listener);
            TextView videoTv = (TextView) findViewById(R.id.pat_video_tv);
            videoTv.setVisibility(View.VISIBLE);
            videoTv.setOnClickListener(listener);
        } else {
            TextView supplyTv = (TextView) findViewById(R.id.pat_supply_tv);
            supplyTv.setVisibility(View.VISIBLE);
            supplyTv.setOnClickListener(listener);
        }
    }

}
