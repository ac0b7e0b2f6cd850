/*
 * Shows a modal dialog that loads a web page into an embedded WebView and puts the page's title
 * into its single text field, where the user can confirm or edit it. The caller opens it with
 * showWithUrl and passes an id, which comes back to the TextInputLlistenr on confirm or cancel.
 * Edits go to the listener through the TextWatcher hooks. Because dismiss empties the field, the
 * text must be read before the dialog closes.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.gj.doctor.R;

import java.util.Timer;
import java.util.TimerTask;

public class AddArtTtitleDialog extends Dialog implements TextWatcher, View.OnClickListener {
    private TextView titleTv;//标题提示
    private TextView confirmTv;//确定
    private TextView cancelTv;//取消
    private EditText displayNameEt;//输入框
    TextInputLlistenr listener;
    /**
     * Opaque id stored by showWithUrl and passed back unchanged in onInputText and onCancel. It
     * stays 0 until the first showWithUrl call.
     */
    private int callerId;
    private WebView webView;

    public AddArtTtitleDialog(Context context) {
        super(context);
        initView(context);
    }

    public AddArtTtitleDialog(Context context, int themeId) {
        super(context, themeId);
        initView(context);
    }

    private void initView(Context context) {
        // Back presses and outside touches are ignored, so only the dialog's own buttons can close
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_round_f1_btn));
        View mView = View.inflate(context, R.layout.import_web_dialog, null);
        getWindow().setContentView(mView);
        titleTv = mView.findViewById(R.id.dialog_title_tv);
        displayNameEt = mView.findViewById(R.id.displayName_ed);
        cancelTv = mView.findViewById(R.id.dialog_cancel_tv);
        confirmTv = mView.findViewById(R.id.dialog_povitive_tv);
        webView = mView.findViewById(R.id.load_web);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        displayNameEt.setFocusable(true);
        displayNameEt.setFocusableInTouchMode(true);
        displayNameEt.requestFocus();
        displayNameEt.addTextChangedListener(this);
        // The WebView clients are installed here, before showWithUrl can load any URL.
        openNotification();
    }

    public void showWithUrl(int callerId, String url) {
        super.show();
        this.callerId = callerId;
        Window window = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: on a 1080-pixel-wide display the dialog becomes 972 pixels wide; this runs
        // after super.show so the window already exists.
        params.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(params);
        // After 200 ms the soft keyboard is toggled for the focused field, and the one-shot Timer
        // cancels itself once the task has run.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        };
        timer.schedule(task, 200);
        // A null or empty URL leaves the WebView showing whatever it last loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 设置标题提示的文本内容
     * title 标题的内容
     * 设置的内容不可以为空
     *
     * @param title
     * @param content
     */
    public void setTitleAndContent(String title, CharSequence content) {
        // An empty title turns the whole call into a no-op, so content is not applied either. A
        // null or empty content clears the field.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleTv.setText(title);
        displayNameEt.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    public void setTextInputListener(TextInputLlistenr listener) {
        this.listener = listener;
    }

    public interface TextInputLlistenr {
        void onInputText(String text, int id);

        void afterPriceChanged(Editable text);

        void onCancel(int id);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses first and then notifies. Confirm notifies first, because dismiss
        // empties the field and reading the text afterwards would give an empty string.
        switch (view.getId()) {
            case R.id.dialog_cancel_tv:
                dismiss();
                if (listener != null) {
                    listener.onCancel(callerId);
                }
                break;
            case R.id.dialog_povitive_tv:
                if (listener != null) {
                    listener.onInputText(displayNameEt.getText().toString().trim(), callerId);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires for every edit, including the clearing done in dismiss, so the listener also
        // receives an empty Editable when the dialog closes.
        if (listener != null) {
            listener.afterPriceChanged(editable);
        }
    }

    @Override
    public void dismiss() {
        displayNameEt.setText("");
        super.dismiss();
    }

    private void openNotification() {
        // Each non-empty page title replaces whatever the user had typed in the field.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    displayNameEt.setText(title);
                }
            }
        });
        webView.setWebViewClient(new webViewClient());
        webView.getSettings().setJavaScriptEnabled(true);//允许使用js
        webView.getSettings().setBlockNetworkImage(false);
    }

    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
            // Each page loaded this way fires onReceivedTitle again, so following a link puts the
            // new page's title into the field.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }
}
