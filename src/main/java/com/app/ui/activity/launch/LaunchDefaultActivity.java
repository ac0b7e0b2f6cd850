/*
 * Countdown screen used when no launch image file exists. The countdown label doubles as the skip
 * button, and it is bound before startLaunch because the first tick writes to it at once.
 */
package com.app.ui.activity.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.R;

public class LaunchDefaultActivity extends LaunchBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_default);
        countDownTv = (TextView) findViewById(R.id.count_down_tv);
        countDownTv.setOnClickListener(this);
        startLaunch();
    }

    @Override
    public void onClick(View v) {
        skipToTarget();
    }
}
