/*
 * Shows a consultation's status as an icon plus text in a single TextView. setTextTop picks the
 * icon and text from the state number. In state 2 it hands the choice to setStatusByTimes or
 * setVideoStatus, which report through the statusIcon and statusText fields that setTextTop reads
 * right after the call. A non-empty consultStatusDescription from the info replaces the computed
 * text, while the icon still comes from the state.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.net.res.consult.ConsultInfo;
import com.app.ui.manager.TextViewManager;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.Date;

public class ConsultDetailsTopTv extends TextView {

    /**
     * Scratch results of the two state-2 helpers, holding only the last one computed; read
     * straight after each helper call.
     */
    private int statusIcon;
    private String statusText;

    public ConsultDetailsTopTv(Context context) {
        super(context);
    }

    public ConsultDetailsTopTv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultDetailsTopTv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextTop(ConsultInfo info) {
        // An unlisted state leaves state at 0, so nothing is drawn and the view keeps its previous
        // text.
        int state = 0;
        String text = "";
        switch (info.getStateNumber()) {
            case -1:
                state = R.mipmap.cancel;
                text = "已取消";
                break;
            case 0:
                state = R.mipmap.pay;
                text = "等待付款";
                break;
            case 2:
                // The queue message takes priority over the consultation type. Example: waitCount
                // 3 with a start time puts 3 into the queue text. consultType must be non-null
                // when this check fails.
                if(info.waitCount>0&&info.startTime!=null){
                    state=R.mipmap.pic_plan;
                   text="前方还有"+info.waitCount+"人，请耐心等待";
                } else if (info.consultType.equals("PIC")
                        ||info.consultType.equals("DOCPIC")) {//图文
                    setStatusByTimes(info.consultTime, info.startTime);
                    state = statusIcon;
                    text = statusText;
                } else {
                    setVideoStatus(info.consultTime);
                    state = statusIcon;
                    text = statusText;
                }
                break;
            case 4:
                state = R.mipmap.not_access;
                text = "等待评价";
                break;
            case 6:
                state = R.mipmap.access;
                text = "已评价";
                break;
        }

        String str = info.consultStatusDescription;
        if (TextUtils.isEmpty(str)) {
            str = text;
        }
        // Skips drawing when no icon was chosen or both texts are empty.
        if (state != 0 && !TextUtils.isEmpty(str)) {
            TextViewManager.setTextDrawable(this, state, str, 0);
        }
    }

    /**
     * A start time takes precedence over a consult time. All three outcomes use the same icon and
     * differ only in text.
     */
    private void setStatusByTimes(Date consultTime, Date startTime) {
        if (startTime != null) {
            statusText = "咨询进行中";
            statusIcon = R.mipmap.not_plan;
            return;
        }

        if (consultTime != null) {
            String timeStr = DateUtile.formatDate(consultTime, DateUtile.FORMAT_PLAN);
            statusText = "安排时间：" + timeStr;
            statusIcon = R.mipmap.not_plan;
        } else {
            statusText = "等待安排咨询时间";
            statusIcon = R.mipmap.not_plan;
        }
    }

    /**
     * Uses the device clock when called; the text is not refreshed later on its own.
     */
    private void setVideoStatus(Date consultTime) {
        if (consultTime == null) {
            statusIcon = R.mipmap.not_plan;
            statusText = "等待安排视频咨询";
        } else {
            Date nowTime = new Date();
            // counts as in progress from five minutes before the arranged time
            if (nowTime.getTime() >= consultTime.getTime() - 5 * 60 * 1000) {
                statusIcon = R.mipmap.not_plan;
                statusText = "正在视频中";
            } else {
                statusIcon = R.mipmap.not_plan;
                statusText = "等待视频...";
            }
        }
    }

}
