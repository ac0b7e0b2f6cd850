/*
 * Collects a short text entry in a dialog. onCreate binds the views and gives the input a
 * 30-character limit and a hint; show then writes the stored title and initial text into the
 * views. Confirm checks the trimmed input and notifies the listener, cancel dismisses the dialog,
 * and takeText hands back the raw entry and empties the field.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.view.countnum.CountNumImportView;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

public class DialogInput extends Dialog {
	private OnDialogClick dialogClickListener;

	@BindView(R.id.input_title_tv)
	TextView inputTitleTv;
	@BindView(R.id.input_et)
	CountNumImportView inputEt;

	/**
	 * Held until show, when refreshViews copies them into the views.
	 */
	private String title, text;

	public DialogInput(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input);
		ButterKnife.bind(this);
		inputEt.setHintText("最多可以编辑30个字");
		inputEt.setNumLimit(30);
		inputEt.setBackgroundResource(R.drawable.dialog_input_et_bg);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	private void refreshViews() {
		// An empty title leaves the layout's own title text in place.
		if (!TextUtils.isEmpty(title))
			inputTitleTv.setText(title);
		inputEt.setText(text);
	}

	@Override
	public void show() {
		super.show();
		refreshViews();
	}

	@OnClick({ R.id.input_confirm_tv,
			R.id.input_cancel_tv })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.input_confirm_tv:
			// Empty trimmed text shows one toast and text over 30 characters shows another, so
			// only 1 to 30 characters reach onRightClick. Example: "  ab  " trims to "ab" and
			// passes.
			String text = inputEt.getText().trim();
			if (TextUtils.isEmpty(text)) {
				ToastUtile.showToast("请输入标题");
			} else if (text.length() > 30) {
				ToastUtile.showToast("输入字符长度超限");
			} else {
				// The dialog is not dismissed here and stays open after a valid confirm.
				dialogClickListener.onRightClick();
			}
			break;

		case R.id.input_cancel_tv:
			dismiss();
			break;
		}
	}

	public View getInputView() {
		return inputEt;
	}

	/**
	 * Returns the untrimmed text and clears the field, so a second call returns only what was
	 * typed since the first.
	 */
	public String takeText() {
		String s = inputEt.getText();
		inputEt.setText("");
		return s;
	}

	public void setDialogClickListener(OnDialogClick dialogClickListener) {
		this.dialogClickListener = dialogClickListener;
	}
}
