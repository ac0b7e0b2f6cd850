/*
 * Shows a help screen of thirteen headers, each of which opens or closes its own body text when
 * clicked. onCreate inflates the layout, binds the views and fills isSelect with true for every
 * body, so the first click on a header shows its text. onClick maps each header id to an index,
 * toggles that body through selectHelp, and then hands the body text to CustomTextView with an
 * Intent and a character range at its end. The sixth header also toggles an extra text,
 * help_6_ss_tv.
 */
package com.app.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.bank.MoneyPasswordActivity;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.ConsultVideoActivity;
import com.app.ui.activity.doc.DocSettingActivity;
import com.app.ui.activity.pat.PatListActivity;
import com.app.ui.bean.UseHelpContext;
import com.app.utiles.other.CustomTextView;

public class UesHelpActivity extends NormalActionBar {

	/**
	 * Order matters: index i is the body of header help_(i+1)_tv, and onClick passes these indices
	 * to selectHelp.
	 */
	@BindViews({ R.id.help_1_tv_s, R.id.help_2_tv_s, R.id.help_3_tv_s, R.id.help_4_tv_s, R.id.help_5_tv_s,
			R.id.help_6_tv_s, R.id.help_7_tv_s, R.id.help_8_tv_s, R.id.help_9_tv_s, R.id.help_10_tv_s,
			R.id.help_11_tv_s, R.id.help_12_tv_s, R.id.help_13_tv_s, })
	TextView[] content_tv;

	@BindView(R.id.help_6_tv_ss)
	TextView help_6_ss_tv;

