package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text used as a TabLayout tab's custom view. Callers set its title and a color state list, which
 * follows the tab's selected state; it also serves as the anchor of the tab's badge.
 */
public class TabTextView extends TextView {

    public TabTextView(Context context) {
        super(context);
        init();
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }
}
