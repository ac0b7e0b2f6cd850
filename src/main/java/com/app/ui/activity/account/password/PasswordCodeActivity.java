/*
 * Confirms a phone number by SMS code before a password reset, a password change or, in mode "3",
 * a phone number change. The mode comes from the "arg0" extra: in "1" the phone field stays
 * editable, and in any other mode it is filled with the account's mobile and locked. Tapping the
 * TimeButton calls doCodeRequest, which sends the code request, and OnBack stores the cid that
 * comes back. onclick then submits that cid with the typed code. A successful check opens
 * PhoneModifyActivity in mode "3" or PasswordUpdateActivity otherwise, passing the cid and
 * captcha, and closes this screen.
 */
package com.app.ui.activity.account.password;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.code.CodeCheckManager;
import com.app.net.manager.code.CodeManger;
import com.app.net.req.account.PhoneModifyReq;
import com.app.net.req.account.UpdatePasswordReq;
import com.app.net.res.CaptchaVo;
import com.app.ui.activity.R;
import com.app.ui.activity.account.phone.PhoneModifyActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.TimeButton;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;

@SuppressWarnings("unused")
public class PasswordCodeActivity extends NormalActionBar implements TimeButton.GetCode {
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.register_code_btn)
    TimeButton registerCodeBtn;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.phone_error_iv)
    ImageView phoneErrorIv;
    @BindView(R.id.password_in_button)
    Button passwordInButton;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    /**
     * codeCid stays empty until a captcha response arrives in OnBack, and onclick refuses to check
     * a code before then.
     */
    private String phone, code, codeCid, type;
    private CodeManger codeManager;
    private CodeCheckManager codeCheckManager;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        setBarColor();
        type = getStringExtra("arg0");
        // Mode "1" gets the forgotten-password title and every other mode the change-password
        // title; mode "3" then overrides the title and the phone label.
        String title = "1".equals(type) ? "忘记密码" : "修改密码";
        if (type.equals("3")) {
            title = "请验证当前手机号";
            phoneTv.setText("当前手机号");
        }
        phone = getStringExtra("arg1");
        setBarTvText(1, title);
        setBarBack();
        ButterKnife.bind(this);
        registerCodeBtn.setButtonStyle("获取", Color.WHITE, R.drawable.bg_round_green_btn);
        registerCodeBtn.setListener(this);
        // Outside mode "1" the number comes from the logged-in account and can't be edited, so the
        // code goes to the current phone.
        if (!"1".equals(type)) {
            phoneEt.setText(baseApplication.getSysDoc().docMobile);
            phone = phoneEt.getText().toString();
            phoneEt.setFocusable(false);
            phoneEt.setFocusableInTouchMode(false);
        }
        codeManager = new CodeManger(this);
        codeCheckManager = new CodeCheckManager(this);
        phoneEt.addTextChangedListener(new BaseActivity.TextChangeListener());
        // The button starts disabled and grey, and onTextChanged enables it once both fields are
        // valid.
        passwordInButton.setEnabled(false);
        passwordInButton.setTextColor(getResources().getColor(R.color.color99));
        codeEt.addTextChangedListener(new BaseActivity.TextChangeListener());
    }

    @OnClick(R.id.password_in_button)
    public void onclick(View view) {
        // The checks run in order: phone format, then a cid from an earlier code request, then a
        // non-empty code. The first one that fails shows a toast and stops the submit.
        if (view.getId() == R.id.password_in_button) {
            phone = phoneEt.getText().toString();
            code = codeEt.getText().toString();
            if (!StringUtile.isMobileNumber(phone)) {
                ToastUtile.showToast("请输入正确的手机号");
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
            codeCheckManager.setCheckParams(codeCid, code);
            codeCheckManager.submitCheck();
            codeCheckManager.dialogShow(this);
        }
    }

    @Override
    public void OnBack(int status, Object result, String msg, String other) {
        // The code-request dialog is dismissed for every status, whichever request answered.
        codeManager.dialogDismiss();
        switch (status) {
            case CodeCheckManager.CHECK_REQUEST_CODE:
                codeCheckManager.dialogDismiss();
                // Mode "3" goes on to phone modification and returns here, so super.OnBack is not
                // reached in this branch.
                if (type.equals("3")) {
                    PhoneModifyReq bean = new PhoneModifyReq();
                    bean.captcha = code;
                    bean.cid = codeCid;
                    ActivityUtile.startActivityWithSerializable(PhoneModifyActivity.class, bean);
                    finish();
                    return;
                }
                UpdatePasswordReq bean = new UpdatePasswordReq();
                bean.cid = codeCid;
                bean.captcha = code;
                ActivityUtile.startActivityWithSerializable(PasswordUpdateActivity.class, type, bean);
                finish();
                break;
            case CodeManger.CAPTCHA_REQUEST_CODE:
                // This cid is what onclick later sends with the typed code and what the next
                // screen receives.
                codeCid = ((CaptchaVo) (result)).cid;
                break;
            default:
                codeCheckManager.dialogDismiss();
                break;
        }
        super.OnBack(status, result, msg, "");
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean doCodeRequest() {
        phone = phoneEt.getText().toString();
        if (!StringUtile.isMobileNumber(phone)) {
            ToastUtile.showToast("请输入正确的手机号");
            phoneErrorIv.setVisibility(View.VISIBLE);
            return false;
        }
        // Mode "3" sends the phone with an extra "1" through setCodeParams, while other modes set
        // only the mobile.
        if (type.equals("3")) {
            codeManager.setCodeParams(phone, "1");
        } else {
            codeManager.setMobile(phone);
        }
        codeManager.submitCode();
        return true;
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        phoneErrorIv.setVisibility(View.GONE);
        boolean canEdit;
        canEdit = StringUtile.isMobileNumber(phoneEt.getText().toString()) && !TextUtils.isEmpty(codeEt.getText().toString().trim());
        passwordInButton.setEnabled(canEdit);
        int resId = canEdit ? R.color.colorfffefe : R.color.color99;
        passwordInButton.setTextColor(getResources().getColor(resId));
    }
}
