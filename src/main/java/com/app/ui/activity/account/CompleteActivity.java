/*
 * Success screen whose title and message depend on the "arg0" extra: password reset, registration,
 * password change or phone-number change. Both the login button and the back key go to
 * MainActivity when a doctor is stored in the application.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityUtile;

/**
 * 注册完成
 */
public class CompleteActivity extends NormalActionBar
{
    @BindView(R.id.type_tv)
    TextView typeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);

        setBarColor();
        setBarBack();
        ButterKnife.bind(this);

        // Every check below calls equals on type. For example, "3" first gets the non-"psw" texts
        // from the ternaries, then the second if overwrites both.
        String type = getStringExtra("arg0");

        setBarTvText(1, type.equals("psw") ? "忘记密码" : "注功册成");
        typeTv.setText(type.equals("psw") ? "设置成功" : "注册成功");

        if (type.equals("2"))
        {
            setBarTvText(1, "密码修改成功");
            typeTv.setText("设置成功");
        }

        if (type.equals("3"))
        {
            setBarTvText(1, "成功修改绑定手机号");
            typeTv.setText("设置成功");
        }
    }

    @OnClick(R.id.login_tv)
    public void login()
    {
        // Routing through onBackPressed gives the button and the back key the same destination.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // With a stored doctor, MainActivity is opened through startActivityClearTopNewTask with
        // "1"; otherwise default back handling closes this screen.
        if (baseApplication.getSysDoc() != null)
        {
            ActivityUtile.startActivityClearTopNewTask(MainActivity.class, "1");
        }
        else
        {
            super.onBackPressed();
        }
    }
}
