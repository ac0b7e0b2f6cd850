/*
 * Builds the single-choice bottom sheet in code: a vertical grey LinearLayout with one white row
 * per option and a cancel row at the end. Each option row closes the sheet and then passes its own
 * label to the listener. createItem and itemParams are package-level helpers, and PhotoPopupView
 * reuses them. showAtBottom shows the sheet and dims the activity to half alpha; onDismiss
 * restores full alpha.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utiles.other.BackGroundUtile;
import com.app.utiles.other.DensityUtils;

/**
 * Bottom sheet with a single choice: type 1 asks for the sex (男/女), type 2 for the half day
 * (上午/下午). The chosen label goes to the OptionSingleListener.
 */
public class OptionSinglePopupView extends CustomPopupWindow {

    private Activity activity;
    private OptionSingleListener optionListener;

    public OptionSinglePopupView(Activity activity, int type) {
        super(new LinearLayout(activity));
        this.activity = activity;
        // Any type other than 2, such as 0 or 1, gives the sex options.
        String[] options = type == 2 ? new String[]{"上午", "下午"} : new String[]{"男", "女"};
        LinearLayout rootLl = (LinearLayout) getContentView();
        rootLl.setOrientation(LinearLayout.VERTICAL);
        rootLl.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // option is final, so each row's listener captures its own label.
        for (final String option : options) {
            TextView optionTv = createItem(activity, option);
            optionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the callback; with no listener set, a tap only
                    // closes it.
                    dismiss();
                    if (optionListener != null) {
                        optionListener.onOptionSingle(option);
                    }
                }
            });
            // The 1dp top margin lets the grey background show as a divider between rows; the
            // cancel row gets 8dp to set it apart.
            rootLl.addView(optionTv, itemParams(activity, 1));
        }
        TextView cancelTv = createItem(activity, "取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel only closes the sheet; the listener is not told.
        rootLl.addView(cancelTv, itemParams(activity, 8));
    }

    /** A row of the bottom sheets (PhotoPopupView's too). */
    static TextView createItem(Activity activity, String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        // The 14dp vertical padding is converted to pixels for the screen density.
        tv.setPadding(0, DensityUtils.dp2px(activity, 14), 0, DensityUtils.dp2px(activity, 14));
        return tv;
    }

    static LinearLayout.LayoutParams itemParams(Activity activity, int topMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is given in dp and stored in pixels, so itemParams(activity, 0) gives no gap
        // at all.
        lp.topMargin = DensityUtils.dp2px(activity, topMarginDp);
        return lp;
    }

    public void setOptionListener(OptionSingleListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * Shows the sheet at the bottom of the anchor's window and dims the screen behind it.
     */
    public void showAtBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Dimming is applied after the sheet is shown; onDismiss sets the alpha back to 1.
        BackGroundUtile.setBackgroundAlpha(activity, 0.5f);
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming, also the one the host applied.
        BackGroundUtile.setBackgroundAlpha(activity, 1f);
    }

    public interface OptionSingleListener {
        void onOptionSingle(String option);
    }
}
