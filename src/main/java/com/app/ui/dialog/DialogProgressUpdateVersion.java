/*
 * Downloads an update APK through the system DownloadManager while this dialog shows progress,
 * then opens the package installer. show() starts the flow. startDownload queues the request,
 * registers a completion receiver and starts a poller that queries the download every 100 ms and
 * posts percentages to progressHandler for the bar and hint text. The completion receiver either
 * passes the finished file to installApk or reports failure. setAppRes must be called before show,
 * because startDownload reads the URL and release notes from it.
 */
package com.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.net.res.app.AppRes;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.utiles.other.APKInfo;
import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.NumberUtile;
import com.gj.doctor.R;

import java.io.File;

public class DialogProgressUpdateVersion extends Dialog implements View.OnClickListener {
    /**
     * The message code for progress updates; only updateProgress sends it and only progressHandler
     * handles it.
     */
    private static final int MSG_PROGRESS = 9001;//下载进度
    private Context context;
    private String apkName;
    private String apkPath;
    private ProgressBar progressBar;
    private TextView hintTv;
    private LinearLayout versionLl;
    private AppRes appRes;
    private DownloadManager downloadManager;
    private DownloadManager.Request downloadRequest;
    /**
     * This no-argument Handler is bound to the looper of the thread that builds the dialog. It
     * both runs progressPoller and turns MSG_PROGRESS messages into bar and text updates.
     */
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    // arg1 holds the bytes downloaded and arg2 the total size. Their ratio is
                    // scaled by 100 and rounded, so a ratio of 0.35 becomes 35. updateProgress
                    // sends this message only when the total is positive.
                    int p = (int) Math.round(NumberUtile.divide(msg.arg1, msg.arg2, 2) * 100);
                    progressBar.setProgress(p);
                    hintTv.setText("当前下载进度: " + p + "%\n正在下载更新包,请稍等");
            }
        }
    };
    /**
     * Each run posts itself again, so polling repeats every 100 ms until stopProgressPolling
     * removes it from progressHandler.
     */
    private final Runnable progressPoller = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            progressHandler.postDelayed(progressPoller, 100);
        }
    };
    /**
     * Holds the id of the current DownloadManager entry; 0 means nothing has been queued yet, and
     * startProgressPolling checks for that.
     */
    private long downloadId = 0;
    /**
     * Decides whether the dialog becomes cancelable again after a failed download.
     */
    private boolean forceUpdate;

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public DialogProgressUpdateVersion(Context context) {
        super(context, R.style.WaitingDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version_progress);
        progressBar = (ProgressBar) findViewById(R.id.version_progress_bar);
        hintTv = (TextView) findViewById(R.id.version_hint_tv);
        versionLl = (LinearLayout) findViewById(R.id.version_ll);
        // This view stays hidden until installApk runs; after that, tapping it runs the install
        // again.
        versionLl.setVisibility(View.INVISIBLE);
        versionLl.setOnClickListener(this);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        hintTv.setText("正在下载更新包,请稍等");
    }

    public void setAppRes(AppRes appRes) {
        this.appRes = appRes;
    }

    @Override
    public void show() {
        super.show();
        // Each show starts a fresh download. The first super.show() has already run onCreate, so
        // the views that polling updates exist.
        startDownload();
    }

    private void updateProgress() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // A null cursor ends only this poll, with a failure message; the poller still posts itself
        // again.
        if (cursor == null) {
            hintTv.setText("下载失败");
            return;
        }
        if (cursor.moveToFirst()) {
            int downloadedBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // 更新 UI，例如设置 ProgressBar 的进度

            Message msg = Message.obtain();
            // Until DownloadManager knows the file size, the total is not positive. In that case
            // no message is sent and the bar keeps its last value.
            if (totalBytes > 0) {
                msg.what = MSG_PROGRESS;
                msg.arg1 = downloadedBytes;
                msg.arg2 = totalBytes;
                progressHandler.sendMessage(msg);
            }
        } else {
            // Having no row means the entry for downloadId is not in DownloadManager.
            hintTv.setText("下载失败");
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    private void checkPermissionAndDownload() {
        PermissionManager.getInstance().requestPermissions((Activity) context, new PermissionManager.OnRequestPermissionsListener() {
            @Override
            public void onPermissionsResult(int result, int requestCode) {
                if (result != 0) {
                    PermissionManager.getInstance().showPermissionToast(null);
                    dismiss();
                } else {
                    startDownload();
                }
            }

            @Override
            public void onDialogCancel(boolean openSetting) {
            }
        }, Permissions.READ_STORAGE, Permissions.WRITE_STORAGE);
    }

    private void startDownload() {
        // The user cannot dismiss the dialog while the download runs. Only the failure path makes
        // it cancelable again, and only when the update is not forced.
        setCancelable(false);
        // 初始化DownloadManager
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver is registered before the request is queued, so the completion broadcast
        // arrives after it is listening.
        registerDownloadReceiver();
        // Before a new download is queued, the id saved by the previous run is removed from
        // DownloadManager, which cancels that download and deletes its file.
        String downloadIdStr = DataSave.getPreference(DataSave.downloadIdKey);
        if (!TextUtils.isEmpty(downloadIdStr))
            downloadManager.remove(Long.valueOf(downloadIdStr));
        // 创建下载请求
        downloadRequest = new DownloadManager.Request(Uri.parse(appRes.appUrl));
        //允许在移动网络和WiFi下下载
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //设置通知栏的标题
        downloadRequest.setTitle(APKInfo.getInstance().getAppName());
        //设置通知栏的message
        downloadRequest.setDescription(appRes.getReleaseNotesString());//设置通知栏显示的Description
        // This fixed name sets where the file goes in the public Downloads folder. The completion
        // receiver does not rebuild the path from it; it reads the real local URI back from
        // DownloadManager.
        apkName = "好医生医护版.apk";
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);

        // 将下载请求入队列
        downloadId = downloadManager.enqueue(downloadRequest);
        // The id is saved so that the next startDownload can remove this entry.
        DataSave.putPreference(DataSave.downloadIdKey, downloadId);
        startProgressPolling();
    }

    private void startProgressPolling() {
        // An id of 0 means nothing was queued, so no poller is started.
        if (downloadId != 0) {
            progressHandler.post(progressPoller);
        }
    }

    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver stays attached to this context until unregisterDownloadReceiver runs.
        context.registerReceiver(downloadCompleteReceiver, filter);
    }

    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // Takes the id carried by the broadcast, or 0 when the extra is missing.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // 下载完成，进行相应操作
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // Any status other than successful or failed leaves the receiver registered and
                // the poller running.
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        String uriStr = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // COLUMN_LOCAL_URI holds a file URI; only its path part is kept, for
                        // installApk.
                        apkPath = Uri.parse(uriStr).getPath();
                        installApk();
                        unregisterDownloadReceiver();
                    } else if (DownloadManager.STATUS_FAILED == status) {
                        stopProgressPolling();
                        unregisterDownloadReceiver();
                        hintTv.setText("下载失败");
                        // After a forced update fails, the dialog stays non-cancelable.
                        setCancelable(!forceUpdate);
                    }
                }
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
            }
        }
    };

    private BroadcastReceiver notificationClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
                // 下载通知点击事件
                Intent viewAppIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                if (viewAppIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        }
    };

    private void installApk() {
        // Both the path and appRes are required. If either is missing, nothing changes, and
        // polling goes on.
        if (TextUtils.isEmpty(apkPath) || appRes == null)
            return;
        stopProgressPolling();
        versionLl.setVisibility(View.VISIBLE);
        hintTv.setText("下载完成,开始安装");
        progressBar.setProgress(100);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(apkPath));
        } else {
            // Older versions accept a plain file URI built from the stored path.
            uri = Uri.parse("file://" + apkPath);
        }
        // This MIME type sends the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        DLog.logError("Linfo", "开始安装");
        context.startActivity(intent);
    }

    private void stopProgressPolling() {
        // removeCallbacks does nothing when no poll is pending.
        progressHandler.removeCallbacks(progressPoller);
    }

    private void cancelDownload() {
        if (downloadManager != null) {
            downloadManager.remove(downloadId);
        }
    }

    public void unregisterDownloadReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // must run only once per registerDownloadReceiver call.
        if (context != null && downloadCompleteReceiver != null)
            context.unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    public void onClick(View v) {
        // Lets the user start the installer again with the path already stored.
        if (v.getId() == R.id.version_ll)
            installApk();
    }
}
