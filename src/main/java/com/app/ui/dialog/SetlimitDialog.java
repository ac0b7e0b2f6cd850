/*
 * Non-cancelable dialog in which the user picks one of three counts (3, 5 or 10) and saves it, or
 * asks to add another. ButterKnife binds the title, buttons and count labels from the inflated
 * layout at construction. onClick dispatches by view id. Choosing a count highlights its label and
 * stores the number, and confirm refuses to save until a positive count is stored. Cancel, save
 * and add each notify the optional listener and then dismiss.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

public class SetlimitDialog extends Dialog {

    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_cancel_tv)
    TextView dialogCancelTv;
    @BindView(R.id.dialog_povitive_tv)
    TextView dialogPovitiveTv;
    /**
     * The order 3, 5, 10 must match the index mapping in selectItem.
     */
    @BindViews({R.id.limit_item_3_tv, R.id.limit_item_5_tv, R.id.limit_item_10_tv})
    TextView[] limitItemTvs;
    /**
     * -1 means nothing has been chosen, and confirm rejects any value of zero or less. Nothing
     * here resets it on dismiss, so a reused dialog keeps the previous choice.
     */
    Integer selectedNum = -1;

    /**
     * Code passed to showWithWidthRatio.
     */
    private int showCode;

    public SetlimitDialog(Context context) {
        super(context);
        initViews(context);
    }

    public SetlimitDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_round_f1_btn));
        View contextView = View.inflate(context, R.layout.set_limit_dialog, null);
        // The binding looks views up in contextView, which is then installed as the window
        // content.
        ButterKnife.bind(this, contextView);
        this.getWindow().setContentView(contextView);
    }

    public void showWithWidthRatio(int code) {
        super.show();
        showCode = code;
        Window dialogWindow = this.getWindow();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080-pixel-wide display gives a 972-pixel dialog.
        lp.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
    }

    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title))
            return;
        dialogTitleTv.setText(title);
    }


    @OnClick({R.id.dialog_cancel_tv, R.id.dialog_povitive_tv,
            R.id.limit_item_3_tv, R.id.limit_item_5_tv,
            R.id.limit_item_10_tv, R.id.add_limit_item_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_tv:
                if (null != listener)
                    listener.onLimitCancel();
                dismiss();
                break;
            case R.id.dialog_povitive_tv:
                // Covers both null and the initial -1; the dialog stays open and shows a toast.
                if (null == selectedNum || selectedNum <= 0) {
                    ToastUtile.showToast("请选择条数");
                    break;
                }
                if (null != listener)
                    listener.onSaveNum(selectedNum);
                dismiss();
                break;
            case R.id.limit_item_3_tv:
                selectItem(3);
                break;
            case R.id.limit_item_5_tv:
                selectItem(5);
                break;
            case R.id.limit_item_10_tv:
                selectItem(10);
                break;
            case R.id.add_limit_item_tv:
                // Add notifies the listener and closes without saving a count.
                if (null != listener)
                    listener.onAddNum();
                dismiss();
                break;
        }
    }

    private void selectItem(int num) {
        // Every label is cleared first so at most one is selected.
        for (int i = 0; i < limitItemTvs.length; i++) {
            limitItemTvs[i].setSelected(false);
        }
        // Maps 3→0, 5→1 and 10→2. Any other number highlights index 0 but still stores that
        // number.
        int selectedIndex = 0;
        switch (num) {
            case 3:
                selectedIndex = 0;
                break;
            case 5:
                selectedIndex = 1;
                break;
            case 10:
                selectedIndex = 2;
                break;
        }
        limitItemTvs[selectedIndex].setSelected(true);
        selectedNum = num;
    }

    private SetlimitListener listener;

    public void setListener(SetlimitListener textInputLlistenr) {
        listener = textInputLlistenr;
    }

    public interface SetlimitListener {
        void onLimitCancel();

        void onSaveNum(Integer count);

        void onAddNum();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
