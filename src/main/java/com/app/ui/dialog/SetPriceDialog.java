/*
 * Non-cancelable dialog for entering a price or a count, with a title, a level label, an optional
 * hint and cancel and confirm buttons. showForType records which of three entry kinds is in use.
 * That type picks the key listener and the confirm validation, and it is passed back on every
 * listener call. Each text change is forwarded to the listener, and confirm passes on the trimmed
 * input only once it is valid. dismiss clears the field, and a one-shot timer toggles the soft
 * keyboard shortly after showing.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ui.manager.KeyboardManager;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

import java.util.Timer;
import java.util.TimerTask;

public class SetPriceDialog extends Dialog implements TextWatcher, View.OnClickListener {

    private TextView titleTv;
    private EditText nameEd;
    private TextView cancelTv;
    private TextView positiveTv;
    private TextView levelTv;
    private TextView hintTv;

    /**
     * Holds the 1, 2 or 3 passed to showForType. It stays 0 until the first show, and every
     * listener call receives it.
     */
    private int priceType;
    /**
     * Stores the field's original key listener so showForType can put it back after a type-3 show
     * has replaced it with the digits-only one.
     */
    private KeyListener defaultKeyListener;

    public SetPriceDialog(Context context) {
        super(context);
        initViews(context);
    }

    public SetPriceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View contextView = View.inflate(context, R.layout.set_price_dialog, null);
        this.getWindow().setContentView(contextView);
        titleTv = (TextView) contextView.findViewById(R.id.dialog_title_tv);
        nameEd = (EditText) contextView.findViewById(R.id.displayName_ed);
        cancelTv = (TextView) contextView.findViewById(R.id.dialog_cancel_tv);
        positiveTv = (TextView) contextView.findViewById(R.id.dialog_povitive_tv);
        levelTv = (TextView) contextView.findViewById(R.id.level_tv);
        // Dialog.findViewById searches the window content, which is contextView only after the
        // setContentView call above, so this lookup must stay after it.
        hintTv = (TextView) findViewById(R.id.dialog_hint_tv);

        cancelTv.setOnClickListener(this);
        positiveTv.setOnClickListener(this);
        // Captured here, before any showForType call can replace it.
        defaultKeyListener = nameEd.getKeyListener();
        nameEd.setFocusable(true);
        nameEd.setFocusableInTouchMode(true);
        nameEd.requestFocus();
        nameEd.addTextChangedListener(this);
    }

    public void showForType(int type) {
        super.show();
        priceType = type;
        // Type 3 accepts only the digits 0–9 and reports the phone input type to the input method.
        // Every other type gets the saved default listener back.
        if (type == 3) {
            nameEd.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });
        } else {
            nameEd.setKeyListener(defaultKeyListener);
        }
        Window dialogWindow = this.getWindow();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is 90% of the display width; for example, a 720-pixel display gives
        // 648.
        lp.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        // The task runs once, about 200 ms after show, on the timer's own thread. It toggles the
        // soft keyboard and then cancels the timer so that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 200);
    }

    public void setData(String title, CharSequence contentInput, String level) {
        // An empty title returns early and leaves the field and the level label unchanged.
        if (TextUtils.isEmpty(title))
            return;
        titleTv.setText(title);
        // A null or empty input clears the field. This setText also fires afterTextChanged.
        nameEd.setText(TextUtils.isEmpty(contentInput) ? "" : contentInput);
        levelTv.setText(level);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_tv:
                // The keyboard is hidden and the dialog dismissed, which clears the field, before
                // the listener hears of the cancel.
                KeyboardManager.hideKeyboard(nameEd);
                SetPriceDialog.this.dismiss();
                if (null != listener)
                    listener.onCancel(priceType);
                break;
            case R.id.dialog_povitive_tv:
                // Types 1 and 2 need non-empty text, and type 3 needs a number above zero. For
                // type 3, "0" passes the first check and then fails with the zero-count toast,
                // while "5" reaches the listener. Any other type passes any text, even empty.
                String input = nameEd.getText().toString().trim();
                if (priceType == 2 && TextUtils.isEmpty(input)) {
                    ToastUtile.showToast("请输入图文咨询价格");
                } else if (priceType == 1 && TextUtils.isEmpty(input)) {
                    ToastUtile.showToast("请输入视频咨询价格");
                } else if (priceType == 3 && (TextUtils.isEmpty(input) || NumberUtile.parseNumber(input) < 0)) {
                    ToastUtile.showToast("请填写条数");
                } else if (priceType == 3 && NumberUtile.parseNumber(input) == 0) {
                    ToastUtile.showToast("赠送条数不能为0");
                } else {
                    if (null != listener)
                        listener.onInputText(nameEd.getText().toString().trim(), priceType);
                    KeyboardManager.hideKeyboard(nameEd);
                    SetPriceDialog.this.dismiss();
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every edit, including the setText calls in setData and dismiss.
        if (null != listener)
            listener.afterPriceChanged(s, priceType);
    }

    TextInputLlistenr listener;

    public void setListener(TextInputLlistenr textInputLlistenr) {
        listener = textInputLlistenr;
    }

    public interface TextInputLlistenr {
        void onInputText(String text, int priceType);

        void onCancel(int priceType);

        void afterPriceChanged(Editable s, int priceType);
    }

    /**
     * A null or empty hint hides the hint view; otherwise the text is set and the view shown.
     */
    public void setHint(String hintContent) {
        if (TextUtils.isEmpty(hintContent)) {
            hintTv.setVisibility(View.GONE);
        } else {
            hintTv.setText(hintContent);
            hintTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // Clearing the field makes the next show start empty, and it also notifies
        // afterPriceChanged.
        nameEd.setText("");
        super.dismiss();
    }
}
