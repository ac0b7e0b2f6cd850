/*
 * Tests the doctor's electronic signature screen, opened from the "me" tab, for a doctor set up by
 * RestRobot.prescribingDoctor before login. upload() sends pictures through the gallery choice.
 * signatures() reads the backend's "signatures" rows for "d1001" to check status and picture URL.
 * Between two uploads the test marks the stored row audited by hand and reopens the screen before
 * checking the audited state.
 */
package com.app.ui.activity.prescription;

import android.Manifest;
import android.app.Activity;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineSignTest {

    /**
     * Kept from setup so that signatures() can read the backend tables after any step.
     */
    private Backend backend;
    /**
     * The main screen; openMySignature taps into the "me" tab from here each time.
     */
    private MainActivity main;

    /** A doctor of the prescribing pilot without a signature, logged in; storage allowed for the gallery. */
    @Before
    public void login() throws Exception {
        RestRobot.prescribingDoctor();
        backend = AppRobot.backend();
        main = AppRobot.loginToMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** None yet: upload one (审核中); once audited it is shown in use; a new one is shown beside it. */
    @Test
    public void showAndUploadMySignature() throws Exception {
        Activity sign = openMySignature();
        RestRobot.waitForText(sign, "立即上传");
        tap(sign, R.id.upload_sign_tv);
        upload(sign, "sign1.png");
        RestRobot.waitForText(sign, "我的签名(审核中)");
        assertTrue(texts(sign).contains("您的电子签名正在审核中，请耐心等待审核通过后会第一时间通知您"));
        // get(0) needs the row the upload above created; with no row it throws.
        JsonNode first = signatures().get(0);
        assertEquals("CHECKING", first.path("status").asText());
        assertTrue(first.path("pictureUrl").asText().contains("/files/"));

        ((com.fasterxml.jackson.databind.node.ObjectNode) first).put("status", "AUDIT_SUCCESS");  // the audit passes it
        // The screen is finished and opened again from the "me" tab, so the audited state is shown
        // on a fresh screen.
        sign.finish();
        sign = openMySignature();
        RestRobot.waitForText(sign, "我的签名(已生效)");
        tap(sign, R.id.modify_sign_tv);
        // Replacing a signature that is in use first asks for confirmation in a popup. Only after
        // "确定更换" does upload() find its gallery choice.
        RestRobot.tapText(RestRobot.popup().getContentView(), "确定更换");
        upload(sign, "sign2.png");
        RestRobot.waitForText(sign, "我的签名(审核中)");
        assertTrue(texts(sign).containsAll(Arrays.asList("我的签名(已生效)", "新签名审核通过前旧签名可以继续使用")));
        // The audited row is kept and the new upload is added beside it, giving two rows for the
        // doctor.
        assertEquals(2, signatures().size());
    }

    private Activity openMySignature() {
        RestRobot.tapInMeTab(main, R.id.user_sign_tv);
        Activity sign = next();
        assertTrue(sign instanceof MineSignActivity);
        return sign;
    }

    private void upload(Activity sign, String picture) throws Exception {
        // The gallery picture is set before "从相册选取" is tapped, and pickInGallery completes the
        // pick.
        RestRobot.galleryPicture(picture);
        RestRobot.tapText(RestRobot.popup().getContentView(), "从相册选取");
        RestRobot.pickInGallery(sign, 1);
    }

    private java.util.List<JsonNode> signatures() {
        java.util.List<JsonNode> list = new java.util.ArrayList<JsonNode>();
        // Rows are collected in table order for "d1001" only, so get(0) is the first row stored
        // for this doctor.
        for (JsonNode s : backend.table("signatures"))
            if (s.path("docId").asText().equals("d1001"))
                list.add(s);
        return list;
    }
}
