/*
 * Tests the two prescription web pages opened in the app: the record list from the "me" tab and a
 * prescription's detail from a push notification. lastDoctorToken() reads the newest doctor token
 * in the backend's "prescriptionTokens" table right after each page loads, and each loaded URL is
 * compared with it. The push goes through PushManager's deliver. The notification it posts is read
 * from the notification manager's shadow, and its saved intent builds PrescriptionDetailActivity
 * as a tap would.
 */
package com.app.ui.activity.prescription;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionRecordTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void login() throws Exception {
        RestRobot.prescribingDoctor();
        backend = AppRobot.backend();
        main = AppRobot.loginToMain();
    }

    /**
     * 我的处方, then a prescription's detail opened from its review notification: each page is
     * asked for with a token the stand-in has just issued for the doctor.
     */
    @Test
    public void myPrescriptionsAndOnePrescriptionsDetail() {
        RestRobot.tapInMeTab(main, R.id.user_prescription_tv);
        Activity records = next();
        assertTrue(records instanceof PrescriptionRecordActivity);
        // The token is read only after the web view has a loaded URL, so it is compared with the
        // token used for this page.
        AppRobot.waitFor(() -> RestRobot.loadedUrl(records, R.id.web_view) != null);
        String first = lastDoctorToken();
        assertTrue(RestRobot.loadedUrl(records, R.id.web_view).endsWith("?dtoken=" + first + "&ptoken=&sourceType=3&path=record"));
        // The record page's web view must never allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) records.findViewById(R.id.web_view)).getSettings().getMixedContentMode());

        // the prescription system's push: prescription rx1001 is being reviewed; the doctor taps it
        String push = "{\"type\":\"PRESCRIPTION_CHECKING\",\"code\":\"rx1001\",\"alertTitle\":\"处方审核\",\"alertBody\":\"您开具的处方正在审核\"}";
        PushManager.getInstance().deliver(RuntimeEnvironment.getApplication(), push.getBytes(StandardCharsets.UTF_8));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // The notification posted last is taken as the one from this push. The saved intent of its
        // PendingIntent is what a tap would start.
        Intent tapped = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        Activity detail = Robolectric.buildActivity(PrescriptionDetailActivity.class, tapped).setup().get();
        AppRobot.waitFor(() -> RestRobot.loadedUrl(detail, R.id.web_view) != null);
        String second = lastDoctorToken();
        // The detail page must carry a newer doctor token than the list page, so reusing the first
        // token fails here.
        assertNotEquals(first, second);
        // The detail URL puts path=preview first and carries the code rx1001 from the push, unlike
        // the record URL's order.
        assertTrue(RestRobot.loadedUrl(detail, R.id.web_view).endsWith("?path=preview&dtoken=" + second + "&code=rx1001&sourceType=3"));
    }

    private String lastDoctorToken() {
        // Each matching row overwrites the last, so the most recently added token of "d1001" is
        // returned, or null if there is none.
        String token = null;
        for (JsonNode t : backend.table("prescriptionTokens"))
            if (t.path("userType").asText().equals("DOC") && t.path("userId").asText().equals("d1001"))
                token = t.path("token").asText();
        return token;
    }
}
