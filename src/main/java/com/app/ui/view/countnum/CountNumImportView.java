/*
 * Wraps an EditText and a counter TextView in a RelativeLayout and keeps the counter reading
 * "typed/limit" as the text changes. Every constructor inflates the layout into this view, binds
 * the child fields and registers the view as the edit text's TextWatcher. From then on
 * onTextChanged drives both the counter and an optional OnTextChangeListener. Styling, hint, text
 * and focus calls are forwarded to the inner children.
 */
package com.app.ui.view.countnum;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gj.doctor.R;

/**
 * 带输入限制的EditText
 */
public class CountNumImportView extends RelativeLayout implements TextWatcher {

    @BindView(R.id.plus_remark_editview)
    EditText plusRemarkEditview;
    @BindView(R.id.count_num_tv)
    TextView countNumTv;
    @BindView(R.id.background_rt)
    RelativeLayout backgroundRt;
    /**
     * Limit shown after the slash; it stays 0 until setNumLimit runs. Here it only picks the
     * counter's color and text and does not cut the input.
     */
    private int numLimit;
    private OnTextChangeListener textChangeListener;

    public CountNumImportView(Context context) {
        super(context);
        initView(context);
    }

    public CountNumImportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountNumImportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.count_num_editview, this);
        ButterKnife.bind(CountNumImportView.this, view);
        plusRemarkEditview.addTextChangedListener(this);
        // numLimit still holds its default of 0 at this point, so the counter first reads "0/0".
        countNumTv.setText("0/" + numLimit);
    }

    @Override
    public void setBackgroundResource(int id) {
        // Overridden so that a background resource lands on the inner background layout rather
        // than on this outer view.
        backgroundRt.setBackgroundResource(id);
    }

    public void setBackgroundColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on a string it cannot parse.
        backgroundRt.setBackgroundColor(Color.parseColor(color));
    }

    public void setEditTextStyle(float size, int color) {
        plusRemarkEditview.setTextColor(color);
        plusRemarkEditview.setTextSize(size);
    }

    public void setCountTxt(float size) {
        countNumTv.setTextSize(size);
    }

    public void setCountTextStyle(float size, int color) {
        countNumTv.setTextColor(color);
        countNumTv.setTextSize(size);
    }

    public EditText getEditText() {
        return plusRemarkEditview;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener hears about the change before the counter updates, and it receives the full
        // current text, not just the changed range.
        if (textChangeListener != null) {
            textChangeListener.onTextChange(s.toString());
        }
        int textLength = s.toString().length();
        // Text within the limit uses the gray color resource and text above it uses red. For
        // example, with a limit of 5, five characters show "5/5" in gray and six show "6/5" in
        // red.
        if (0 <= textLength && textLength <= numLimit) {
            countNumTv.setTextColor(getResources().getColor(R.color.color99));
        }
        if (textLength > numLimit) {
            countNumTv.setTextColor(Color.RED);
        }
        countNumTv.setText(textLength + "/" + numLimit);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setNumLimit(int numLimit) {
        this.numLimit = numLimit;
        // The counter restarts at zero whatever the edit text holds, and shows the real length
        // again after the next text change.
        countNumTv.setText("0/" + numLimit);
    }

    public void setHintText(String hintText) {
        plusRemarkEditview.setHint(hintText);
    }
    public void setText(String text) {
        text=text==null?"":text;
        plusRemarkEditview.setText(text);
        // Calls the watcher method directly with the new text, so the count, its color and the
        // listener reflect it straight away.
        onTextChanged(text, 0, 0, 0);
    }

    public String getText() {
        return plusRemarkEditview.getText().toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.textChangeListener = onTextChangeListener;
    }

    @Override
    public boolean hasFocus(){
        return plusRemarkEditview.hasFocus();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus requests go to the inner edit text; the direction and the previous rectangle are
        // not passed on.
        return plusRemarkEditview.requestFocus();
    }

    public interface OnTextChangeListener {
        /**
         * 文字改变
         *
         * @param string 改变之后的文字
         */
        void onTextChange(String string);
    }

}
