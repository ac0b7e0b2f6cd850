/*
 * Tests supplementing a consult the doctor started. Each test opens the consult's detail from the
 * remote list, taps 补充资料, edits ConsultMeetUpdateActivity and saves with the bar's right button.
 * It then checks the detail screen and the consult record cg102 in the test backend.
 */
package com.app.ui.activity.consult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.RemoteRobot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.consult.pager.RemoteRobot.consult;
import static com.app.ui.activity.consult.pager.RemoteRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supplementing the data of a consult I started. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConsultMeetUpdateTest {

    /**
     * Opened again before each test, and every test starts its navigation from it.
     */
    private ConsultRemoteActivity remote;

    @Before
    public void openRemote() throws Exception {
        remote = RemoteRobot.openRemote();
    }

    @Test
    public void supplementTheDiagnosisAndAddAnImage() throws Exception {
        Activity detail = RemoteRobot.openConsult(remote, 0, "心悸两周");
        tapText(detail, "补充资料");
        Activity update = next();
        assertTrue(update instanceof ConsultMeetUpdateActivity);
        // The update screen must already show 心律失常 before anything is typed over it.
        assertTrue(texts(update).contains("心律失常"));
        type(update, R.id.doc_diagnosis_et, "阵发性房颤");
        tap(update, R.id.image_1_iv);
        tapText(update, "从相册选择");
        RemoteRobot.choosePhoto(update, "holter.png");
        tap(update, R.id.bar_right_tv);

        // Saving finishes the update screen. The short idle afterwards lets the detail refresh
        // before its texts are read.
        waitFor(update::isFinishing);
        AppRobot.idleFor(100);
        assertTrue(texts(detail).contains("阵发性房颤"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.images_ll).getVisibility());
        assertEquals("阵发性房颤", consult("cg102").path("beforeDiagnose").asText());
        // After the album photo is saved, attaIdList holds exactly one attachment id.
        assertEquals(1, consult("cg102").path("attaIdList").size());
    }

    /** A photo taken for a consult that already has an image is sent beside it. */
    @Test
    public void aTakenPhotoIsAddedBesideTheImageAlreadySent() throws Exception {
        // Runs the whole first test so that cg102 already has one attachment, then opens the
        // detail again for a second edit.
        supplementTheDiagnosisAndAddAnImage();
        Activity detail = RemoteRobot.openConsult(remote, 0, "心悸两周");
        tapText(detail, "补充资料");
        Activity update = next();
        tap(update, R.id.image_2_iv);
        tapText(update, "拍照");
        // The camera intent carries the output Uri in EXTRA_OUTPUT. Writing a 20×20 PNG there
        // plays the camera's part, so a real file exists when the result arrives.
        Intent camera = shadowOf(update).getNextStartedActivityForResult().intent;
        try (OutputStream out = update.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result data is null, so the screen can only find the photo at the Uri it put in
        // EXTRA_OUTPUT.
        shadowOf(update).receiveResult(camera, Activity.RESULT_OK, null);
        tap(update, R.id.bar_right_tv);

        waitFor(update::isFinishing);
        // Two ids: the album image from the first pass plus the new photo.
        assertEquals(2, consult("cg102").path("attaIdList").size());
    }
}
