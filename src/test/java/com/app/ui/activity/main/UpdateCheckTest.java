package com.app.ui.activity.main;

import android.app.Dialog;

import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;

import java.util.List;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

public class UpdateCheckTest extends MainScreenTestBase {

    private List<String> checkForUpdate() {
        tap(main, R.id.main_user_tv);
        tap(main, R.id.user_checkversion_tv);
        waitFor(() -> getLatestDialog() != null && getLatestDialog().isShowing());
        Dialog dialog = getLatestDialog();
        return texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void theSameVersionIsTheLatest() {
        List<String> texts = checkForUpdate();
        assertTrue(texts.toString(), texts.contains("版本信息"));
        assertTrue(texts.toString(), texts.contains("当前版本号：3.5.1\n已是最新版本"));
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialog() {
        ObjectNode app = Backend.find(backend.table("apps"), "bundleId", "com.app.ui.activity");
        app.put("appBuildVersion", "1039").put("appVersion", "3.6.0").put("releaseNotes", "修复了消息提醒的问题");
        List<String> texts = checkForUpdate();
        assertTrue(texts.toString(), texts.contains("发现新版本：3.6.0"));
        assertTrue(texts.toString(), texts.contains("修复了消息提醒的问题"));
        assertTrue(texts.toString(), texts.contains("更新"));
    }
}
