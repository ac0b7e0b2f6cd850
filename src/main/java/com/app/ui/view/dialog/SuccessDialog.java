/*
 * A dialog that the user can't cancel shows an icon and a message from the inflated binding
 * layout, sizes itself when shown and dismisses itself after a two-second delay. Both constructors
 * run initView, which binds the views. setAlert fills those views, and showWithCode stores a
 * result code and posts a delayed message. When the message arrives, the handler dismisses the
 * dialog and passes the code to the registered listener, if there is one.
 */
package com.app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.DensityUtils;
import com.gj.doctor.R;

public class SuccessDialog extends Dialog{

    int resultCode;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.main_alert_text)
    TextView mainAlertTextTv;

    public SuccessDialog(Context context) {
        super(context);
        initView(context);
    }

    public SuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.binding_dialog_background));
        View view = View.inflate(context, R.layout.binding_dialog, null);
        // Binding happens in the constructor, so logoIv and mainAlertTextTv are already set when
        // setAlert uses them.
        ButterKnife.bind(this, view);
        getWindow().setContentView(view);
    }

    // Dismisses the dialog once the delayed message arrives and reports the code to the listener
    Handler dismissHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
            if (submitListener!=null)
                submitListener.onSubmit(resultCode);
        }
    };

    public void showWithCode(int code){
        super.show();
        // The code is stored before the delayed message is posted, so the handler reports this
        // call's value.
        this.resultCode = code;

        Window dialogWindow = getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is 70% of the display width, so a display 1080 px wide gives 756 px. The
        // height is a fixed 250 dp converted to pixels.
        p.width = (int) (d.getWidth() * 0.70);
        p.height = DensityUtils.dipToPx(getContext(), 250.0F);
        dialogWindow.setAttributes(p);

        // The handler ignores the message's what value of 1 and only reacts when the message
        // arrives 2000 ms later.
        dismissHandler.sendEmptyMessageDelayed(1, 2000);
    }

    public void setAlert(int imgid , String text){
        ImageLoadingUtile.loadImage(getContext() , "" , imgid , logoIv);
        mainAlertTextTv.setText(text);
    }

    private onSubmitClickListenr submitListener;
    public void setOnSubmitClickListener(onSubmitClickListenr listener){
        submitListener = listener;
    }

    public interface onSubmitClickListenr {
        void onSubmit(int resultCode);
    }
}
