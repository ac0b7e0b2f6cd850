/*
 * Shared countdown logic for the launch screens. Subclasses assign countDownTv and then call
 * startLaunch, which picks the next screen from whether the application holds a doc record and
 * sends the first tick to a Handler. Each tick decrements countDown, updates the label and
 * schedules another tick one second later. skipToTarget opens that screen, cancels pending ticks
 * and finishes; it runs when the countdown ends or when a subclass handles a click. onDestroy
 * cancels ticks so none fire on a destroyed activity.
 */
package com.app.ui.activity.launch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.app.net.manager.guide.GuideImgManager;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.utiles.other.ActivityUtile;

public class LaunchBaseActivity extends Activity {
    /**
     * Trace: the first tick shows 3, the next ones show 2 and then 1, and at 1 the target opens,
     * about two seconds after start.
     */
    private int countDown = 4;
    private Class<?> targetClass = MainActivity.class;
    private StartHandler startHandler;
    TextView countDownTv;

    /**
     * 开始启动
     */
    protected void startLaunch() {
        startHandler = new StartHandler();
        ((BaseApplication) getApplication()).clearCache();
        // A null doc record is treated as not logged in, so the login screen becomes the target.
        boolean isLogin = ((BaseApplication) getApplication()).getSysDoc() == null ? false : true;
        if (!isLogin){
            targetClass = LoginActivity.class;
        }else {
            targetClass = MainActivity.class;
        }
        // The first tick is handled right away and writes to countDownTv, so that field must
        // already be set.
        startHandler.sendEmptyMessage(1);


        GuideImgManager.getInstance().loadGuideImg();
    }


    protected void skipToTarget() {
        ActivityUtile.startActivity(targetClass);
        startHandler.removeMessages(1);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startHandler != null) {
            startHandler.removeMessages(1);
        }
    }

    class StartHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDown--;
            countDownTv.setText("跳过:" + countDown);
            if (countDown > 1){
                startHandler.sendEmptyMessageDelayed(1, 1000);
            }else {
                skipToTarget();
            }

        }
    }
}