	/**
	 * One shared instance that all the clicks use to set up range-based spans on the help texts.
	 */
	private CustomTextView customTextView;
	/**
	 * Reused by every click; each case assigns a fresh Intent before handing it to CustomTextView.
	 */
	private Intent intent;
	/**
	 * One flag per body text: true means the next click shows it, false means the next click hides
	 * it.
	 */
	boolean[] isSelect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ues_help);
		setBarColor();
		setBarTvText(1, "使用帮助");
		setBarBack();
		customTextView = new CustomTextView();
		// Binding comes after setContentView so the ids exist, and before addBoolean, which sizes
		// isSelect from content_tv.length (13).
		ButterKnife.bind(this);
		addBoolean();
	}

	/**
	 * The same color is passed as the final argument of every setClickableSpanInRange call in
	 * onClick.
	 */
	public int btnColor() {
		return getResources().getColor(R.color.green_patient);
	}

	private void addBoolean() {
		isSelect = new boolean[content_tv.length];
		for (int i = 0; i < content_tv.length; i++) {
			isSelect[i] = true;
		}
	}

	/**
	 * i must lie in 0..12, since both arrays have content_tv.length entries. Each call flips both
	 * the visibility and the flag: true shows the text and sets it false, and false hides it and
	 * sets it true.
	 */
	private void selectHelp(int i) {
		if (isSelect[i]) {
			content_tv[i].setVisibility(View.VISIBLE);
			isSelect[i] = false;
		} else {
			content_tv[i].setVisibility(View.GONE);
			isSelect[i] = true;
		}
	}
    
	/**
	 * Works like isSelect, but only for help_6_ss_tv. It flips on each help_6_tv click together
	 * with isSelect[5], so both texts on that header are shown or hidden together.
	 */
	boolean isShows = true;
	
	@OnClick({ R.id.help_1_tv, R.id.help_2_tv, R.id.help_3_tv, R.id.help_4_tv, R.id.help_5_tv, R.id.help_6_tv,
			R.id.help_7_tv, R.id.help_8_tv, R.id.help_9_tv, R.id.help_10_tv, R.id.help_11_tv, R.id.help_12_tv,
			R.id.help_13_tv })
	@Override
	public void onClick(View view) {
		// The superclass sees each click first, and then the switch picks a case by view id.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.help_1_tv:
			selectHelp(0);
			intent = new Intent(UesHelpActivity.this, DocSettingActivity.class);
			// The range runs from length minus 3 to length, which is the last three characters;
			// for a 20-character text that is 17 to 20. This call runs on every click, whether the
			// text was just shown or just hidden.
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[0], UseHelpContext.OPEN_CONSULT_INTRO, intent,
					UseHelpContext.OPEN_CONSULT_INTRO.length() - 3, UseHelpContext.OPEN_CONSULT_INTRO.length(),
					btnColor());
			break;
		case R.id.help_2_tv:
			selectHelp(1);
			intent = new Intent(UesHelpActivity.this, ConsultVideoActivity.class);
			// Here the range covers the last six characters; the count differs from case to case,
			// following each help text.
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[1], UseHelpContext.VIDEO_CONSULT_HELP, intent,
					UseHelpContext.VIDEO_CONSULT_HELP.length() - 6, UseHelpContext.VIDEO_CONSULT_HELP.length(),
					btnColor());
			break;
		case R.id.help_3_tv:
			selectHelp(2);
			intent = new Intent(UesHelpActivity.this, ConsultPicActivity.class);
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[2], UseHelpContext.IMAGE_TEXT_CONSULT_HELP, intent,
					UseHelpContext.IMAGE_TEXT_CONSULT_HELP.length() - 6,
					UseHelpContext.IMAGE_TEXT_CONSULT_HELP.length(), btnColor());
			break;
		case R.id.help_4_tv:
			selectHelp(3);
			intent = new Intent(UesHelpActivity.this, ConsultRemoteActivity.class);
			// Headers 4 and 5 both point at ConsultRemoteActivity but use different texts, with
			// ranges of 7 and 9 characters.
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[3], UseHelpContext.REMOTE_CONSULT_RECEIVE_HELP, intent,
					UseHelpContext.REMOTE_CONSULT_RECEIVE_HELP.length() - 7,
					UseHelpContext.REMOTE_CONSULT_RECEIVE_HELP.length(), btnColor());
			break;
		case R.id.help_5_tv:
			selectHelp(4);
			intent = new Intent(UesHelpActivity.this, ConsultRemoteActivity.class);
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[4], UseHelpContext.START_REMOTE_CONSULT_HELP, intent,
					UseHelpContext.START_REMOTE_CONSULT_HELP.length() - 9,
					UseHelpContext.START_REMOTE_CONSULT_HELP.length(), btnColor());
			break;
		case R.id.help_6_tv:
			selectHelp(5);
			// Header 6 sets up two texts: first the body, whose range is the last eight
			// characters, and then, when it is being shown, help_6_ss_tv.
			intent = new Intent(UesHelpActivity.this, DocCardActivity.class);
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[5], UseHelpContext.PATIENT_ADD_HELP, intent,
					UseHelpContext.PATIENT_ADD_HELP.length() - 8, UseHelpContext.PATIENT_ADD_HELP.length(),
					btnColor());
			if (isShows) {
				help_6_ss_tv.setVisibility(View.VISIBLE);
				// Replaces intent with a new object for the second text, carrying an arg0 extra of
				// "0".
				intent = new Intent(UesHelpActivity.this, PatListActivity.class);
				intent.putExtra("arg0", "0");
				customTextView.setClickableSpanInRange(UesHelpActivity.this, help_6_ss_tv, UseHelpContext.PATIENT_LIST_HELP, intent,
						UseHelpContext.PATIENT_LIST_HELP.length() - 8, UseHelpContext.PATIENT_LIST_HELP.length(),
						btnColor());
				isShows = false;
			} else {
				// On hiding, only the visibility changes; the span is set up again on the next
				// show.
				help_6_ss_tv.setVisibility(View.GONE);
				isShows = true;
			}
			break;
		case R.id.help_7_tv:
			selectHelp(6);
			intent = new Intent(UesHelpActivity.this, PatListActivity.class);
			intent.putExtra("arg0", "0");
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[6], UseHelpContext.GROUP_MESSAGE_HELP, intent,
					UseHelpContext.GROUP_MESSAGE_HELP.length() - 7, UseHelpContext.GROUP_MESSAGE_HELP.length(),
					btnColor());
			break;
		case R.id.help_8_tv:
			selectHelp(7);
			intent = new Intent(UesHelpActivity.this, PatListActivity.class);
			intent.putExtra("arg0", "0");
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[7], UseHelpContext.PATIENT_DETAIL_HELP, intent,
					UseHelpContext.PATIENT_DETAIL_HELP.length() - 7, UseHelpContext.PATIENT_DETAIL_HELP.length(),
					btnColor());
			break;
		case R.id.help_9_tv:
			selectHelp(8);
			intent = new Intent(UesHelpActivity.this, MoneyPasswordActivity.class);
			// This Intent carries an arg0 extra of "2", while the patient list and article cases
			// use "0".
			intent.putExtra("arg0", "2");
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[8], UseHelpContext.INCOME_HELP, intent,
					UseHelpContext.INCOME_HELP.length() - 7, UseHelpContext.INCOME_HELP.length(), btnColor());
			break;
		case R.id.help_10_tv:
			selectHelp(9);
			intent = new Intent(UesHelpActivity.this, DocCardActivity.class);
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[9], UseHelpContext.CARD_HELP, intent,
					UseHelpContext.CARD_HELP.length() - 7, UseHelpContext.CARD_HELP.length(),
					btnColor());
			break;
		 case R.id.help_11_tv:
			selectHelp(10);
			intent = new Intent(UesHelpActivity.this, ArticlePagerActivity.class);
			intent.putExtra("arg0", "0");
			// Like the other cases from header 7 onward, the range covers the last seven
			// characters of the text.
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[10], UseHelpContext.ARTICLE_HELP, intent,
					UseHelpContext.ARTICLE_HELP.length() - 7, UseHelpContext.ARTICLE_HELP.length(),
					btnColor());
			break;
		case R.id.help_12_tv:
			selectHelp(11);
			// Headers 12 and 13 share AccountAboutActivity as their target and differ only in text
			// and body index.
			intent = new Intent(UesHelpActivity.this, AccountAboutActivity.class);
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[11], UseHelpContext.CHANGE_PHONE_HELP, intent,
					UseHelpContext.CHANGE_PHONE_HELP.length() - 7, UseHelpContext.CHANGE_PHONE_HELP.length(),
					btnColor());
			break;
		case R.id.help_13_tv:
			selectHelp(12);
			intent = new Intent(UesHelpActivity.this, AccountAboutActivity.class);
			customTextView.setClickableSpanInRange(UesHelpActivity.this, content_tv[12], UseHelpContext.CHANGE_PASSWORD_HELP, intent,
					UseHelpContext.CHANGE_PASSWORD_HELP.length() - 7, UseHelpContext.CHANGE_PASSWORD_HELP.length(),
					btnColor());
			break;
		// Ids outside the thirteen headers fall through here, leaving both the bodies and the
		// flags unchanged.
		default:
			break;
		}
	}
	
}
