/*
 * Checks that a push payload handed to PushManager posts exactly one notification, and that firing
 * it starts the screen chosen by the payload's type, carrying the id the payload names. pushAndTap
 * counts notifications before and after delivery, picks the new one by title, sends its content
 * PendingIntent and returns the next activity Robolectric recorded as started. Each call consumes
 * one started intent, so the calls must run one after another as written.
 */
package com.app.ui.activity.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.ui.activity.conference.ConferenceDetailActivity;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.prescription.PrescriptionDetailActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends MainScreenTestBase {

    /** Hands the payload to the GeTui stand-in and taps the notification it shows. */
    private Intent pushAndTap(String payload, String title) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Counting before delivery keeps the +1 check valid even when earlier calls in the same
        // test left their notifications posted.
        int before = notifications.size();
        assertTrue(PushManager.getInstance().deliver(app, payload.getBytes(StandardCharsets.UTF_8)));
        assertEquals(before + 1, notifications.size());
        Notification shown = null;
        // The loop keeps the last notification whose title matches, so a repeated title resolves
        // to the one posted most recently.
        for (Notification n : notifications.getAllNotifications())
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE)))
                shown = n;
        // Sending the PendingIntent plays the user's tap on the notification.
        shown.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPushShowsTheNotificationAndTappingItOpensTheScreenItNames() throws Exception {
        Intent consult = pushAndTap("{\"type\":\"A1\",\"consultType\":\"DOCPIC\",\"consultId\":\"c101\","
                + "\"alertTitle\":\"图文咨询\",\"alertBody\":\"张三向您发起了图文咨询\"}", "图文咨询");
        assertEquals(ConsultPicTxtDetailActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("c101", consult.getStringExtra("consultId"));

        Intent meeting = pushAndTap("{\"type\":\"MEETING_CREATE\",\"id\":\"mt01\","
                + "\"alertTitle\":\"会议通知\",\"alertBody\":\"心内科病例讨论会定于周五下午三点召开\"}", "会议通知");
        assertEquals(ConferenceDetailActivity.class.getName(), meeting.getComponent().getClassName());
        // A meeting push carries its id under "id", but the conference screen receives it in the
        // extra named consultId.
        assertEquals("mt01", meeting.getStringExtra("consultId"));

        Intent prescription = pushAndTap("{\"type\":\"PRESCRIPTION_CHECKING\",\"code\":\"rx01\","
                + "\"alertTitle\":\"处方审核\",\"alertBody\":\"您开具的处方已通过审核\"}", "处方审核");
        assertEquals(PrescriptionDetailActivity.class.getName(), prescription.getComponent().getClassName());
        // For prescriptions, the payload's code field arrives under an extra of the same name.
        assertEquals("rx01", prescription.getStringExtra("code"));
    }
}
