/*
 * Shows the booking success screen and closes it when the i_know_tv view is clicked.
 * ButterKnife.bind in onCreate wires that click to onClick.
 */
package com.app.ui.activity.registered;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;

public class OrderSuccessActivity extends NormalActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.i_know_tv)
    public void onClick() {
        finish();
    }


}
