/*
 * Shows the status of a group consultation as a green banner, with the not_plan drawable to the
 * left of the status text chosen in setTextTop.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.net.res.consult.ConsultGroupVoResult;
import com.app.ui.manager.TextViewManager;
import com.gj.doctor.R;

public class GroupConsultDetailsTopTv extends TextView {
    public GroupConsultDetailsTopTv(Context context) {
        super(context);
    }

    public GroupConsultDetailsTopTv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupConsultDetailsTopTv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextTop(ConsultGroupVoResult groupVoResult) {
        // The background is set before the text check, so it changes even when the method returns
        // early.
        setBackgroundColor(getResources().getColor(R.color.green_btn));
        String text = "";
        switch (0) {
            case 0:
                text = "等待安排视频咨询";
                break;
            case 1:
                text = "已安排\n视频咨询将于指定时间开始";
                break;
            case 2:
                text = "已取消";
                break;
            case 3:
                text = "已结束";
                break;

        }
        // An empty text leaves the current text and drawable in place.
        if (TextUtils.isEmpty(text)) return;
        TextViewManager.setTextWithDrawable(this, R.drawable.not_plan, text, 0);
    }
}
