/*
 * Exercises the version check reached from the user tab: the current version, a newer version's
 * dialog, and downloading and installing through DownloadManager. Tests edit the backend's apps
 * row before the check runs, so the server's answer reflects the edit. startDownload grants
 * storage, points the public folders at external storage, sets a package URL, opens the dialog,
 * taps 更新 and returns the download id the app stored in DataSave. The test then plays the
 * download's outcome by writing the file or setting a status, and broadcasting
 * ACTION_DOWNLOAD_COMPLETE.
 */
package com.app.ui.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.app.ui.activity.R;
import com.app.utiles.other.DataSave;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.idleFor;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

public class UpdateCheckTest extends MainScreenTestBase {

    /**
     * Opens the user tab and taps check version, then returns every text in the dialog's window,
     * so callers assert on text content only.
     */
    private List<String> checkForUpdate() {
        tap(main, R.id.main_user_tv);
        tap(main, R.id.user_checkversion_tv);
        // The dialog appears only after the server replies, so the latest dialog is polled until
        // it exists and is showing.
        waitFor(() -> getLatestDialog() != null && getLatestDialog().isShowing());
        Dialog dialog = getLatestDialog();
        return texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void theSameVersionIsTheLatest() {
        List<String> texts = checkForUpdate();
        assertTrue(texts.toString(), texts.contains("版本信息"));
        // With the apps row left unchanged, the check reports the installed 3.5.1 as current.
        assertTrue(texts.toString(), texts.contains("当前版本号：3.5.1\n已是最新版本"));
    }

    /** The server's row of this app, made a newer version (3.6.0). */
    private ObjectNode newerVersion() {
        // Backend.find gives the table's row itself, so the puts change what the server answers;
        // callers chain more puts such as releaseNotes or appUrl on the returned node.
        return Backend.find(backend.table("apps"), "bundleId", "com.app.ui.activity")
                .put("appBuildVersion", "1039").put("appVersion", "3.6.0");
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialog() {
        newerVersion().put("releaseNotes", "修复了消息提醒的问题");
        List<String> texts = checkForUpdate();
        assertTrue(texts.toString(), texts.contains("发现新版本：3.6.0"));
        assertTrue(texts.toString(), texts.contains("修复了消息提醒的问题"));
        assertTrue(texts.toString(), texts.contains("更新"));
    }

    /**
     * 更新 on a newer version whose package lies at url, with the public folders under external
     * storage as a phone has them: the id of the download the screen asks for.
     */
    private long startDownload(String url) {
        // Points the public download folders at external storage, so the destination the app asks
        // for lies in a writable place.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newerVersion().put("appUrl", url);
        checkForUpdate();
        getLatestDialog().findViewById(R.id.version_update_tv).performClick();
        // Exactly one enqueued request is expected; a second request would keep this wait from
        // ending.
        waitFor(() -> shadowOf(downloads()).getRequestCount() == 1);
        // The id comes from the preference the app saved when it enqueued, which ties the shadow
        // request to the app's own record.
        return Long.parseLong(DataSave.getPreference(DataSave.downloadIdKey));
    }

    private DownloadManager downloads() {
        return (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Gives the shadow of the request with that id, through which tests read its URI and
     * destination and set its status.
     */
    private ShadowDownloadManager.ShadowRequest downloadRequest(long id) {
        return shadowOf(shadowOf(downloads()).getRequest(id));
    }

    /**
     * 更新 asks the phone's DownloadManager for the package; the test plays the phone's download
     * (with the public folders under external storage, as a phone has them) and the screen hands
     * the package to the installer by the app's FileProvider.
     */
    @Test
    public void downloadsTheNewerVersionAndHandsItToTheInstaller() throws Exception {
        String url = backend.baseUrl() + "files/doctor-3.6.0.apk";
        long id = startDownload(url);
        ShadowDownloadManager.ShadowRequest request = downloadRequest(id);
        assertEquals(url, request.getUri().toString());

        // The package is written where the app told DownloadManager to save it, since the
        // installer later reads it through the FileProvider.
        File apk = new File(request.getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("the 3.6.0 package".getBytes("UTF-8"));
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the id so the app's receiver can match it with the download it
        // started.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Dialog progress = getLatestDialog();
        waitFor(() -> texts(progress.getWindow().getDecorView()).contains("下载完成,开始安装"));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // Reading back through the content URI shows that the FileProvider maps it onto the file
        // written above.
        try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
            assertEquals("the 3.6.0 package", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** A download the phone gives up on is reported, and the progress dialog of an optional update can be left. */
    @Test
    public void aFailedDownloadIsReportedAndTheDialogCanBeLeft() {
        long id = startDownload(backend.baseUrl() + "files/doctor-3.6.0.apk");
        downloadRequest(id).setStatus(DownloadManager.STATUS_FAILED);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idles for a fixed time instead of waiting on a condition; the failure text is checked
        // afterwards.
        idleFor(200);
        Dialog progress = getLatestDialog();
        List<String> texts = texts(progress.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("下载失败"));
        // Back dismisses the progress dialog in this case, and isShowing must then be false.
        progress.onBackPressed();
        assertFalse(progress.isShowing());
    }
}
