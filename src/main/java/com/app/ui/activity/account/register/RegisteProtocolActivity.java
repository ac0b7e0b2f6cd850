/*
 * Shows the registration agreement, taken from a string resource, under a white bar that has a
 * back button and a title.
 */
package com.app.ui.activity.account.register;

import android.os.Bundle;
import android.widget.TextView;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;

import butterknife.ButterKnife;

/**
 * 注册协议, opened from the register screen.
 */
public class RegisteProtocolActivity extends NormalActionBar {

    TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe_protocol);
        setBarColor();
        setBarBack();
        setBarTvText(1, "注册协议");
        // Binding runs after setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        contentTv.setText(R.string.registe_protocol);
    }
}
