/*
 * General pull-to-refresh header for lists: it hides its 165dp body behind a negative top padding,
 * shows it as the list reports damped pull distance, and flips an arrow and swaps prompts around
 * an 80dp trigger height. On release it either starts refreshing or springs closed. When the
 * caller finishes, it stamps and stores the last update time, then 500 ms later through the base
 * handler clears refreshing and animates the header fully hidden. Top padding is the state shared
 * by onPull, shouldRefresh, handleRefreshMessage and the animation callbacks, and startPaddingTop
 * must be captured before each spring-back because every update is computed from it.
 */
package com.app.ui.view.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.Date;

/**
 * 刷新试图
 */
public class ListRefreshHeader extends BaseRefreshLayout {
    //父布局相对视图
    private View headerView;
    //描述文本
    private TextView msgText;
    //加载转圈控件
    private ProgressBar progressBar;
    //控件高度
    private int headerHeight;
    //触发刷新的高度
    private int triggerHeight;
    //箭头图表
    private ImageView arrowImage;
    //时间文本
    private TextView timeText;
    //箭头是否已经翻转
    private boolean arrowFlipped;
    //开始paddingTop位置
    private int startPaddingTop;

    public ListRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public ListRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化UI
     *
     * @param context
     */
    private void initView(Context context) {
        // A 165dp body with an 80dp trigger, so a release that has shown at least 80dp starts a
        // refresh.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 165, getContext().getResources().getDisplayMetrics());
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getContext().getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        headerView = LayoutInflater.from(context).inflate(R.layout.item_refresh_list_header, null);
        this.addView(headerView, lp);
        msgText = (TextView) findViewById(R.id.refresh_msg_tv);
        timeText = (TextView) findViewById(R.id.refresh_time_tv);
        progressBar = (ProgressBar) findViewById(R.id.refresh_progressbar);
        arrowImage = (ImageView) findViewById(R.id.refresh_arrows_iv);
        progressBar.setVisibility(GONE);
        //设置上次更新时间
        String time = DataSave.getPreference(DataSave.refreshTimeKey);
        if (!TextUtils.isEmpty(time))
            timeText.setText(time);
        //将headerView隐藏，通过设置padding定位show位置
        this.setPadding(0, -1 * headerHeight, 0, 0);
        postInvalidate();
    }

    @Override
    public int getVisiableHeight() {
        int paddingTop = getPaddingTop();
        return headerHeight + paddingTop;
    }

    /**
     * 设置刷新样式
     *
     * @param state 1 刷新中，2 刷新完成，3 下拉状态
     */
    private void setRefresh(int state) {
        // State 1 swaps the arrow for the spinner and resets the flip flag, so the next pull
        // rotates from 0 degrees; 2 saves and shows the finish time but leaves the spinner up
        // until state 3; 3 brings back the arrow and the prompt.
        switch (state) {
            case 1:
                arrowImage.clearAnimation();
                arrowFlipped = false;
                msgText.setText("刷新中...");
                arrowImage.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                break;
            case 2:
                msgText.setText("刷新完成");
                // Stored under the same key that initView reads.
                String timeStr = "最近更新 " + DateUtile.formatDate(new Date(), DateUtile.REFRESH_TIME_FORMAT);
                DataSave.putPreference(DataSave.refreshTimeKey, timeStr);
                timeText.setText(timeStr);
                break;
            case 3:
                msgText.setText("下拉可以刷新");
                progressBar.setVisibility(GONE);
                arrowImage.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPull(float tempOffset) {
        // Clamping keeps padding within -headerHeight..0; for example, a 495px body (165dp at 3x
        // density) with an offset of 300 gives padding -195 and 300px visible.
        if (tempOffset < 0)
            tempOffset = 0;
        if (tempOffset > headerHeight)
            tempOffset = headerHeight;
        float paddingTop = headerHeight - tempOffset;
        setPadding(0, (int) -paddingTop, 0, 0);
        postInvalidate();
        if (refreshing)
            return;
        int paddingVisible = getPaddingTop();
        int visiableHeight = headerHeight + paddingVisible;
        //翻转箭头
        if (visiableHeight >= triggerHeight && !arrowFlipped) {
            arrowFlipped = true;
            rotateArrow(arrowImage, 0, 180, 200, true);
            this.msgText.setText("松开刷新");
        }
        if (visiableHeight < triggerHeight && arrowFlipped) {
            arrowFlipped = false;
            rotateArrow(arrowImage, 180, 0, 200, false);
            this.msgText.setText("下拉可以刷新");
        }
    }

    @Override
    public boolean shouldRefresh() {
        // For example, with a 495px body and a 240px trigger, a release at padding -195 gives 300
        // visible, so a refresh starts and distance becomes 60; the spring-back then lowers
        // padding by 60, leaving 240px shown while loading, whereas a release at 200px visible
        // closes the header fully.
        int padding = getPaddingTop();
        int distance = headerHeight - Math.abs(padding);
        boolean needRefresh = distance >= triggerHeight;
        //如果当前可视高度，大于触发高度，那么将下滑时多余的padding距离交给回滚动画
        if (needRefresh)
            distance -= triggerHeight;
        //阻塞上拉刷新，等待同步本次刷新操作
        if (refreshing)
            needRefresh = false;
        // A new refresh starts only from idle; during a refresh needRefresh is forced to false, so
        // the list fires no extra load.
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
        // Finish calls made when no refresh is running are ignored.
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
        // The closing distance is the visible height; for example, 240 at padding -255 animates
        // padding down to -495.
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
        // Captured before the animator starts, because every update frame subtracts from it.
        startPaddingTop = getPaddingTop();
        animateBack(start, 200);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animateScroll = (Float) animation.getAnimatedValue();
        int temPadding = startPaddingTop - (int) animateScroll;
        // Clamped at fully hidden.
        if (temPadding < -headerHeight)
            temPadding = -headerHeight;
        setPadding(0, temPadding, 0, 0);
        postInvalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After the spring-back that follows a new refresh, the header stays at the trigger
        // height; after a close it is snapped hidden and shows the pull prompt.
        if (refreshing)
            return;
        setPadding(0, -1 * headerHeight, 0, 0);
        setRefresh(3);
        invalidate();
    }
}
