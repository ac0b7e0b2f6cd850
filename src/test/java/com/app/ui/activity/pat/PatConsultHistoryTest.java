/*
 * Checks the consult history reached from a patient's detail screen, and the record screen of one
 * consult. The first test walks list, detail and history, asserts which consult kinds are listed,
 * and checks that tapping a question opens the picture-text consult screen with its id. The second
 * builds PatConsultDetialActivity directly from an Intent carrying a ConsultInfoVo and checks the
 * order of the messages.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.content.Intent;

import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PatConsultHistoryTest {

    private Activity main;

    @Before
    public void logIn() throws Exception {
        main = PatRobot.login();
    }

    @Test
    public void thePatientsPlatformConsultsAreListed() {
        Activity list = PatRobot.openPatList(main);
        tapText(list, "张伟");
        Activity detail = waitForNext();
        waitForText(detail, "男  58岁  杭州市");
        tap(detail, R.id.consult_record_tv);
        Activity history = waitForNext();
        // Waiting on a consult's question makes sure the list has loaded before its texts are
        // collected.
        waitForText(history, "最近口渴多尿，需要查血糖吗？");
        List<String> texts = texts(history);
        assertTrue(texts.containsAll(Arrays.asList("平台诊疗记录", "来自图文咨询", "第一人民医院  内分泌科  李医生",
                "来自团队咨询", "胸闷气短一周")));
        // Video follow-up consults must not appear among these records.
        assertFalse(texts.contains("视频复诊"));

        tapText(history, "最近口渴多尿，需要查血糖吗？");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultPicTxtDetailActivity.class.getName(), open.getComponent().getClassName());
        // The consult id travels in the arg0 extra.
        assertEquals("c01", open.getStringExtra("arg0"));
    }

    /** One consult's messages, on the record screen nothing in the app starts. */
    @Test
    public void oneConsultShowsItsQuestionAndMessages() {
        ConsultInfoVo consult = new ConsultInfoVo();
        consult.consult = new ConsultInfo();
        consult.consult.consultId = "c01";
        // Only consultId is set on the bean; setup() runs the activity through create, start and
        // resume, and the messages below must then load from that id.
        Activity record = Robolectric.buildActivity(PatConsultDetialActivity.class,
                new Intent().putExtra("bean", consult)).setup().get();
        waitForText(record, "好的，谢谢医生");
        List<String> texts = texts(record);
        // Comparing indexes checks the order: the question, then the doctor's advice, then the
        // patient's thanks.
        assertTrue(texts.indexOf("最近口渴多尿，需要查血糖吗？") < texts.indexOf("建议空腹查血糖和糖化血红蛋白"));
        assertTrue(texts.indexOf("建议空腹查血糖和糖化血红蛋白") < texts.indexOf("好的，谢谢医生"));
    }
}
