/*
 * Application object holding the logged-in user record and video consult data, each cached in
 * memory and backed by DataSave files. It tracks whether the process is in the foreground through
 * the process list, which depends on appContext set in onCreate. Push ids flow from sendPushId
 * through PushIdHandler into uploadPushId. UploadPushBack then stores the id on success or reposts
 * it after 3 seconds on failure. A flag keeps only one upload in flight at a time.
 */
package com.app.ui.activity.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.app.net.common.BaseManager;
import com.app.net.common.Constraint;
import com.app.net.common.RequestBack;
import com.app.net.common.thread.NetSourceThreadPool;
import com.app.net.manager.account.UplaodPushIdManager;
import com.app.net.manager.app.OpenAppManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.video.ConsultVideoVo;
import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.FileUtile;

import java.io.File;
import java.util.List;

public class BaseApplication extends Application {

    private SysDoc sysDoc;
    private ConsultVideoVo consultVideo;

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Must exist before any sendPushId call or retry, since both post through it. It is
        // created on the thread running onCreate.
        if (pushHandler == null)
            pushHandler = new PushIdHandler();
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallback());
    }

    public SysDoc getSysDoc() {
        // Loaded from file on first access; a null result leaves the field null, so the next call
        // reads the file again.
        if (sysDoc == null)
            sysDoc = (SysDoc) DataSave.readObjectFromFile(DataSave.userKey);
        return sysDoc;
    }

    public void setSysDoc(SysDoc sysDoc1) {
        // The file is written before the field is updated; passing null stores null and logs the
        // user out for getSysDoc callers.
        DataSave.saveObjectToFile(sysDoc1, DataSave.userKey);
        sysDoc = sysDoc1;
    }

    public void setConsultVideo(ConsultVideoVo vo) {
        consultVideo = vo;
        DataSave.saveObjectToFile(vo, DataSave.videoNumberKey);
    }

    public ConsultVideoVo getConsultVideo() {
        if (consultVideo == null)
            consultVideo = (ConsultVideoVo) DataSave.readObjectFromFile(DataSave.videoNumberKey);
        return consultVideo;
    }

    public OpenAppManager openAppManager;

    public void openApp(String appId) {
        // Created once, with UploadPushBack as callback, so its replies reach the same switch as
        // push-id uploads.
        if (openAppManager == null)
            openAppManager = new OpenAppManager(new UploadPushBack());
        openAppManager.prepare(appId);
        openAppManager.submit();
    }

    public static int launchCount;

    public void clearCache() {
        // Deletion of the image directory runs on the shared pool, so this returns before files
        // are gone.
        NetSourceThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String path = FileUtile.getImageDir();
                File file = new File(path);
                FileUtile.deleteRecursively(file);
            }
        });
    }

    private UplaodPushIdManager pushIdManager;
    private PushIdHandler pushHandler;
    private boolean uploadingPushId;

    public static boolean isAppInBackground() {
        ActivityManager mActivityManager = (ActivityManager) appContext.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    // Any importance other than foreground, such as visible or cached, counts as
                    // background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // If the list is null or this process is missing from it, the app is treated as
        // foreground.
        return false;
    }

    public void uploadPushId(String pushId) {
        // Refreshes the field from file so the success callback has a user record to write the id
        // into.
        sysDoc = getSysDoc();
        if (sysDoc == null) {
            DLog.logError("上传推送id", "没有登录不上传");
            return;
        }
        if (TextUtils.isEmpty(pushId)) {
            DLog.logError("上传推送id", "推送Id：为空，没有获取到推送id");
            return;
        }
        DLog.logError("上传推送id", "Id：" + pushId);
        if (pushIdManager == null)
            pushIdManager = new UplaodPushIdManager(new UploadPushBack());
        // Only one upload runs at a time. A call during an upload is dropped rather than queued,
        // and UploadPushBack clears the flag on every reply.
        if (uploadingPushId) {
            DLog.logError("上传推送id", "正在上传...");
            return;
        }
        uploadingPushId = true;
        pushIdManager.setDeviceId(pushId);
        pushIdManager.submit();
    }

    public void sendPushId(String pushId) {
        Message message = pushHandler.obtainMessage();
        // Code 1 is the only one PushIdHandler acts on.
        message.what = 1;
        message.obj = pushId;
        Constraint.checkPushAppId();
        pushHandler.sendMessage(message);
    }

    class UploadPushBack implements RequestBack {

        @Override
        public void OnBack(int what, Object object, String warnCode, String pushId) {
            switch (what) {
                case BaseManager.WHAT_SUCCEED:
                    // The fourth callback argument is treated as the uploaded id and saved into
                    // the user record, then persisted.
                    sysDoc.pushId = pushId;
                    setSysDoc(sysDoc);
                    DLog.logError("PushReceiver=======", "上传推送Id成功" + pushId);
                    break;
                case OpenAppManager.OPEN_APP_CODE:
                case OpenAppManager.OPEN_APP_RETRY_CODE:
                // Open-app replies and login expiry end here without a retry, though the in-flight
                // flag is still cleared below.
                case BaseManager.WHAT_LOGIN_INVALID:

                    break;
                default:
                    DLog.logError("PushReceiver=======", "上传推送Id失败");
                    // retry the upload after a delay
                    Message message = pushHandler.obtainMessage();
                    message.what = 1;
                    message.obj = pushId;
                    // The retry goes through the same code-1 path after 3000 ms. By then the flag
                    // below is already cleared, so uploadPushId accepts it unless a user check
                    // fails.
                    pushHandler.sendMessageDelayed(message, 3000);
                    break;
            }
            uploadingPushId = false;
        }
    }

    public class PushIdHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Only code 1 triggers an upload, and its obj must be the push id String.
            if (what == 1) {
                String pushId = (String) msg.obj;
                uploadPushId(pushId);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes from secondary dex files can be loaded during startup.
        MultiDex.install(this);
    }

}
