/*
 * Creates and updates BadgeView red badges. createBadge attaches a badge to a target view with a
 * gravity and margins, updateBadge shows a count capped at the text 99+, and setDotVisible turns
 * the badge into a plain dot.
 */
package com.app.ui.manager;

import android.graphics.Color;
import android.view.View;

import com.jauker.widget.BadgeView;

/**
 * 控制小红点显示的样式
 */

public class RedPointManager {
    public static final String RED_COLOR ="#ec1731";
    private static final int TEXT_COLOR=Color.WHITE;

    public static BadgeView createBadge(int gravity, View targetView, int[] padding){
        BadgeView badgeView = new BadgeView(targetView.getContext());
        badgeView.setTargetView(targetView);
        badgeView.setBadgeGravity(gravity);
        badgeView.setBackground(9, Color.parseColor(RED_COLOR));//设置背景色为纯红
        // padding must hold at least four values, in the order setBadgeMargin takes them.
        badgeView.setBadgeMargin(padding[0], padding[1], padding[2], padding[3]);//设置距离targetView的x和y的偏移量
        badgeView.setTextColor(TEXT_COLOR);
        return badgeView;
    }

    public static void updateBadge(int count,BadgeView badgeView){
        badgeView.setTextColor(TEXT_COLOR);
        badgeView.setBackground(9, Color.parseColor(RED_COLOR));//设置背景色为纯红
        // For example, a count of 150 shows 99+ and a count of 0 hides the badge; negative counts
        // stay visible.
        if(count<100)
            badgeView.setBadgeCount(count);
        else badgeView.setText("99+");
        if(count==0)
            badgeView.setVisibility(View.GONE);
        else badgeView.setVisibility(View.VISIBLE);
    }

    public static void setDotVisible(BadgeView badgeView,boolean visible){
        // The text colour matches the background, so the count of 1 cannot be seen and only a dot
        // remains.
        badgeView.setTextColor(Color.parseColor(RED_COLOR));
        badgeView.setBadgeCount(1);
        if(visible)badgeView.setVisibility(View.VISIBLE);
        else badgeView.setVisibility(View.GONE);
    }
}
