/*
 * Checks the evaluation and opinion flows of remote consults. Each test opens one seeded consult
 * from the remote-consult lists, fills in an evaluation or opinion screen, and submits it through
 * the title bar's right text. Once that screen finishes, it checks the detail's text and the
 * fields the backend record received. The doctor who started a consult and the one who received it
 * get different evaluation screens with different fields, so each side has its own test.
 */
package com.app.ui.activity.consult.evaluate;

import android.app.Activity;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultIdeaActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.RemoteRobot;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.consult.pager.RemoteRobot.consult;
import static com.app.ui.activity.consult.pager.RemoteRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Evaluating a finished consult from either side, and writing the opinion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MeetConsultEvaluateTest {

    private ConsultRemoteActivity remote;

    @Before
    public void openRemote() throws Exception {
        remote = RemoteRobot.openRemote();
    }

    @Test
    public void evaluateAsTheOneWhoStartedIt() throws Exception {
        // Tab 0 lists the consults the doctor started; evaluating from that side must lead to
        // MeetConsultLaunchActivity.
        Activity detail = RemoteRobot.openConsult(remote, 0, "活动后气短");
        tapText(detail, "评价");
        Activity evaluate = next();
        assertTrue(evaluate instanceof MeetConsultLaunchActivity);
        // Choosing the good option must store 满意 as systemScore and set the status to FINSH, as
        // the checks below require.
        tap(evaluate, R.id.evaluate_good_tv);
        tap(evaluate, R.id.bar_right_tv);

        // Waiting on isFinishing and then idling gives the detail time to reload before its 已评价
        // text is read.
        waitFor(evaluate::isFinishing);
        AppRobot.idleFor(100);
        assertTrue(texts(detail).contains("已评价"));
        assertEquals("满意", consult("cg104").path("systemScore").asText());
        assertEquals("FINSH", consult("cg104").path("consultStatus").asText());
    }

    @Test
    public void evaluateAsTheOneWhoReceivedIt() throws Exception {
        Activity detail = RemoteRobot.openConsult(remote, 1, "心悸反复发作");
        tapText(detail, "评价");
        Activity evaluate = next();
        assertTrue(evaluate instanceof MeetConsultAcceptActivity);
        // One option is tapped in each of five groups. The checks below map them to equalDiagnose
        // true, transfer false, and the text scores in medicalScore, recordScore and
        // pastHistroyScore.
        for (int option : new int[]{R.id.fit_tv, R.id.suggest_no_tv, R.id.quality_good_tv, R.id.auxiliary_fine_tv, R.id.repeat_good_tv})
            tap(evaluate, option);
        tap(evaluate, R.id.bar_right_tv);

        waitFor(evaluate::isFinishing);
        AppRobot.idleFor(100);
        assertTrue(texts(detail).contains("已评价"));
        JsonNode held = consult("cg206");
        assertTrue(held.path("equalDiagnose").asBoolean());
        // The default of true makes a missing transfer field fail the check, so passing proves the
        // field was written as false.
        assertEquals(false, held.path("transfer").asBoolean(true));
        assertEquals("好", held.path("medicalScore").asText());
        assertEquals("一般", held.path("recordScore").asText());
        assertEquals("重要", held.path("pastHistroyScore").asText());
    }

    @Test
    public void writeTheOpinionOfAConsultIReceived() throws Exception {
        Activity detail = RemoteRobot.openConsult(remote, 1, "胸闷气短");
        tapText(detail, "会诊意见");
        Activity idea = next();
        assertTrue(idea instanceof ConsultIdeaActivity);
        // The opinion typed here is expected back on the detail and in the record's afterDiagnose
        // field.
        type(idea, R.id.plus_remark_editview, "建议心包穿刺引流并送检");
        tap(idea, R.id.bar_right_tv);

        waitFor(idea::isFinishing);
        AppRobot.idleFor(100);
        assertTrue(texts(detail).contains("建议心包穿刺引流并送检"));
        assertEquals("建议心包穿刺引流并送检", consult("cg207").path("afterDiagnose").asText());
    }
}
