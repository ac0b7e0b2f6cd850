/*
 * Shows an account-related menu with two entries under a colored, titled action bar with a back
 * button. ButterKnife.bind routes taps on both rows to onClick, which opens PasswordCodeActivity
 * with a code naming the chosen change.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.account.password.PasswordCodeActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityUtile;

public class AccountAboutActivity extends NormalActionBar
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_about);

        setBarColor();
        setBarTvText(1, "账户相关");
        setBarBack();

        // Must follow setContentView, since binding looks up the two rows inside the inflated
        // layout.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.user_password_tv, R.id.user_changephone_tv})
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Both rows open the same screen; "2" marks a password change and "3" a phone-number
        // change, the same values CompleteActivity tests when picking its success texts.
        switch (v.getId())
        {
            case R.id.user_password_tv://修改密码
                ActivityUtile.startActivity(PasswordCodeActivity.class, "2");
                break;
            case R.id.user_changephone_tv://修改手机号
                ActivityUtile.startActivity(PasswordCodeActivity.class, "3");
                break;
            default:
                break;
        }
    }
}
