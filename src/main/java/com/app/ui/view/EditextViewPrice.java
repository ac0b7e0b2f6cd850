/*
 * Keeps typed amounts to at most two digits after the decimal point and tells an optional listener
 * about each text change. Every constructor registers one Listener as TextWatcher. Its
 * onTextChanged runs limitDecimals on the new text, which may rewrite the text through setText,
 * and then calls the OnTextChanged callback.
 */
package com.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.app.utiles.other.DLog;

public class EditextViewPrice extends EditText {

    /**
     * Null until setOnTextChanged is called; Listener checks for null before each call.
     */
    private OnTextChanged textChangedListener;

    public EditextViewPrice(Context context) {
        super(context);
        initTextWatcher();
    }

    public EditextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher();
    }

    public EditextViewPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTextWatcher();
    }

    private void initTextWatcher() {
        this.addTextChangedListener(new Listener());
    }

    /**
     * 输入了小数点时，限制小数点后最多两位
     */
    private void limitDecimals(String content) {
        // Text without a point, or text ending in one such as "12.", is left as typed so the user
        // can still enter the decimals.
        if (!content.contains(".")) {
            return;
        }
        if (content.endsWith(".")) {
            return;
        }

        // Worked case: "12.345" splits into "12" and "345", giving integer "12." and decimal
        // "345". truncateDecimal cuts this to "34", and the text becomes "12.34" with the cursor
        // at its end.
        String[] arr = content.split("\\.");
        String integer = ".";
        String decimal = arr[0];
        if (arr.length == 2) {
            integer = arr[0] + ".";
            decimal = arr[1];
        }
        decimal = truncateDecimal(decimal);

        // An empty result means there are two or fewer decimals, so nothing is rewritten. This
        // also ends the re-entry: setText calls onTextChanged again, and that second pass sees
        // only two decimals.
        if (!TextUtils.isEmpty(decimal)) {
            int cursor = getSelectionStart();
            content = integer + decimal;
            setText(content);
            setSelection(content.length());
        }
    }

    /**
     * 超过两位小数时截取前两位，否则返回空串
     */
    private String truncateDecimal(String decimal) {
        // The empty string doubles as the "already short enough" signal that limitDecimals tests.
        if (decimal.length() <= 2) {
            return "";
        }

        decimal = decimal.substring(0, 2);
        return decimal;
    }

    public interface OnTextChanged {
        void onValueChanged();
    }

    public void setOnTextChanged(OnTextChanged textChanged) {
        this.textChangedListener = textChanged;
    }

    class Listener implements TextWatcher {

        //charSequence：改变前的字符串
        //start：开始调用时的setText的位置（光标位置）
        //count：正在被改变的字符数，如果对一段文本设置一个新的字符串，那么就会影响到整段文本
        //after：如果这段文本被改变后的新字符串数量，值为0：代表删除原有文字，值大于0：代表增加的文字

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            DLog.logError("beforeTextChanged", text.toString() + "\nstart:" + start + " count:" + count + " after:" + after);
        }

        //charSequence：改变后的字符串，在里面可以判断显示的金额
        //start：开始调用时的setText的位置（光标位置）
        //before：原文本的数量
        //count：增加的文字数量
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            String textStr = text.toString();

            // When a truncation happens, the nested setText runs this method once more, so the
            // callback below fires for both the rewritten event and the original one.
            limitDecimals(textStr);

            if (textChangedListener != null) {
                textChangedListener.onValueChanged();
            }

            DLog.logError("onTextChanged", text.toString() + "\nstart:" + start + " before:" + before);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}
