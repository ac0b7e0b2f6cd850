/*
 * Checks the name and ID-card number and writes them into the RegisterReq received under the key
 * bean. It then passes that request on to the work-data screen.
 */
package com.app.ui.activity.account.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.req.register.RegisterReq;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.ToastUtile;

public class RegisteUserDataActivity extends NormalActionBar {

    @BindView(R.id.user_name_et)
    EditText userNameEt;
    @BindView(R.id.user_number_et)
    EditText userNumberEt;
    private RegisterReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_data);
        setBarColor();
        setBarTvText(1, "完善信息");
        setBarBack();
        ButterKnife.bind(this);
        req = (RegisterReq) getObjectExtra("bean");
    }

    @OnClick(R.id.submit_in_button)
    public void submit() {
        String userName = userNameEt.getText().toString();
        String userNumber = userNumberEt.getText().toString();
        // A blank name stops here before the ID check, so each tap shows at most one message.
        if (TextUtils.isEmpty(userName)) {
            ToastUtile.showToast("请输入姓名");
            return;
        }
        if (!IdCardUtils.isValidIdCard(userNumber)) {
            ToastUtile.showToast("请输入正确的身份证号码");
            return;
        }
        // req is written only after both checks pass. The same object goes on to the next screen,
        // so fields set by earlier screens travel with it.
        req.docName = userName;
        req.docIdcard = userNumber;
        ActivityUtile.startActivityWithSerializable(RegisteWorkDataActivity.class, req);
    }
}
