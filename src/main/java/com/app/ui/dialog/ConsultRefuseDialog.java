/*
 * Shows a modal dialog that asks for a refusal reason and reports the refuse and cancel actions
 * through OnReuseTextSelelct. Refuse shows a toast and does nothing else while the field is empty.
 * Otherwise each button hides the keyboard, notifies the listener if one is set, and closes the
 * dialog.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.manager.KeyboardManager;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

public class ConsultRefuseDialog extends Dialog implements View.OnClickListener {
    private OnReuseTextSelelct listener;
    @BindView(R.id.content_et)
    EditText contentEt;

    public ConsultRefuseDialog(Context context) {
        super(context);
        initView(context);
    }

    public ConsultRefuseDialog(Context context, int themeId) {
        super(context, themeId);
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View mView = View.inflate(context, R.layout.refuse_layout, null);
        // Binding has to come before any use of contentEt, which stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, mView);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_white_bg));
        getWindow().setContentView(mView);
        // findViewById on the dialog finds these ids because the content view was set on the
        // window just above.
        findViewById(R.id.refuse_tv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        contentEt.hasFocus();
        contentEt.requestFocus();
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams params = window.getAttributes();
        // Applied after super.show; for example, a 1080-pixel-wide display gives a 972-pixel-wide
        // dialog.
        params.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // Only an empty string blocks the refusal; text made of spaces passes because it is not
        // trimmed.
        if (view.getId() == R.id.refuse_tv && TextUtils.isEmpty(contentEt.getText().toString())) {
            ToastUtile.showToast("请输入理由");
            return;
        }
        if(view.getId() == R.id.refuse_tv && listener != null){
            KeyboardManager.hideKeyboard(contentEt);
            listener.onTextSelect(contentEt.getText().toString());
        }
        if(view.getId() == R.id.cancel_tv && listener != null){
            KeyboardManager.hideKeyboard(contentEt);
            listener.onCancel();
        }
        // Reached by both buttons, including when no listener is set.
        dismiss();
    }

    public void setOnReuseTextSelectListener(OnReuseTextSelelct listener) {
        this.listener = listener;
    }

    public interface OnReuseTextSelelct {
        void onTextSelect(String text);
        void onCancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
