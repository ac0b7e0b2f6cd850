/*
 * Countdown screen used when the launch image file exists. It decodes that file into the
 * ImageView, then wires the countdown label as a skip button and starts the shared countdown.
 */
package com.app.ui.activity.launch;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ui.activity.R;
import com.app.ui.bean.Constant;
import com.app.utiles.image.ImageUtile;

public class LaunchRecommendActivity extends LaunchBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_recommen);
        ImageView iv = (ImageView) findViewById(R.id.iv);
        String filePath = Constant.getLaunchDocPath();
        // The file is read from the same path that LaunchActivity checked for existence before
        // choosing this screen.
        Bitmap bitmap = ImageUtile.decodeFile(filePath);
        iv.setImageBitmap(bitmap);
        countDownTv = (TextView) findViewById(R.id.count_down_tv);
        countDownTv.setOnClickListener(this);
        // Called last so countDownTv is already assigned when the immediate first tick updates it.
        startLaunch();
    }

    @Override
    public void onClick(View v) {
        skipToTarget();
    }
}
