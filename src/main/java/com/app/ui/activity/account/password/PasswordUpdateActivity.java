/*
 * Takes a new password twice, checks it and submits it with the UpdatePasswordReq read from the
 * "bean" extra. The "arg0" mode sets the title and decides which argument CompleteActivity gets
 * after a successful submit: "psw" for mode "1", "2" otherwise. The password goes into the request
 * only as its MD5 hash in docNewPassword.
 */
package com.app.ui.activity.account.password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.BaseManager;
import com.app.net.manager.account.UpdatePasswordManger;
import com.app.net.req.account.UpdatePasswordReq;
import com.app.ui.activity.R;
import com.app.ui.activity.account.CompleteActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.Md5Utile;
import com.app.utiles.other.ToastUtile;

@SuppressWarnings("unused")
public class PasswordUpdateActivity extends NormalActionBar {
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    private String type;
    private UpdatePasswordManger manager;
    private UpdatePasswordReq req;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_psw);
        setBarColor();
        type = getStringExtra("arg0");
        String title = "1".equals(type) ? "忘记密码" : "修改密码";
        req = (UpdatePasswordReq) getObjectExtra("bean");
        setBarTvText(1, title);
        setBarBack();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submit_in_button)
    public void submit(View v) {
        super.onClick(v);
        // The manager is created on the first submit and reused on later taps.
        if (null == manager) {
            manager = new UpdatePasswordManger(this);
        }
        String password = passwordEt.getText().toString();
        String confirmPassword = confirmPasswordEt.getText().toString();
        // Six characters is the minimum, so "12345" is rejected and "123456" passes.
        if (password.length() < 6) {
            ToastUtile.showToast("请输入6位以上新密码");
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastUtile.showToast("两次输入的新密码不一致");
            return;
        }
        // The request carries the MD5 of the password, not the typed text.
        req.docNewPassword = Md5Utile.md5(password);
        manager.setRequest(req);
        manager.dialogShow(this);
        manager.submit();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void OnBack(int status, Object result, String msg, String other) {
        manager.dialogDismiss();
        if (status == BaseManager.WHAT_SUCCEED) {
            // Mode "1" returns early, so super.OnBack does not run; other modes replace msg with
            // the success text before passing it on.
            if ("1".equals(type)) {
                ActivityUtile.startActivity(CompleteActivity.class, "psw");
                finish();
                return;
            } else {
                ActivityUtile.startActivity(CompleteActivity.class, "2");
                msg = "修改成功";
                finish();
            }
        }
        // Reached on failure with the original msg, and on success in any mode other than "1".
        super.OnBack(status, result, msg, other);
    }
}
