/*
 * Tests inviting a doctor into consult cg204. The test opens the consult from row 1 of the remote
 * list, taps 邀请会诊 and picks hospital, department and doctor through list screens. It then checks
 * the toast and the inviteeIds stored in the test backend.
 */
package com.app.ui.activity.consult.consultapply;

import android.app.Activity;

import com.app.ui.activity.R;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.RemoteRobot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.consult.pager.RemoteRobot.consult;
import static com.app.AppRobot.findText;
import static com.app.ui.activity.consult.pager.RemoteRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Inviting another doctor into a scheduled consult I received. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConsultMeetInviteTest {

    private ConsultRemoteActivity remote;

    @Before
    public void openRemote() throws Exception {
        remote = RemoteRobot.openRemote();
    }

    /**
     * Unlike the choose in ConsultGroupApplyTest, this one checks neither the list's class nor
     * that the list finishes.
     */
    private static void choose(Activity activity, int row, String item) {
        tap(activity, row);
        Activity list = next();
        waitFor(() -> findText(list.getWindow().getDecorView(), item) != null);
        tapText(list, item);
    }

    @Test
    public void inviteADoctorOfAnotherHospital() throws Exception {
        Activity detail = RemoteRobot.openConsult(remote, 1, "乏力水肿");
        tapText(detail, "邀请会诊");
        Activity invite = next();
        assertTrue(invite instanceof ConsultMeetInviteActivity);
        choose(invite, R.id.apply_hos_rl, "省人民医院");
        choose(invite, R.id.apply_dept_rl, "心脏外科");
        choose(invite, R.id.apply_doc_rl, "赵刚");
        tap(invite, R.id.bar_right_tv);

        waitFor(invite::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // inviteeIds is compared as JSON text, so it must hold exactly one id: rd03, the doctor
        // 赵刚.
        assertEquals("[\"rd03\"]", consult("cg204").path("inviteeIds").toString());
    }
}
