/*
 * A chat history header for RefreshLayout. It inflates a layout with a tip text and a spinner, and
 * maps each pull event's state to one of three display states, showing the spinner only while
 * loading. The event's progress value is ignored.
 */
package com.app.ui.view.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gj.doctor.R;

public class HeaderChatView extends CustomPullView {
    public HeaderChatView(Context context) {
        super(context);
        initView(context);
    }

    public HeaderChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //状态
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    //UI 变量
    private TextView tipText;
    private ProgressBar progressBar;

    private RelativeLayout contentLayout;

    /**
     * The initializer runs after the superclass constructor, so the header starts at IDLE; a first
     * PULL event changes nothing and the inflated text stays.
     */
    private int state = STATE_IDLE;

    @Override
    public void initView(Context context) {
        // initView runs twice: from the superclass constructor and again from this class's
        // constructors. contentLayout has no initializer, so the value from the first call
        // survives and this guard skips inflating again.
        if (contentLayout != null) return;
        LayoutInflater.from(context).inflate(R.layout.header_chat_view, this);
        contentLayout =  (RelativeLayout)findViewById(R.id.header_content);
        setGravity(Gravity.BOTTOM);
        tipText = (TextView) findViewById(R.id.header_tv);
        progressBar = (ProgressBar) findViewById(R.id.header_progressbar);
    }

    @Override
    public void setDrawPosition(Yevent yEvent) {
        switch (yEvent.state){
            case Yevent.STATE_PULL:
                setState(STATE_IDLE);
                break;
            case Yevent.STATE_RELEASE:
                setState(STATE_READY);
                break;
            case Yevent.STATE_REFRESHING:
                setState(STATE_LOADING);
                break;
        }
    }

    public void setState(int state) {
        // Repeated states return early, so the per-frame REFRESHING events sent during loading
        // leave the views alone.
        if (state == this.state) return ;
        switch (state) {
            case STATE_IDLE:
                tipText.setText("历史消息");
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                    tipText.setText("历史消息");
                }
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case STATE_LOADING:
                tipText.setText("正在加载");
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        this.state = state;
    }

}
