/*
 * Lays out a row of two single-line TextViews and shrinks only the first, which ends in an
 * ellipsis, so the second stays fully visible. onFinishInflate takes the first two children and
 * must run before setText. setText measures both strings with each view's paint and compares the
 * sum plus the facing margins with the row width. When they do not fit, it caps the first view's
 * width.
 */
package com.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utiles.other.DLog;
import com.app.utiles.other.DensityUtils;

public class EllipLt extends LinearLayout {
    private TextView[] textViews;
    private Rect firstBounds;
    private Rect secondBounds;
    private float width;

    public EllipLt(Context context)
    {
        super(context);
    }

    public EllipLt(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

    }

    public EllipLt(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs,defStyleAttr);

    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        if (getChildCount() == 0)
        {
            return;
        }

        // Only the first two children are used; any later children are left untouched.
        textViews = new TextView[2];
        for (int i = 0; i < 2; i++)
        {
            textViews[i] = (TextView) getChildAt(i);
        }
        textViews[0].setMaxLines(1);
        textViews[1].setMaxLines(1);
        textViews[0].setEllipsize(TextUtils.TruncateAt.END);

        firstBounds = new Rect();
        secondBounds = new Rect();
    }

    public void setText(String[] texts)
    {
        width = getWidth();
        // Anything but exactly two strings leaves both views unchanged.
        if (texts.length != textViews.length)
            return;
        textViews[0].getPaint().getTextBounds(texts[0], 0, texts[0].length(), firstBounds);
        textViews[1].getPaint().getTextBounds(texts[1], 0, texts[1].length(), secondBounds);

        int needWidth = firstBounds.width() +
                ((ViewGroup.MarginLayoutParams) textViews[0].getLayoutParams()).rightMargin +
                ((ViewGroup.MarginLayoutParams) textViews[1].getLayoutParams()).leftMargin +
                secondBounds.width();

        // Before the first layout the width is 0 and nothing is known to be too wide.
        if (width > 0 && needWidth > width)
        {
            // Worked case: a 300px row with a 250px first text, 10px margins each and a 60px
            // second text needs 330px. secondWidth is then 80, and at a density of 2 the 20dp
            // reserve is 40px, so the first view is capped at 180px.
            int secondWidth = ((ViewGroup.MarginLayoutParams) textViews[0].getLayoutParams()).rightMargin +
                    ((ViewGroup.MarginLayoutParams) textViews[1].getLayoutParams()).leftMargin +
                    secondBounds.width();
            //设置textview maxWidth  instead of LayoutParams.width
            //把左右两个textview 的margin做运算 为了能够有visible空间
            int firstMaxWidth = (int) (width - secondWidth)-
                    DensityUtils.dp2px(getContext(),20);


            DLog.logError("aaa",firstMaxWidth+"");
            textViews[0].setMaxWidth(firstMaxWidth);

        } else {
            // A reused row may have been narrowed for an earlier, longer text.
            textViews[0].setMaxWidth(Integer.MAX_VALUE);
        }

        textViews[0].setText(texts[0]);
        textViews[1].setText(texts[1]);
    }
}
