package com.app.utiles.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Map;

/**
 * Replaces emoji tokens in text, such as "[哭]", by pictures. The map gives each token the name of
 * its drawable (or mipmap) resource, e.g. "[哭]" to "face_1"; a token whose resource does not
 * exist stays as text.
 */
public class ImageSpan {

    private final Context context;
    private final Map<String, String> emojis;

    public ImageSpan(Context context, Map<String, String> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    /**
     * @return text with every known token covered by its picture; spans already on text are kept
     */
    public CharSequence toSpannable(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        String plain = builder.toString();
        for (Map.Entry<String, String> emoji : emojis.entrySet()) {
            String token = emoji.getKey();
            int resId = findResource(emoji.getValue());
            if (resId == 0 || token.isEmpty()) {
                continue;
            }
            for (int start = plain.indexOf(token); start >= 0; start = plain.indexOf(token, start + token.length())) {
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                builder.setSpan(new android.text.style.ImageSpan(drawable), start,
                        start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    private int findResource(String name) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "drawable", packageName);
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, "mipmap", packageName);
        }
        return resId;
    }
}
