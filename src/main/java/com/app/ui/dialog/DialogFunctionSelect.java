/*
 * Shows a confirmation dialog with a title, a message, left and right buttons and an optional
 * extra line. The setters only store texts, colors and flags in fields. show first lets Dialog run
 * onCreate, which inflates the layout and binds the views, and then refreshViews copies the stored
 * state into them, so setters take effect at the next show. Button clicks go to an OnDialogClick
 * listener together with the stored clickArg, or dismiss the dialog when no listener is set, and
 * back-key handling can be switched off.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gj.doctor.R;

/**
 * 选择确认框信息弹框
 * 
 */

public class DialogFunctionSelect extends Dialog {

	@BindView(R.id.select_title_tv)
	TextView selectTitleTv;
	private String title;
	@BindView(R.id.select_count_tv)
	TextView selectCountTv;
	/**
	 * countText wins over countSpanned in refreshViews; the spanned message is shown only while
	 * countText is null or empty.
	 */
	private String countText;
	private Spanned countSpanned;
	@BindView(R.id.select_right_tv)
	TextView selectRightTv;
	@BindView(R.id.select_left_tv)
	TextView selectLeftTv;
	private String leftText, rightText;
	@BindView(R.id.temp)
	View temp;
	@BindView(R.id.text_oher_tv)
	TextView textOherTv;
	private String otherText;
	/**
	 * Passed unchanged to the listener's onLeftClickAt and onRightClickAt; it stays 0 unless
	 * setTextsWithClickArg or setTextsWithOther sets it.
	 */
	private int clickArg;

	private OnDialogClick dialogClickListener;
	private int leftColor = 0xFF333333, rightColor = 0xFF3DCCC2,
			countColor = 0xFF666666;
	private int countGravity = Gravity.LEFT;
	/**
	 * Applied through TextView.setTextSize(float), which reads the value as scaled pixels.
	 */
	private int countTextSize = 15;
	/**
	 * When true, refreshViews hides the left button and the temp view.
	 */
	private boolean buttonsHidden = false;
	private boolean backPressEnabled = true;

