/*
 * Shows a splash screen with a stored launch image and a skip countdown, then opens the login or
 * main screen. onCreate picks the destination, shows the stored image if its file exists, starts a
 * guide-image load and kicks off a handler that ticks once a second; either the countdown ending
 * or a tap on the counter starts the chosen screen and finishes this one.
 */
package com.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.guide.GuideImgManager;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.bean.Constant;
import com.app.utiles.image.ImageUtile;
import com.app.utiles.other.ActivityUtile;

import java.io.File;

/**
 * 欢迎界面
 */
public class StartActivity extends BaseActivity {

    @BindView(R.id.guide_iv)
    ImageView guideIv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    private Class<?> cls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        startHandler = new StartHandler();
        // Default destination unless getSysDoc returns a value.
        cls = LoginActivity.class;
        // a logged-in user goes straight to the main screen
        if (baseApplication.getSysDoc() != null) {
            cls = MainActivity.class;
        }
        baseApplication.clearCache();
        String loadImg = Constant.getLaunchDocPath();
        File file = new File(loadImg);
        // Without the file the image view keeps whatever the layout gives it.
        if (file.exists()) {
            Bitmap bitmap = ImageUtile.decodeFile(loadImg);
            guideIv.setImageBitmap(bitmap);
        }

        manager = new GuideImgManager(this);
        manager.loadGuideImg();
        startHandler();
    }

    GuideImgManager manager;

    @OnClick(R.id.count_down_tv)
    public void onViewClicked() {
        ActivityUtile.startActivity(cls);
        finish();
    }

    /**
     * With 3, the immediate first tick shows 2, the next shows 1 a second later, and the third
     * tick a second after that reaches 0 and navigates, so about two seconds in all.
     */
    private int time = 3;
    private final int MSG_CODE = 1;

    StartHandler startHandler;

    public void startHandler() {
        countDownTv.setVisibility(View.VISIBLE);
        startHandler.sendEmptyMessage(MSG_CODE);
    }

    class StartHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE) {
                time--;
                if (time > 0) {
                    startHandler.sendEmptyMessageDelayed(MSG_CODE, 1000);
                    countDownTv.setText("跳过:" + time);
                } else {
                    ActivityUtile.startActivity(cls);
                    finish();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (startHandler != null) {
            // Dropping the pending tick stops it from starting the next screen after this one is
            // gone.
            if (startHandler.hasMessages(MSG_CODE)) {
                startHandler.removeMessages(MSG_CODE);
            }
            startHandler = null;
        }
        super.onDestroy();
    }
}
