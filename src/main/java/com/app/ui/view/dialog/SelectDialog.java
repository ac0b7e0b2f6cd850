/*
 * Shows a non-cancellable confirm-or-cancel alert with an image, one styled message and two
 * buttons. Construction inflates and binds the layout and installs it as the window content.
 * setContent fills the texts and button colors, and showDialog opens the dialog and records a
 * code. Submit passes that code to the listener's onSubmit and cancel calls onCancel; the dialog
 * never dismisses itself.
 */
package com.app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.utiles.image.ImageLoadingUtile;
import com.gj.doctor.R;

public class SelectDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sub_alert_text)
    TextView subAlertTextTv;
    /**
     * Holds the code from the latest showDialog call; it stays 0 if the dialog is opened with
     * plain show.
     */
    int submitCode;
    private onSubmitClickListenr submitListener;

    public SelectDialog(Context context) {
        super(context);
        initView(context);
    }

    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.binding_dialog_background));
        // Inflated with no parent and bound before it becomes the content, so setContent can run
        // before the dialog is shown.
        View view = View.inflate(context, R.layout.select_dialog, null);
        ButterKnife.bind(SelectDialog.this, view);
        getWindow().setContentView(view);
    }

    public void showDialog(int submitCode) {
        super.show();
        this.submitCode = submitCode;
        Window dialogWindow = this.getWindow();

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The cast truncates the width, so a 1080-pixel-wide display gives 756 pixels.
        p.width = (int) (d.getWidth() * 0.7);    //宽度为屏幕的0.7
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度设置为wrap_content
        dialogWindow.setAttributes(p);     //设置生效
    }

    public void setContent(int img, SpannableString subAlertText, String submitText, String cancelText, int submitColor, int cancelColor) {
        ImageLoadingUtile.loadImage(getContext(), "", img, logoIv);
        subAlertTextTv.setText(subAlertText);
        submitTv.setText(submitText);
        cancelTv.setText(cancelText);
        // submitColor and cancelColor are color resource ids looked up through the resources; a
        // raw ARGB value would fail as an unknown resource.
        submitTv.setTextColor(getContext().getResources().getColor(submitColor));
        cancelTv.setTextColor(getContext().getResources().getColor(cancelColor));
    }

    @OnClick({R.id.submit_tv, R.id.cancel_tv})
    @Override
    public void onClick(View v) {
        // Submit and cancel reach different listener methods; both do nothing without a listener,
        // and any other id is ignored.
        switch (v.getId()) {
            case R.id.submit_tv:
                if (submitListener != null) {
                    submitListener.onSubmit(submitCode);
                }
                break;
            case R.id.cancel_tv:
                if (submitListener != null) {
                    submitListener.onCancel();
                }
                break;
            default:
                break;

        }
    }

    public void setOnSubmitClickListener(onSubmitClickListenr listener) {
        this.submitListener = listener;
    }

    public interface onSubmitClickListenr {
        void onSubmit(int submitCode);

        void onCancel();
    }
}