	public DialogFunctionSelect(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_function_select);
		ButterKnife.bind(this);
	}

	/**
	 * Resolves all four strings at call time through the dialog's context, so each id must be a
	 * valid string resource.
	 */
	public void setTextResources(int titleID, int msgID, int cancelID,
			int confirmID) {
		Context context = getContext();
		title = context.getString(titleID);
		countText = context.getString(msgID);
		leftText = context.getString(cancelID);
		rightText = context.getString(confirmID);
	}

	public void setTexts(String titleText, String msgText, String cancelText,
			String confirmText) {
		title = titleText;
		countText = msgText;
		leftText = cancelText;
		rightText = confirmText;
	}

	public void setTextsWithClickArg(String titleText, String msgText,
			String cancelText, String confirmText, int clickArg) {
		this.clickArg = clickArg;
		setTexts(titleText, msgText, cancelText, confirmText);
	}

	public void setTextsWithOther(String titleText, String msgText,
			String cancelText, String confirmText, String otherText, int clickArg) {
		this.clickArg = clickArg;
		this.otherText = otherText;
		setTexts(titleText, msgText, cancelText, confirmText);

	}

	/**
	 * Leaves countText, and so the message, unchanged.
	 */
	public void setTextsPartial(String titleText, String cancelText,
			String confirmText) {
		title = titleText;
		leftText = cancelText;
		rightText = confirmText;
	}

	/**
	 * Puts titleText into the message field, not the title, and sets buttonsHidden, so after show
	 * only the right button remains, drawn in confirmColor; title keeps whatever value it had
	 * before.
	 */
	public void setTextsAndRightColor(String titleText, String confirmText,
			int confirmColor) {
		countText = titleText;
		rightText = confirmText;
		rightColor = confirmColor;
		buttonsHidden = true;
	}

	/**
	 * Clears countText so that refreshViews falls back to the spanned text; a later setter that
	 * supplies a non-empty message takes precedence again.
	 */
	public void setCountSpanned(Spanned spanned) {
		countSpanned = spanned;
		countText = "";
	}

	public void setCountGravity(int gravity) {
		countGravity = gravity;
	}

	public void setCountStyle(int countColor, int countGravity, int countTextSize) {
		this.countColor = countColor;
		this.countGravity = countGravity;
		this.countTextSize = countTextSize;
	}
	
	public void setCountText(String msg) {
		countText = msg;
	}

	public void setLeftRightColors(int cancelColor, int confirmColor) {
		leftColor = cancelColor;
		rightColor = confirmColor;
	}

	/**
	 * Needs the views bound in onCreate, which is why show calls it only after super.show.
	 */
	private void refreshViews() {
		selectTitleTv.setText(title);
		// A null or empty title removes the title view from the layout (GONE) instead of leaving a
		// blank row.
		selectTitleTv
				.setVisibility(TextUtils.isEmpty(title) ? View.GONE
						: View.VISIBLE);
		// Example: after setCountSpanned(s), countText is "", so s is shown; after
		// setCountText("Hi"), "Hi" is shown even if a spanned text was set earlier.
		if (TextUtils.isEmpty(countText)) {
			selectCountTv.setText(countSpanned);
		} else {
			selectCountTv.setText(countText);
		}
		selectCountTv.setTextColor(countColor);
		selectCountTv.setTextSize(countTextSize);
		selectCountTv.setGravity(countGravity);
		selectLeftTv.setText(leftText);
		selectLeftTv.setTextColor(leftColor);
		selectRightTv.setText(rightText);
		selectRightTv.setTextColor(rightColor);
		// The extra line is made visible only when otherText has text.
		if (!TextUtils.isEmpty(otherText)) {
			textOherTv.setVisibility(View.VISIBLE);
			textOherTv.setText(otherText);
		}
		// Re-applies the stored flag, which setTextsAndRightColor sets without touching any views.
		setButtonsHidden(buttonsHidden);
	}

	/**
	 * Writes to the views directly, so it relies on bind having run; refreshViews also calls it on
	 * each show.
	 */
	public void setButtonsHidden(boolean buttonsHidden) {
		this.buttonsHidden = buttonsHidden;
		if (buttonsHidden) {
			selectLeftTv.setVisibility(View.GONE);
			temp.setVisibility(View.GONE);
		} else {
			selectLeftTv.setVisibility(View.VISIBLE);
			temp.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void show() {
		// Dialog.show runs onCreate on first display, so the views are bound before refreshViews
		// uses them.
		super.show();
		refreshViews();
	}

	@OnClick({ R.id.select_right_tv,
			R.id.select_left_tv })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_right_tv:
			// With a listener set, the dialog stays open and the plain callback runs before the
			// clickArg callback; without a listener, the click only dismisses the dialog.
			if (dialogClickListener != null) {
				dialogClickListener.onRightClick();
				dialogClickListener.onRightClickAt(clickArg);
			} else {
				dismiss();
			}
			break;
		case R.id.select_left_tv:
			if (dialogClickListener != null) {
				dialogClickListener.onLeftClick();
				dialogClickListener.onLeftClickAt(clickArg);
			} else {
				dismiss();
			}
			break;

		default:
			break;
		}
	}

	public void setBackPressEnabled(boolean backPressEnabled) {
		this.backPressEnabled = backPressEnabled;
	}

	@Override
	public void onBackPressed() {
		// When disabled, the back key is ignored and the dialog stays open; otherwise Dialog's
		// default handling applies.
		if (!backPressEnabled) {
			// do nothing
			return;
		}
		super.onBackPressed();
	}

	public void setDialogClickListener(OnDialogClick dialogClickListener) {
		this.dialogClickListener = dialogClickListener;
	}

}
