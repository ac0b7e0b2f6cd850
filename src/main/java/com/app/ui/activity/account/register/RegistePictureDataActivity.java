package com.app.ui.activity.account.register;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.net.req.register.RegisterReq;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;

/**
 * Final registration screen. It receives the RegisterReq filled in by the work-data screen.
 */
public class RegistePictureDataActivity extends NormalActionBar {
    private RegisterReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_data);
        setBarColor();
        setBarTvText(1, "完善信息");
        setBarTvText(2, "提交");
        setBarBack();
        ButterKnife.bind(this);
        req = (RegisterReq) getObjectExtra("bean");
    }


}
