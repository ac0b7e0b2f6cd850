/*
 * A two-button confirmation dialog whose setters only store texts and styles in fields; show
 * copies them onto the views. The layout is set and bound in onCreate, which runs when the dialog
 * is first shown, so setters may be called before any view exists. Button clicks go to an
 * OnDialogVideoClick listener when one is set; otherwise they simply dismiss the dialog.
 */
package com.app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gj.doctor.R;

public class DialogVideoSelect extends Dialog {

    @BindView(R.id.select_title_tv)
    TextView selectTitleTv;
    @BindView(R.id.select_count_tv)
    TextView selectCountTv;
    @BindView(R.id.select_right_tv)
    TextView selectRightTv;
    @BindView(R.id.select_left_tv)
    TextView selectLeftTv;

    private String title;
    private String countText;
    private String leftText;
    private String rightText;
    private Spanned countSpanned;
    /**
     * The defaults are gray for both buttons and opaque black for the body text, until
     * setTextColors or setCountStyle replaces them.
     */
    private int leftTextColor = 0xFF666666;
    private int rightTextColor = 0xFF666666;
    private int countTextColor = 0xFF000000;
    private int countMaxLines = 3;
    /**
     * Passed to setTextSize, so the value is in scaled pixels.
     */
    private int countTextSize = 15;

    public DialogVideoSelect(Context context) {
        super(
                context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_select);
        ButterKnife.bind(this);
    }

    public void setTexts(int title, int count, int left, int right) {
        Context context = getContext();
        // Resource ids are resolved to strings immediately with the dialog's context, and an
        // unknown id throws Resources.NotFoundException.
        this.title = context.getString(title);
        this.countText = context.getString(count);
        this.leftText = context.getString(left);
        this.rightText = context.getString(right);
    }

    public void setTexts(String title, String count, String left, String right) {
        this.title = title;
        this.countText = count;
        this.leftText = left;
        this.rightText = right;
    }

    public void setCountSpanned(Spanned countSpanned) {
        this.countSpanned = countSpanned;
        // Clearing countText is what makes updateViews show the spanned text; a later setTexts
        // with a non-empty body text takes over again.
        this.countText = "";
    }

    public void setCountMaxLines(int countMaxLines) {
        this.countMaxLines = countMaxLines;
    }

    public void setCountStyle(int countTextColor, int countMaxLines, int countTextSize) {
        this.countTextColor = countTextColor;
        this.countMaxLines = countMaxLines;
        this.countTextSize = countTextSize;
    }

    public void setTextColors(int left, int right) {
        this.leftTextColor = left;
        this.rightTextColor = right;
    }

    private void updateViews() {
        selectTitleTv.setText(title);
        // A null or empty title hides its view.
        selectTitleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        selectTitleTv.setGravity(Gravity.CENTER);
        // A non-empty countText wins; otherwise countSpanned is shown, and a null value leaves the
        // view empty.
        if (TextUtils.isEmpty(countText)) {
            selectCountTv.setText(countSpanned);
        } else {
            selectCountTv.setText(countText);
        }
        selectCountTv.setTextSize(countTextSize);
        selectCountTv.setTextColor(countTextColor);
        selectCountTv.setMaxLines(countMaxLines);
        selectCountTv.setGravity(Gravity.CENTER);
        selectLeftTv.setText(leftText);
        selectRightTv.setText(rightText);
        selectLeftTv.setTextColor(leftTextColor);
        selectRightTv.setTextColor(rightTextColor);
    }

    @Override
    public void show() {
        super.show();
        // updateViews runs after super.show because on the first show onCreate binds the views
        // only then. Setter changes made while the dialog is open appear at the next show.
        updateViews();
    }

    @OnClick({R.id.select_right_tv, R.id.select_left_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_left_tv:
                // With a listener set, the dialog stays open and the listener has to dismiss it;
                // without one, either button just closes it.
                if (listener != null) {
                    listener.onDialogVideoLeftClick();
                } else {
                    dismiss();
                }
                break;
            case R.id.select_right_tv:
                if (listener != null) {
                    listener.onDialogVideoRightClick();
                } else {
                    dismiss();
                }
                break;
        }
    }

    private OnDialogVideoClick listener;

    public void setOnDialogVideoClick(OnDialogVideoClick listener) {
        this.listener = listener;
    }

    public interface OnDialogVideoClick {
        void onDialogVideoLeftClick();

        void onDialogVideoRightClick();
    }
}
