/*
 * Moves the account to a new mobile number in two steps: first a code is requested for the typed
 * number, then the code and its cid are sent with the request handed in by the previous screen.
 * doCodeRequest is called through TimeButton.GetCode and asks CodeManger for a code, and OnBack
 * stores the cid from the reply in codeCid. onClick validates the inputs and submits the
 * PhoneModifyReq through PhoneModifyManager. On success, OnBack saves the number into the cached
 * SysDoc and the login-name preference, then opens the completion page.
 */
package com.app.ui.activity.account.phone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.PhoneModifyManager;
import com.app.net.manager.code.CodeManger;
import com.app.net.req.account.PhoneModifyReq;
import com.app.net.res.CaptchaVo;
import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.ui.activity.account.CompleteActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.view.TimeButton;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;

public class PhoneModifyActivity extends NormalActionBar implements TimeButton.GetCode {

    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.register_code_btn)
    TimeButton registerCodeBtn;
    @BindView(R.id.code_et)
    EditText codeEt;

    /**
     * Holds the cid of the last code reply. It stays empty until a reply arrives, and while it is
     * empty onClick refuses to submit.
     */
    private String codeCid;

    private CodeManger codeManager;
    private PhoneModifyManager phoneModifyManager;
    PhoneModifyReq req;
    /**
     * Holds the number last read from phoneEt by onClick or doCodeRequest. The success branch of
     * OnBack saves whatever this holds at that moment.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_modify);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "请验证新手机号");
        setBarColor();
        registerCodeBtn.setStyle("获取", Color.WHITE
                , R.drawable.bg_round_green_btn);
        registerCodeBtn.setListener(this);

        codeManager = new CodeManger(this);
        phoneModifyManager = new PhoneModifyManager(this);

        // The request comes from the previous screen under the key bean, and onClick only adds the
        // new code and cid to it.
        req = (PhoneModifyReq) getObjectExtra("bean");
    }

    @Override
    @OnClick({R.id.password_in_button})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.password_in_button:

                phone = phoneEt.getText().toString();
                String captcha = codeEt.getText().toString();
                if (!StringUtile.isMobileNumber(phone)) {
                    ToastUtile.showToast("请输入正确的手机号");
                    return;
                }
                // The checks run in order (number, then code requested, then code typed), so only
                // the first problem is shown.
                if (TextUtils.isEmpty(codeCid)) {
                    ToastUtile.showToast("请先获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtile.showToast("请输入验证码");
                    return;
                }
                req.newCaptcha = captcha;
                req.newCid = codeCid;

                phoneModifyManager.setRequest(req);
                phoneModifyManager.submit();
                break;
        }
    }

    @Override
    public boolean doCodeRequest() {
        phone = phoneEt.getText().toString();
        // Returns false and sends no code request when the number fails the mobile check.
        if (!StringUtile.isMobileNumber(phone)) {
            ToastUtile.showToast("请输入正确的手机号");
            return false;
        }
        codeManager.setCodeParams(phone, "2");
        codeManager.submitCode();
        return true;
    }

    @Override
    public void OnBack(int type, Object data, String msg, String allData) {

        switch (type) {
            case CodeManger.CAPTCHA_REQUEST_CODE:
                CaptchaVo captchaVo = (CaptchaVo) data;
                // Only the cid is kept here, because the code itself is typed by the user and sent
                // along with it.
                codeCid = captchaVo.cid;
                break;
            case PhoneModifyManager.PHONE_MODIFY_CODE:
                // The cached SysDoc is updated and stored back so that later readers see the new
                // mobile, and the saved login name follows it.
                SysDoc sysDoc = baseApplication.getSysDoc();
                sysDoc.docMobile = phone;
                baseApplication.setSysDoc(sysDoc);
                DataSave.putPreference(DataSave.loginNameKey, phone);
                ActivityUtile.startActivity(CompleteActivity.class, "3");
                finish();
                break;
        }
        super.OnBack(type, data, msg, allData);
    }
}
