/*
 * Shows a modal dialog with one text field for entering a name; its title and confirm-button text
 * can be set. show(callerId) widens the window and raises the keyboard. The id comes back to the
 * TextInputLlistenr with the trimmed text on confirm, or alone on cancel. Edits go to the listener
 * through the TextWatcher hooks, and dismiss empties the field.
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
import android.widget.EditText;
import android.widget.TextView;

import com.gj.doctor.R;

import java.util.Timer;
import java.util.TimerTask;

public class AddGroupDialog extends Dialog implements TextWatcher, View.OnClickListener {
    private TextView titleTv;//标题提示
    private TextView confirmTv;//确定
    private TextView cancelTv;//取消
    private EditText nameEt;//输入框
    TextInputLlistenr listener;
    /**
     * Set by show(int) and returned unchanged to the listener; it is 0 until show(int) is first
     * called.
     */
    private int callerId;

    public AddGroupDialog(Context context) {
        super(context);
        initView(context);
    }

    public AddGroupDialog(Context context, int themeId) {
        super(context, themeId);
        initView(context);
    }

    private void initView(Context context) {
        // Only the dialog's buttons can close it; back presses and outside touches are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_round_f1_btn));
        View mView = View.inflate(context, R.layout.add_group_dialog, null);
        getWindow().setContentView(mView);
        titleTv = mView.findViewById(R.id.dialog_title_tv);
        nameEt = mView.findViewById(R.id.displayName_ed);
        cancelTv = mView.findViewById(R.id.dialog_cancel_tv);
        confirmTv = mView.findViewById(R.id.dialog_povitive_tv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        nameEt.setFocusable(true);
        nameEt.setFocusableInTouchMode(true);
        nameEt.requestFocus();
        nameEt.addTextChangedListener(this);
    }

    public void show(int callerId) {
        super.show();
        this.callerId = callerId;
        Window window = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 720-pixel-wide display gives a 648-pixel-wide dialog.
        params.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(params);
        // The keyboard is toggled 200 ms after showing, and the Timer cancels itself after that
        // single run.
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
    }

    /**
     * 设置标题和确定按钮上的内容
     *
     * @param titles
     * @param comfirm
     */
    public void setTitles(String titles, String comfirm) {
        // Both strings must be non-empty; if either one is empty, neither view changes.
        if (TextUtils.isEmpty(titles) || TextUtils.isEmpty(comfirm)) {
            return;
        }
        titleTv.setText(titles);
        confirmTv.setText(comfirm);
    }

    /**
     * 设置标题提示的文本内容
     * title 标题的内容
     * 设置的内容不可以为空
     *
     * @param title
     * @param content
     */
    public void setTitlesAndText(String title, String comfirm, CharSequence content) {
        setTitles(title, comfirm);
        // Title and button text are applied first, whatever the content is. A null content leaves
        // the field unchanged, while an empty one clears it.
        if (content == null) {
            return;
        }
        nameEt.setText(content);
        // Moves the cursor to the end so typing appends; for example, after content of length 5
        // the cursor sits at index 5.
        nameEt.setSelection(content.length());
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
        // Confirm reports the trimmed text before dismissing, because dismiss clears the field.
        switch (view.getId()) {
            case R.id.dialog_cancel_tv:
                dismiss();
                if (listener != null) {
                    listener.onCancel(callerId);
                }
                break;
            case R.id.dialog_povitive_tv:
                if (listener != null) {
                    listener.onInputText(nameEt.getText().toString().trim(), callerId);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Also fires with empty text when dismiss clears the field.
        if (listener != null) {
            listener.afterPriceChanged(editable);
        }
    }

    @Override
    public void dismiss() {
        // The field is cleared on every close, so a reopened dialog starts blank unless
        // setTitlesAndText fills it again.
        nameEt.setText("");
        super.dismiss();
    }
}
