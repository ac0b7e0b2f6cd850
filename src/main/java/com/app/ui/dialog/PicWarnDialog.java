/*
 * Non-cancelable dialog that shows a title and styled content above a single confirm label. Both
 * constructors inflate the layout and look up its views right away, so setContent works before or
 * after showing. showWithWidthRatio shows the dialog, records the type and widens the window to
 * 90% of the display width. A confirm click notifies the optional listener and then dismisses.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gj.doctor.R;

public class PicWarnDialog extends Dialog implements View.OnClickListener {

    private TextView titleTv;
    private TextView positiveTv;
    private TextView contentTv;

    private int dialogType;

    public PicWarnDialog(Context context) {
        super(context);
        initViews(context);
    }

    public PicWarnDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        // Neither the back key nor a touch outside closes it, and within this class only the
        // confirm label calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_round_f1_btn));
        View contextView = View.inflate(context, R.layout.pic_warn_dialog, null);
        this.getWindow().setContentView(contextView);
        titleTv = (TextView) contextView.findViewById(R.id.dialog_title_tv);
        positiveTv = (TextView) contextView.findViewById(R.id.dialog_povitive_tv);
        positiveTv.setOnClickListener(this);
        contentTv = (TextView) contextView.findViewById(R.id.content_tv);
        contentTv.setOnClickListener(this);
    }

    /**
     * Window attributes are changed after super.show(). For example, a 1080-pixel-wide display
     * gives a 972-pixel-wide dialog.
     */
    public void showWithWidthRatio(int type) {
        super.show();
        dialogType = type;
        Window dialogWindow = this.getWindow();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
    }

    public void setContent(String title, SpannableString spannableString) {
        // An empty or null title skips both setText calls, so the content is left unchanged too.
        if (TextUtils.isEmpty(title))
            return;
        titleTv.setText(title);
        contentTv.setText(spannableString);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_povitive_tv:
                // The listener runs before dismiss, so it sees the dialog still showing.
                if (null != listener)
                    listener.onComfirm();
                this.dismiss();
                break;
        }
    }

    TextInputLlistenr listener;

    public void setListener(TextInputLlistenr textInputLlistenr) {
        listener = textInputLlistenr;
    }

    public interface TextInputLlistenr {

        void onComfirm();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
