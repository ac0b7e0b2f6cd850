package com.app.utiles.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link that starts an activity. It is drawn in the theme's link colour, or in the colour given,
 * and underlined.
 */
public class MyClickableSpan extends ClickableSpan {

    private final Context context;
    private final Intent intent;
    private final Integer color;

    public MyClickableSpan(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.color = null;
    }

    /**
     * @param color the link's text colour as an ARGB int
     */
    public MyClickableSpan(int color, Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Intent start = new Intent(intent);
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (color != null) {
            ds.setColor(color);
        }
    }
}
