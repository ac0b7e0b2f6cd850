/*
 * Shows a non-cancellable alert with an image, up to four text lines and a single submit button.
 * Construction inflates the layout, binds the fields and installs the layout as the window
 * content. Callers then fill it with setContent, optionally call setSubAlertText, and open it with
 * showDialog. showDialog records a code that a submit click hands back to the registered listener.
 * The dialog does not dismiss itself on submit, so the listener decides what happens next.
 */
package com.app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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

/**
 * 绑定弹窗
 */
public class BindingDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.main_alert_text)
    TextView mainAlertTextTv;
    @BindView(R.id.sub_alert_text)
    TextView subAlertTextTv;
    @BindView(R.id.binging_num_tv)
    TextView bingingNumTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.sub_alert_text1)
    TextView subAlertText1;
    /**
     * Holds the code from the most recent showDialog call; it stays 0 if the dialog is opened with
     * plain show.
     */
    int submitCode;
    private onSubmitClickListenr submitListener;

    public BindingDialog(Context context) {
        super(context);
        initView(context);
    }

    public BindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // Neither the back key nor a tap outside closes it, so only code can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.binding_dialog_background));
        // Inflated with no parent and bound before it becomes the content, so the fields can be
        // used right after construction, before the dialog is shown.
        View view = View.inflate(context, R.layout.binding_dialog1, null);
        ButterKnife.bind(BindingDialog.this, view);
        getWindow().setContentView(view);
    }

    public void showDialog(int submitCode) {
        super.show();
        this.submitCode = submitCode;
        Window dialogWindow = this.getWindow();

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The cast truncates, so a 1080-pixel-wide display gives a dialog 756 pixels wide.
        p.width = (int) (d.getWidth() * 0.7);    //宽度为屏幕的0.7
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度设置为wrap_content
        dialogWindow.setAttributes(p);     //设置生效
    }

    /**
     * 设置提示类型
     */
    public void setContent(int img, String mainAlertText, String subAlertText, String bingingNumText, String submitText) {
        ImageLoadingUtile.loadImage(getContext(), "", img, logoIv);
        // An empty or null headline or number text hides its view so the layout closes up; the
        // text is still assigned either way.
        if (TextUtils.isEmpty(mainAlertText)) {
            mainAlertTextTv.setVisibility(View.GONE);
        } else {
            mainAlertTextTv.setVisibility(View.VISIBLE);
        }
        mainAlertTextTv.setText(mainAlertText);
        subAlertTextTv.setText(subAlertText);
        if (TextUtils.isEmpty(bingingNumText)) {
            bingingNumTv.setVisibility(View.GONE);
        } else {
            bingingNumTv.setVisibility(View.VISIBLE);
        }
        bingingNumTv.setText(bingingNumText);
        submitTv.setText(submitText);
    }

    public void setSubAlertText(String context) {
        // Made visible on demand; nothing in this class hides it again afterwards.
        subAlertText1.setVisibility(View.VISIBLE);
        subAlertText1.setText(context);
    }

    @OnClick(R.id.submit_tv)
    @Override
    public void onClick(View v) {
        if (submitListener != null) {
            // Passes the code from showDialog and does nothing when no listener is set.
            submitListener.onSubmit(submitCode);
        }
    }

    public void setOnSubmitClickListener(onSubmitClickListenr listener) {
        this.submitListener = listener;
    }

    public interface onSubmitClickListenr {
        void onSubmit(int submitCode);
    }
}
