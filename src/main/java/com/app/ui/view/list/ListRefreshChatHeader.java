/*
 * Chat-screen header that loads older messages when pulled: it hides itself behind a negative top
 * padding equal to its 60dp height and shows itself by shrinking that padding as the list reports
 * pull distance. On release, shouldRefresh decides whether to start loading and springs the
 * padding back. onRefreshDone shows a finished label and, 500 ms later through the base handler,
 * clears refreshing and animates the header closed. Top padding is the shared state that onPull,
 * shouldRefresh, handleRefreshMessage and the animation callbacks all read or write, and the
 * animation ends by hiding the header fully unless a load is running.
 */
package com.app.ui.view.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.utiles.other.DLog;
import com.gj.doctor.R;

/**
 * 会话页面头部加载
 */
public class ListRefreshChatHeader extends BaseRefreshLayout {
    //父布局相对视图
    private View headerView;
    //描述文本
    private TextView msgText;
    //加载转圈控件
    private ProgressBar progressBar;
    //控件高度
    private int headerHeight;
    //触发高度
    private int triggerHeight;
    //开始paddingTop位置
    private int startPaddingTop;

    public ListRefreshChatHeader(Context context) {
        super(context);
        initView(context);
    }

    public ListRefreshChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The 60dp height in pixels; the trigger height equals it, so loading starts only when the
        // header is pulled fully open.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics());
        triggerHeight = headerHeight;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // Inflated without a parent, so the full-width, headerHeight-tall params passed to addView
        // decide its size.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_refresh_list_header_chat, null);
        this.addView(headerView, lp);
        msgText = (TextView) findViewById(R.id.chat_msg_tv);
        progressBar = (ProgressBar) findViewById(R.id.chat_progressbar);
        msgText.setText("加载历史消息");
        //将headerView隐藏，通过设置padding定位show位置
        this.setPadding(0, -1 * headerHeight, 0, 0);
        postInvalidate();
    }

    @Override
    public int getVisiableHeight() {
        // Padding runs from -headerHeight, which leaves 0 visible, to 0, which shows the whole
        // header.
        int paddingTop = getPaddingTop();
        return headerHeight + paddingTop;
    }

    /**
     * 设置刷新样式
     *
     * @param state 1 加载中，2 加载完成，3 下拉状态
     */
    private void setRefresh(int state) {
        // State 1 is loading with the spinner shown, 2 is finished with the spinner hidden but
        // still taking space, and 3 is the pull prompt with the spinner removed from layout; any
        // other value changes nothing.
        switch (state) {
            case 1:
                msgText.setText("加载中...");
                progressBar.setVisibility(VISIBLE);
                break;
            case 2:
                msgText.setText("加载完成");
                progressBar.setVisibility(INVISIBLE);
                break;
            case 3:
                msgText.setText("下拉加载消息");
                progressBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPull(float tempOffset) {
        // The offset is clamped to 0..headerHeight, so padding stays within -headerHeight..0; for
        // example, with a 180px header an offset of 60 gives padding -120 and 60px visible.
        if (tempOffset < 0)
            tempOffset = 0;
        if (tempOffset > headerHeight)
            tempOffset = headerHeight;
        float paddingTop = headerHeight - tempOffset;
        DLog.logError("下拉刷新", "==========" + tempOffset);
        setPadding(0, (int) -paddingTop, 0, 0);
        postInvalidate();
        // While loading, the header still follows the finger, but the label keeps its loading
        // text.
        if (refreshing)
            return;
        // Because triggerHeight equals headerHeight, the release prompt shows only once the offset
        // reaches the clamp.
        int paddingVisible = getPaddingTop();
        int visiableHeight = headerHeight + paddingVisible;
        //根据可视高度切换提示文字
        if (visiableHeight >= triggerHeight) {
            this.msgText.setText("松开加载消息");
        }
        if (visiableHeight < triggerHeight) {
            this.msgText.setText("下拉加载消息");
        }
    }

    @Override
    public boolean shouldRefresh() {
        // The visible height; for example, padding -120 on a 180px header gives 60.
        int padding = getPaddingTop();
        int distance = headerHeight - Math.abs(padding);
        // When a refresh starts, the visible height equals the trigger height, so the subtraction
        // leaves 0 and animateBack returns at once; the header stays open showing the loading
        // state.
        boolean needRefresh = distance >= triggerHeight;
        //如果当前可视高度，大于触发高度，那么将下滑时多余的padding距离交给回滚动画
        if (needRefresh)
            distance -= triggerHeight;
        //阻塞上拉刷新，等待同步本次刷新操作
        if (refreshing)
            needRefresh = false;
        // Only a release made while idle starts a load; during a load needRefresh was already
        // forced to false, so the list fires no extra onLoading.
        if (!refreshing && needRefresh) {
            refreshing = true;
            setRefresh(1);
        }
        //定位回滚距离
        animateBackDistance(distance);
        return needRefresh;
    }

    @Override
    public void onRefreshDone() {
        // Ignored unless a load is running, so extra finish calls do nothing.
        if (!refreshing)
            return;
        setRefresh(2);
        //延迟定位到初始位置（必须不能立即隐藏，否则效果会穿帮）
        this.refreshHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void handleRefreshMessage(Message msg) {
        //设置刷新为结束状态
        refreshing = false;
        // The closing distance is the whole visible height; for example, fully open at padding 0
        // gives 180, which animates padding from 0 down to -180.
        int padding = getPaddingTop();
        int backDistance = headerHeight - Math.abs(padding);
        //定位回滚距离
        animateBackDistance(backDistance);
    }

    /**
     * 动画回滚距离
     *
     * @param start
     */
    private void animateBackDistance(int start) {
        DLog.logError("动画回滚距离", start);
        // Records the padding at the start of the spring-back; onAnimationUpdate subtracts the
        // animated value from this base, so it has to be captured before animateBack starts the
        // animator.
        startPaddingTop = getPaddingTop();
        animateBack(start, 200);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast matches the float values set in animateBack.
        float animateScroll = (Float) animation.getAnimatedValue();
        int temPadding = startPaddingTop - (int) animateScroll;
        // Keeps the header from moving past fully hidden.
        if (temPadding < -headerHeight)
            temPadding = -headerHeight;
        setPadding(0, temPadding, 0, 0);
        postInvalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If a load started, the header stays where the animation left it; otherwise it is snapped
        // fully hidden and reset to the pull prompt.
        if (refreshing)
            return;
        setPadding(0, -1 * headerHeight, 0, 0);
        setRefresh(3);
        invalidate();
    }
}
