/*
 * Signs a doctor in with phone and password and handles the result. onCreate fills in the last
 * saved login name, prepares the waiting and function-select dialogs, and opens the password
 * screen when arg0 is "1". When DLog.enabled is set, it also adds a long-press on sign-in that
 * opens the URL option dialog. onclick checks the inputs, sends the phone, the Md5Utile-encoded
 * password and the push client id through LoginManager, and shows the waiting dialog, which OnBack
 * closes for every result. A successful login stores the new SysDoc and starts push. For the same
 * account it just closes this screen; for a different account it saves the phone and opens
 * MainActivity.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.LoginManager;
import com.app.net.res.account.SysDoc;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.password.PasswordCodeActivity;
import com.app.ui.activity.account.register.RegisterPhoneActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.DialogOptionUrl;
import com.app.ui.getui.PushIntentService;
import com.app.ui.getui.PushService;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.Md5Utile;
import com.app.utiles.other.ToastUtile;
import com.igexin.sdk.PushManager;

public class LoginActivity extends NormalActionBar implements View.OnLongClickListener {

    private LoginManager manager;
    private DialogCustomWaiting dialog;


    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    /**
     * 测试模式的选择框
     */
    private DialogOptionUrl dialogOptionUrl;

    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setBarColor();
        setBarTvText(1, "登录");
        ButterKnife.bind(this);

        manager = new LoginManager(this);
        dialog = new DialogCustomWaiting(this);

        // Shared by the 503 and 100 results in OnBack: it is created once here and only given new
        // texts there.
        dialogFunctionSelect = new DialogFunctionSelect(this);
        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
        dialogFunctionSelect.setDialogClickListener(new DialogSelect());

        // The saved login name is written back only after a successful login to a different
        // account (see OnBack).
        phone = DataSave.getPreference(DataSave.loginNameKey);
        phoneEt.setText(phone);

        String str = getStringExtra("arg0");
        // With arg0 "1", the user goes straight on to the password code screen, with this screen
        // left underneath.
        if ("1".equals(str)) {
            ActivityUtile.startActivity(PasswordCodeActivity.class, "1");
        }
        // The long-press is wired only when DLog.enabled is set, so onLongClick cannot fire
        // otherwise.
        if (DLog.enabled) {
            findViewById(R.id.sign_in_button).setOnLongClickListener(this);
        }

        appUpdate(false);

    }


    @OnClick({R.id.sign_in_button, R.id.register_tv, R.id.forget_psw_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                phone = phoneEt.getText().toString();
                password = passwordEt.getText().toString();

                // Only the phone is checked for emptiness; an empty password is caught by the
                // length check below, since 0 < 6.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtile.showToast("请输入您的账号");
                    return;
                }

                if (password.length() < 6) {
                    ToastUtile.showToastRes(R.string.toast_password_length_error);
                    return;
                }

                // The push client id is sent along with the credentials, so the server receives it
                // at login.
                String clientId = PushManager.getInstance().getClientid(this);
                manager.setLoginInfo(phone, Md5Utile.encode(password), clientId);
                manager.requestLogin();
                // The waiting dialog stays up until OnBack dismisses it, whatever result comes
                // back.
                dialog.show();
                break;
            case R.id.register_tv:
                ActivityUtile.startActivity(RegisterPhoneActivity.class);
                break;
            case R.id.forget_psw_tv:
                ActivityUtile.startActivity(PasswordCodeActivity.class, "1");
                break;
        }

    }


    @Override
    public void onBackPressed() {
        // While MainActivity is still running, back relaunches it with "6" and clears the stack
        // above it instead of just closing this screen.
        if (ActivityUtile.isActivityRunning(MainActivity.class, this)) {
            ActivityUtile.startActivityClearTopNewTask(MainActivity.class, "6");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void OnBack(int what, Object object, String str, String obj) {
        switch (what) {
            case LoginManager.LOGIN_CODE:
                //获取当前登陆的医生id
                SysDoc sysDoc = (SysDoc) object;
                String newDocId = sysDoc.docId;
                //之前的
                SysDoc sysDocOld = baseApplication.getSysDoc();
                //之后存储到本地
                baseApplication.setSysDoc(sysDoc);
                // Push registration happens after the new SysDoc is stored, on every successful
                // login.
                PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
                PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);

                //如果是相同的账号
                if (sysDocOld != null && newDocId.equals(sysDocOld.docId)) {
                    // Same account: the saved login name is left unchanged, no new MainActivity is
                    // started, and this screen just closes.
                    finish();
                    break;
                } else {
                    DataSave.putPreference(DataSave.loginNameKey, phone);
                    sysDoc.docPassword = passwordEt.getText().toString();

                    // Different account, or no account stored before: MainActivity is started with
                    // "2" and the activities above it are cleared.
                    ActivityUtile.startActivityClearTop(this, MainActivity.class, "2");
                    finish();
                }
                break;
            // Codes 503 and 100 both show the server message in str with 忘记密码 as an option; 100
            // also clears the password field.
            case 503:
                dialogFunctionSelect.setTexts("提示", str, "忘记密码", "确定");
                dialogFunctionSelect.show();
                break;
            case 100:
                dialogFunctionSelect.setTexts("提示", str, "忘记密码", "重新输入");
                dialogFunctionSelect.show();
                passwordEt.setText("");
                break;
        }
        // Runs after every result code, including codes not listed in the switch.
        dialog.dismiss();
        super.OnBack(what, object, str, obj);

    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        // Opens the password code screen with the same "1" argument as the forget-password link,
        // after the base handling.
        ActivityUtile.startActivity(PasswordCodeActivity.class, "1");
    }

    @Override
    public boolean onLongClick(View v) {

        // The dialog is created on the first long-press and reused after that.
        if (dialogOptionUrl == null) {
            dialogOptionUrl = new DialogOptionUrl(this);
        }
        dialogOptionUrl.show();

        // Returning true consumes the long-press, so a normal click on sign-in does not also fire.
        return true;
    }
}
