/*
 * Each time it is shown, displays the current base URL with its matching message; confirming
 * dismisses the dialog.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.Constraint;
import com.gj.doctor.R;

public class DialogHintUrl extends Dialog {

	@BindView(R.id.hint_title_tv)
	TextView hintTitleTv;
	@BindView(R.id.hint_msg_tv)
	TextView hintMsgTv;

	public DialogHintUrl(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_hint);
		ButterKnife.bind(this);
	}

	/**
	 * Scans msgs[0] for an exact match of urlString and takes the message at the same index from
	 * msgs[1]; with no match the message stays empty. Example: with options {a, b} and messages
	 * {A, B}, urlString b gives "B\nb" and urlString c gives "\nc".
	 */
	private void showHintMessage(String urlString) {
		String[][] msgs = Constraint.getEnvironmentOptions();
		String[] options = msgs[0], messages = msgs[1];
		String msg = "";
		for (int i = 0; i < options.length; i++) {
			if (options[i].equals(urlString)) {
				msg = messages[i];
				break;
			}
		}
		hintMsgTv.setText(msg + "\n" + urlString);
	}

	@Override
	public void show() {
		// Views are bound in onCreate, which super.show triggers on first display, so the text is
		// set only afterwards.
		super.show();
		showHintMessage(Constraint.getBaseUrl());
	}

	@OnClick(R.id.confirm_tv)
	public void onClick() {
		dismiss();
	}

}
