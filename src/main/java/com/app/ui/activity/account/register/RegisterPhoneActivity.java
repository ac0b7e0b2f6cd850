/*
 * Runs the first registration step: it collects a phone number, password and SMS code, checks the
 * code with the server, then hands phone and password to the next screen. Tapping the TimeButton
 * calls doCodeRequest, which sends a code request, and the returned cid is stored in OnBack.
 * Tapping register validates the inputs and submits the cid and the typed code through
 * CodeCheckManager. A check reply in OnBack builds a RegisterReq and opens
 * RegisteUserDataActivity. Registration cannot proceed until a cid is known, either loaded at
 * start or received from a code request.
 */
package com.app.ui.activity.account.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.code.CodeCheckManager;
import com.app.net.manager.code.CodeManger;
import com.app.net.req.register.RegisterReq;
import com.app.net.res.CaptchaVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.view.TimeButton;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;

public class RegisterPhoneActivity extends NormalActionBar implements TimeButton.GetCode {
	@BindView(R.id.phone_et)
	EditText phoneEt;
	@BindView(R.id.password_et)
	EditText passwordEt;
	@BindView(R.id.register_code_btn)
	TimeButton registerCodeBtn;
	@BindView(R.id.code_et)
	EditText codeEt;

	private CodeManger codeManager;
	private CodeCheckManager codeCheckManager;
	private String codeCid;
	/**
	 * Captured when register is tapped and read later in OnBack, so the request carries the values
	 * from that tap even if the fields change in between.
	 */
	private String phone, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setBarColor();
		setBarTvText(1, "注册");
		setBarBack();
		ButterKnife.bind(this);
		registerCodeBtn.setButtonStyle("获取", Color.WHITE, R.drawable.bg_round_green_btn);
		registerCodeBtn.setListener(this);
		codeManager = new CodeManger(this);
		codeCheckManager = new CodeCheckManager(this);
		// Reads a previously stored code id, so a code requested in an earlier session can pass
		// the cid check in onclick.
		codeCid = DataSave.getPreference(DataSave.codeCidKey);
	}

	@OnClick({ R.id.register_in_button, R.id.protocol_tv })
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.register_in_button:
			phone = phoneEt.getText().toString().trim();
			password = passwordEt.getText().toString();
			String code = codeEt.getText().toString();
			// Checks run in the order phone, code id, code, password, and the first failure shows
			// a toast and stops. The phone is trimmed but the password is not, so spaces count
			// toward its length.
			if (!StringUtile.isValidPhone(phone)) {
				ToastUtile.showToast("请输入正确的手号");
				return;
			}
			if (TextUtils.isEmpty(codeCid)) {
				ToastUtile.showToast("请先获取验证码");
				return;
			}
			if (TextUtils.isEmpty(code)) {
				ToastUtile.showToast("请输入验证码");
				return;
			}
			// Five characters such as "abc12" are rejected, and six are accepted.
			if (password.length() < 6) {
				ToastUtile.showToastRes(R.string.toast_password_length_error);
				return;
			}
			codeCheckManager.setCheckParams(codeCid, code);
			codeCheckManager.setListener(this);
			codeCheckManager.submitCheck();
			break;
		case R.id.protocol_tv:
			ActivityUtile.startActivity(RegisteProtocolActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean doCodeRequest() {
		String phone = phoneEt.getText().toString().trim();
		// An invalid number returns false without sending any request.
		if (!StringUtile.isValidPhone(phone)) {
			ToastUtile.showToast("请输入手机号");
			return false;
		}
		codeManager.setMobile(phone);
		codeManager.submitCode();
		return true;
	}

	@Override
	public void OnBack(int id, Object object, String content, String tag) {
		codeManager.dismissLoading();
		switch (id) {
		case CodeManger.CAPTCHA_REQUEST_CODE:
			CaptchaVo result = (CaptchaVo) object;
			// The cid replaces the stored code id and is persisted under codeCidKey, so later
			// registrations and restarts use the newest code.
			codeCid = result.cid;
			DataSave.saveObjectToFile(codeCid, DataSave.codeCidKey);
			break;
		case CodeCheckManager.CHECK_REQUEST_CODE:
			RegisterReq req = new RegisterReq();
			req.docMobile = phone;
			req.docPassword = password;
			// Phone and password go to the next screen as a serializable RegisterReq, and this
			// activity then finishes so back navigation skips it.
			ActivityUtile.startActivityWithSerializable(RegisteUserDataActivity.class, req);
			finish();
		default:
			break;
		}
		super.OnBack(id, object, content, "");
	}
}
