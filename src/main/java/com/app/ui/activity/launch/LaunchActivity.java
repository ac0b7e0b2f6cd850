/*
 * Chooses the first launch screen. If a file exists at the launch document path, the screen that
 * shows it as an image opens; otherwise the default countdown screen opens.
 */
package com.app.ui.activity.launch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.ui.bean.Constant;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;

import java.io.File;

public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = Constant.getLaunchDocPath();
        DLog.logError("启动","path:"+path);
        File launchImageFile = new File(path);
        if(launchImageFile.exists()) {
            ActivityUtile.startActivity(LaunchRecommendActivity.class);
        }else {
            ActivityUtile.startActivity(LaunchDefaultActivity.class);
        }
        // Finishing here removes this router from the back stack, so Back from the next screen
        // does not return to it.
        finish();
    }

}
