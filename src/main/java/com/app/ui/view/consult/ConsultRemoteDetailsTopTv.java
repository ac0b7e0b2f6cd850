/*
 * Shows the status banner of a remote consultation as text with an icon on the left. setTextTop
 * maps the group's state number to a text and a drawable. For state 2 it calls updateVideoStatus,
 * whose result comes back through the two fields below.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.net.res.consult.ConsultGroup;
import com.app.ui.manager.TextViewManager;
import com.gj.doctor.R;

import java.util.Date;

public class ConsultRemoteDetailsTopTv extends TextView {
    /**
     * Written by updateVideoStatus and read right after that call in setTextTop; together they
     * hold the last computed video status.
     */
    private String statusText;
    private int statusIcon;

    public ConsultRemoteDetailsTopTv(Context context) {
        super(context);
    }

    public ConsultRemoteDetailsTopTv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultRemoteDetailsTopTv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextTop(ConsultGroup cg) {
        String text = "";
        int leftDrawableId = 0;
        switch (cg.getStateNumber()) {
            case -1://已取消
                text = "已取消";
                leftDrawableId = R.mipmap.cancel;
                break;
            case 0://待支付
                leftDrawableId = R.mipmap.pay;
                text = "等待付款";
                break;
            case 2:
                updateVideoStatus(cg.consultTime);
                text = statusText;
                leftDrawableId = statusIcon;
                break;
            case 4:
                leftDrawableId = R.mipmap.not_access;
                text = "等待评价";
                break;
            case 6://已评价
                text = "已评价";
                leftDrawableId = R.mipmap.access;
                break;

        }
        // This local variable hides the field of the same name. A non-empty server description
        // replaces the text chosen above, but the icon still comes from the state number.
        String statusText = cg.consultStatusDescription;
        if (TextUtils.isEmpty(statusText)) {
            statusText = text;
        }
        // For a state number outside the switch, the drawable stays 0. Nothing is then set, and
        // the view keeps its previous text.
        if (leftDrawableId != 0 && !TextUtils.isEmpty(statusText)) {
            TextViewManager.setTextWithDrawable(this, leftDrawableId, statusText, 0);
        }
    }

    /**
     * 更新视频显示状态
     */
    private void updateVideoStatus(Date consultTime) {
        if (consultTime == null) {
            statusIcon = R.mipmap.not_plan;
            statusText = "等待安排视频咨询";
        } else {
            // Compares the current time with five minutes (300000 ms) before consultTime. For a
            // consultTime of 10:00, the status is in-video from 9:55:00 onward and waiting before
            // that. All three branches use the same icon.
            Date callTimeoutDate = consultTime;
            Date nowOfTime = new Date();
            // 距开始时间五分钟内视为视频中
            if (nowOfTime.getTime() >= callTimeoutDate.getTime() - 300000L) {
                statusIcon = R.mipmap.not_plan;
                statusText = "正在视频中";
            } else {
                statusIcon = R.mipmap.not_plan;
                statusText = "等待视频...";
            }
        }
    }
}
