/*
 * Shows either the current version or an available update, and for an update opens the download
 * dialog. Callers choose the content with showLatestVersion or showUpdateInfo, which only store
 * texts and set dialogMode; show() then writes them into the views. Both buttons reach onClick. In
 * update mode it asks for storage permissions, dismisses this dialog and opens a
 * DialogProgressUpdateVersion with the same AppRes and force flag. Otherwise it only dismisses.
 */
package com.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.app.AppRes;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.utiles.other.APKInfo;
import com.app.utiles.other.FileUtile;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

import java.io.File;

public class DialogUpdateVersion extends Dialog {
    @BindView(R.id.version_msg_tv)
    TextView versionMsgTv;
    @BindView(R.id.version_title_tv)
    TextView versionTitleTv;
    @BindView(R.id.version_confirm_tv)
    TextView versionConfirmTv;
    @BindView(R.id.version_ll)
    LinearLayout versionLl;
    @BindView(R.id.force_ll)
    LinearLayout forceLl;
    private Context context;
    private Spanned messageText;
    private Spanned titleText;
    private String confirmText;
    private DownloadManager.Request downloadRequest;
    private AppRes appRes;
    /**
     * 1 最新版本；2 发现新版本；
     */
    private int dialogMode;
    private DialogProgressUpdateVersion progressDialog;
    private boolean forceUpdate;

    public DialogUpdateVersion(Context context) {
        super(context, R.style.WaitingDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version);
        // Fills the @BindView fields. They stay null until onCreate runs, which the first
        // super.show() triggers.
        ButterKnife.bind(this);
    }

    /**
     * Must be called before show and before the update click, because both of them read
     * forceUpdate.
     */
    public void enableForceUpdate() {
        setCancelable(false);
        forceUpdate = true;
    }

    /**
     * 最新版本信息；
     */
    public void showLatestVersion(String versionCode) {
        dialogMode = 1;
        titleText = Html.fromHtml("版本信息");
        confirmText = "确定";
        // The message is HTML, so the version number appears in color.
        messageText = Html.fromHtml("<html><body>当前版本号：<font color=#30CFD0>" + versionCode + "</font><br/>已是最新版本</body></html>");
    }

    public void showUpdateInfo(AppRes appRes) {
        this.appRes = appRes;
        dialogMode = 2;
        titleText = Html.fromHtml("<html><body>发现新版本：<font color=#30CFD0>" + appRes.appVersion + "</font></body></html>");
        confirmText = "更新";
        int appSize = appRes.appSize;
        // Release notes are parsed as HTML, so any tags in them are rendered rather than shown as
        // text.
        messageText = Html.fromHtml("<html><body>" + appRes.releaseNotes + "</body></html>");
    }

    @Override
    public void show() {
        // super.show() has to come first: it creates the dialog and binds the views that the
        // setters below use.
        super.show();
        versionMsgTv.setText(messageText);
        versionTitleTv.setText(titleText);
        versionConfirmTv.setText(confirmText);
        forceLl.setVisibility(forceUpdate ? View.VISIBLE : View.GONE);
        versionLl.setVisibility(!forceUpdate ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.version_update_tv, R.id.version_confirm_tv})
    public void onClick() {
        // Mode 1 only closes the dialog, and so does 0, which means neither show method was
        // called.
        if (dialogMode != 2)
            dismiss();
        else
            checkPermissionAndUpdate();
    }

    private void showProgressDialog() {
        // Without a download URL, only a toast appears and this dialog stays open.
        if (appRes == null || TextUtils.isEmpty(appRes.appUrl)) {
            ToastUtile.showToast("下载地址错误");
            return;
        }
        dismiss();
        // One progress dialog is kept and reused; its AppRes and force flag are set again on every
        // call.
        if (progressDialog == null)
            progressDialog = new DialogProgressUpdateVersion(context);
        progressDialog.setAppRes(appRes);
        progressDialog.setForceUpdate(forceUpdate);
        progressDialog.show();
    }

    private void checkPermissionAndUpdate() {
        // The context passed to the constructor must be an Activity here, or this cast throws
        // ClassCastException.
        PermissionManager.getInstance().requestPermissions((Activity) context, new PermissionManager.OnRequestPermissionsListener() {
            @Override
            public void onPermissionsResult(int result, int requestCode) {
                // Any non-zero result counts as denied: a toast is shown and this dialog stays
                // open.
                if (result != 0)
                    PermissionManager.getInstance().showPermissionToast(null);
                else
                    showProgressDialog();
            }

            @Override
            public void onDialogCancel(boolean openSetting) {
            }
        }, Permissions.READ_STORAGE, Permissions.WRITE_STORAGE);
    }

    private void enqueueDownload() {
        if (downloadRequest == null)
            downloadRequest = new DownloadManager.Request(Uri.parse(appRes.appUrl));
        //下载中及下载完成后通知栏均可见
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置通知栏的标题
        downloadRequest.setTitle(APKInfo.getInstance().getAppName());
        //设置通知栏的message
        downloadRequest.setDescription(appRes.getReleaseNotesString());//设置通知栏显示的Description
        String filePath = FileUtile.getFileDirPath("好医生.apk");
        File file = new File(filePath);
        downloadRequest.setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(downloadRequest);
        ToastUtile.showToast("正在下载...");
    }
}
