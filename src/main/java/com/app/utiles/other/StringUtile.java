package com.app.utiles.other;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Pattern;

/**
 * Coloured text and text checks.
 * <p>
 * The coloured-text methods take texts as HTML fragments, so texts may carry entities and tags
 * such as "&amp;nbsp;" or "&lt;br&gt;"; a text containing a literal "&lt;" or "&amp;" must be
 * escaped by the caller.
 */
public class StringUtile {

    /**
     * Mainland mobile numbers: 11 digits starting 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Colour of the secondary part in {@link #buildSpanned(String[], String[])}.
     */
    private static final String SECONDARY_COLOR = "#999999";

    /**
     * Joins texts, each in the colour at the same index ("#RRGGBB"). A text without a colour keeps
     * the view's colour; a null text counts as empty.
     * For example, ({"#999999", "#ff0000"}, {"录音中...", "00:05"}) gives "录音中...00:05" with the
     * time in red.
     */
    public static Spanned getColorSpanned(String[] colors, String[] texts) {
        StringBuilder html = new StringBuilder();
        appendColored(html, colors, texts);
        return Html.fromHtml(html.toString());
    }

    public static Spanned getColorText(String[] colors, String[] texts) {
        return getColorSpanned(colors, texts);
    }

    public static Spanned getColorHtml(String[] colors, String[] texts) {
        return getColorSpanned(colors, texts);
    }

    public static Spanned colorText(String[] colors, String[] texts) {
        return getColorSpanned(colors, texts);
    }

    public static Spanned colorTexts(String[] colors, String[] texts) {
        return getColorSpanned(colors, texts);
    }

    public static Spanned buildColorText(String[] colors, String[] texts) {
        return getColorSpanned(colors, texts);
    }

    public static Spanned buildColoredText(String[] colors, String[] texts) {
        return getColorSpanned(colors, texts);
    }

    /**
     * Plain texts in the view's colour, followed by coloured texts, each in the colour at its
     * index. For example, ({"团队咨询"}, {"  回复快"}, {"#D0021B"}) puts "  回复快" in red after
     * "团队咨询".
     */
    public static Spanned textWithColoredSuffix(String[] texts, String[] coloredTexts, String[] colors) {
        StringBuilder html = new StringBuilder();
        appendColored(html, null, texts);
        appendColored(html, colors, coloredTexts);
        return Html.fromHtml(html.toString());
    }

    /**
     * Main texts followed by secondary texts in grey, e.g. a doctor's name then the title.
     */
    public static Spanned buildSpanned(String[] texts, String[] secondaryTexts) {
        String[] colors = new String[secondaryTexts == null ? 0 : secondaryTexts.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = SECONDARY_COLOR;
        }
        return textWithColoredSuffix(texts, secondaryTexts, colors);
    }

    public static Spanned buildSpannedText(String[] texts, String[] secondaryTexts) {
        return buildSpanned(texts, secondaryTexts);
    }

    /**
     * The card text of a shared article: the title in bold, and the author on the next line in
     * grey when there is one. Title and author are plain text, not HTML.
     */
    public static Spanned getArticleSpanned(String title, String author) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(author)) {
            builder.append("\n");
            int start = builder.length();
            builder.append(author);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(SECONDARY_COLOR)), start,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The address an image message is shown from: a remote URL or a local file path is used as it
     * is, surrounding blanks are dropped, and null gives "".
     */
    public static String getImageUrl(String url) {
        return url == null ? "" : url.trim();
    }

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    private static void appendColored(StringBuilder html, String[] colors, String[] texts) {
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            String color = colors != null && i < colors.length ? colors[i] : null;
            if (TextUtils.isEmpty(color)) {
                html.append(text);
            } else {
                html.append("<font color=\"").append(color).append("\">").append(text).append("</font>");
            }
        }
    }
}
