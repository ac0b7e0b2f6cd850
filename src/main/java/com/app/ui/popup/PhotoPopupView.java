/*
 * Builds the add-picture bottom sheet in code from rows made by OptionSinglePopupView.createItem.
 * Each row carries an action code from 1 to 4. A tap closes the sheet and then onAction maps the
 * code to one listener method. The record row exists only when showRecord is true or until
 * hideRecordLine hides it. This class has no show method, so the caller shows and dims the sheet,
 * and onDismiss brings the alpha back to 1.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utiles.other.BackGroundUtile;

/**
 * Bottom sheet to add a picture: take a photo, choose from the album, or (when shown) record, and
 * cancel. Each choice closes the sheet and goes to the OnDialogListener.
 */
public class PhotoPopupView extends CustomPopupWindow {

    private Activity activity;
    private OnDialogListener listener;
    private View recordView;

    /**
     * @param showRecord whether the record entry is shown
     */
    public PhotoPopupView(Activity activity, OnDialogListener listener, boolean showRecord) {
        super(new LinearLayout(activity));
        this.activity = activity;
        this.listener = listener;
        LinearLayout rootLl = (LinearLayout) getContentView();
        rootLl.setOrientation(LinearLayout.VERTICAL);
        rootLl.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Margins follow the shared spacing: 0dp above the first row, a 1dp divider between the
        // choices, and 8dp above cancel.
        rootLl.addView(createItem("拍照", 1), OptionSinglePopupView.itemParams(activity, 0));
        rootLl.addView(createItem("从相册选择", 2), OptionSinglePopupView.itemParams(activity, 1));
        // The record row is kept in a field so hideRecordLine can hide it later; when GONE, the
        // row and its margin take no space.
        recordView = createItem("录像", 3);
        recordView.setVisibility(showRecord ? View.VISIBLE : View.GONE);
        rootLl.addView(recordView, OptionSinglePopupView.itemParams(activity, 1));
        rootLl.addView(createItem("取消", 4), OptionSinglePopupView.itemParams(activity, 8));
    }

    /**
     * action is final, so each row's listener captures its own code.
     */
    private TextView createItem(String text, final int action) {
        TextView tv = OptionSinglePopupView.createItem(activity, text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the listener runs.
                dismiss();
                onAction(action);
            }
        });
        return tv;
    }

    private void onAction(int action) {
        // With a null listener every row, cancel included, only closes the sheet.
        if (listener == null) {
            return;
        }
        switch (action) {
            case 1:
                listener.onTakePhoto();
                break;
            case 2:
                listener.onChoosePhoto();
                break;
            case 3:
                listener.onTakeRecord();
                break;
            // Code 4 (cancel) lands here, so unlike the single-choice sheet, cancel here notifies
            // the listener.
            default:
                listener.onCancel();
                break;
        }
    }

    /**
     * Removes the record entry.
     */
    public void hideRecordLine() {
        recordView.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming the host applied when showing the sheet.
        BackGroundUtile.setBackgroundAlpha(activity, 1f);
    }

    public interface OnDialogListener {
        void onCancel();

        void onChoosePhoto();

        void onTakePhoto();

        void onTakeRecord();
    }
}
