/*
 * Applies one kind of span (text color, background color, bold or italic style, pixel size, or
 * click handling) over a range of a string and sets the result on a TextView, replacing its text.
 * Each method builds a fresh spannable, so spans from earlier calls are not carried over. Ranges
 * are char offsets into text with end exclusive, and out-of-range offsets make setSpan throw.
 * Color strings go through Color.parseColor, so they must be in a form it accepts, such as
 * "#FF0000".
 */
package com.app.utiles.other;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * TextView 创建多样式
 */

public class StringBuilderUtil {
    /**
     * @param text  文本
     * @param color 颜色
     * @param start 范围
     */
    public static void setColorSpan(String text, String color, int start, int end, TextView tv) {
        SpannableString ss = new SpannableString(text);//获取要显示的文本
        // For "Price 30", start 6 and end 8 color only "30". SPAN_EXCLUSIVE_INCLUSIVE lets text
        // inserted at the span's end inherit the color, but not text inserted at its start.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置指定位置文字颜色
        tv.setText(ss);
    }

    /**
     * @param start1 color1 范围
     * @param start2 color2 范围
     */
    public static void setTwoColorSpans(String text, String color1, String color2, int
            start1, int end1, int start2, int end2, TextView tv) {
        SpannableString ss = new SpannableString(text);//获取要显示的文本
        ss.setSpan(new ForegroundColorSpan(Color.parseColor(color1)), start1, end1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置指定位置文字颜色
        // Both spans sit on the same string, so two separate ranges get their own colors in a
        // single setText.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor(color2)), start2, end2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置指定位置文字颜色
        tv.setText(ss);
    }

    /**
     * @param text       文本
     * @param backgroundColor 背景颜色
     * @param start      范围
     */
    public static void setBackgroundColorSpan(String text, String backgroundColor, int start,
                                              int end, TextView textView) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text);
        spannableString.setSpan(new BackgroundColorSpan(Color.parseColor(backgroundColor)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * @param TPye 类型( 1: Bold ; 2:italic 3:bolditalic)
     */
    public static void setStyleSpan(String text, int TPye, int start, int end, TextView tv) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text);
        // TPye is matched against Typeface constants, where BOLD is 1, ITALIC is 2 and BOLD_ITALIC
        // is 3. Any other value, including Typeface.NORMAL (0), adds no span but still replaces
        // the text.
        switch (TPye) {
            case Typeface.BOLD://加粗
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable
                        .SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case Typeface.ITALIC://斜体
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spannable
                        .SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case Typeface.BOLD_ITALIC://斜体加粗
                spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            default:
                break;
        }
        tv.setText(spannableString);
    }

    /**
     * @param size  像素
     */
    public static void setAbsoluteSizeSpan(String text, int size, int start, int end, TextView
            tv) {
        // AbsoluteSizeSpan(int) reads size as raw pixels, not sp, so the same value looks smaller
        // on denser screens.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text);
        // 设置字体大小（单位像素）
        spannableString.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable
                .SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * 设置点击事件
     */
    public static void setClickableSpan(String text, ClickableSpan clickableSpan, @Nullable
            String color, int start, int end, TextView textView) {
        // The click span and the optional color span share start and end. With a null or empty
        // color, the ClickableSpan's own updateDrawState decides the look, which by default is the
        // link color with an underline.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text);
        // 设置点击事件
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (!TextUtils.isEmpty(color)) {
            // 设置颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The LinkMovementMethod set next is what routes touches on the text to the ClickableSpan.
        textView.setText(spannableString);
        // 设置显示为超链接
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A count of zero or less gives an empty string; a count of 3 gives "***".
     */
    public static String buildStars(int count) {
        StringBuffer starsBuffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            starsBuffer.append("*");
        }
        return starsBuffer.toString();
    }
}
