/*
 * The bar's right-hand text works as the submit action. option sends the request as received, and
 * OnBack opens the completion page and closes this screen only on WHAT_SUCCEED.
 */
package com.app.ui.activity.account.register;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.account.RegisterManager;
import com.app.net.req.register.RegisterReq;
import com.app.ui.activity.R;
import com.app.ui.activity.account.CompleteActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityUtile;

/**
 * Final registration screen. It receives the RegisterReq filled in by the work-data screen, and
 * its 提交 sends it through RegisterManager; once registered, the completion page opens.
 */
public class RegistePictureDataActivity extends NormalActionBar {
    private RegisterReq req;
    private RegisterManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_data);
        setBarColor();
        setBarTvText(1, "完善信息");
        setBarTvText(2, "提交");
        setBarBack();
        ButterKnife.bind(this);
        // The request arrives already filled in, and this screen adds nothing to it before
        // sending.
        req = (RegisterReq) getObjectExtra("bean");
        manager = new RegisterManager(this);
    }

    @Override
    protected void option() {
        manager.setRequest(req);
        manager.submit();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // Any other result keeps the screen open so that 提交 can be pressed again, and super.OnBack
        // still runs for every result.
        if (what == BaseManager.WHAT_SUCCEED) {
            ActivityUtile.startActivity(CompleteActivity.class, "1");
            finish();
        }
        super.OnBack(what, obj, msg, other);
    }

}
