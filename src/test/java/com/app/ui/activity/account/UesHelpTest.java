/*
 * Robolectric test of the help screen, opened from the logged-in main screen. For each of the 13
 * topics it taps the topic and expects the answer view to be visible. followLink then checks that
 * the answer's clickable span starts the expected screen and reads the span's text. An extra link
 * in the sixth answer is followed at the end.
 */
package com.app.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.bank.MoneyPasswordActivity;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.ConsultVideoActivity;
import com.app.ui.activity.doc.DocSettingActivity;
import com.app.ui.activity.pat.PatListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UesHelpTest {

    private Activity help;

    /** Logs in and opens 使用帮助 from the "me" tab. */
    @Before
    public void openHelp() throws Exception {
        MainActivity main = AccountRobot.logIn(AccountRobot.loginScreen(), "13800000001", "123456");
        tap(main, R.id.user_Instructions_tv);
        help = next();
        assertTrue(help instanceof UesHelpActivity);
    }

    @Test
    public void eachTopicOpensItsAnswerWhoseLinkOpensTheScreenItNames() {
        int[] topics = {R.id.help_1_tv, R.id.help_2_tv, R.id.help_3_tv, R.id.help_4_tv, R.id.help_5_tv,
                R.id.help_6_tv, R.id.help_7_tv, R.id.help_8_tv, R.id.help_9_tv, R.id.help_10_tv,
                R.id.help_11_tv, R.id.help_12_tv, R.id.help_13_tv};
        int[] answers = {R.id.help_1_tv_s, R.id.help_2_tv_s, R.id.help_3_tv_s, R.id.help_4_tv_s, R.id.help_5_tv_s,
                R.id.help_6_tv_s, R.id.help_7_tv_s, R.id.help_8_tv_s, R.id.help_9_tv_s, R.id.help_10_tv_s,
                R.id.help_11_tv_s, R.id.help_12_tv_s, R.id.help_13_tv_s};
        // Index i of topics, answers and links describes one topic, so the three orders must
        // match. Each row here holds the expected link text and the activity it must start.
        // Newlines are kept because the span covers them. The seventh and eighth rows are
        // identical, and so are the last two.
        Object[][] links = {
                {"去看看", DocSettingActivity.class}, {"查看视频咨询", ConsultVideoActivity.class},
                {"看图文咨询\n", ConsultPicActivity.class}, {"查看远程会诊\n", ConsultRemoteActivity.class},
                {"看看怎么发起会诊\n", ConsultRemoteActivity.class}, {"查看我的名片\n\n", DocCardActivity.class},
                {"查看我的患者\n", PatListActivity.class}, {"查看我的患者\n", PatListActivity.class},
                {"查看我的收入\n", MoneyPasswordActivity.class}, {"查看我的名片\n", DocCardActivity.class},
                {"查看我的文章\n", ArticlePagerActivity.class}, {"查看账户相关\n", AccountAboutActivity.class},
                {"查看账户相关\n", AccountAboutActivity.class}};
        for (int i = 0; i < topics.length; i++) {
            tap(help, topics[i]);
            TextView answer = help.findViewById(answers[i]);
            assertEquals(View.VISIBLE, answer.getVisibility());
            // followLink also asserts the started screen, so a wrong class fails inside it, before
            // the text comparison.
            assertEquals(links[i][0], followLink(answer, (Class<?>) links[i][1]));
        }
        // Topic 6 also links the patient list.
        followLink(help.findViewById(R.id.help_6_tv_ss), PatListActivity.class);
    }

    /** Taps the link of the answer, checks the screen it opens, and returns the link's text. */
    private static String followLink(TextView answer, Class<?> screen) {
        // The cast requires the answer's text to be a Spanned; a plain String would throw
        // ClassCastException here.
        Spanned text = (Spanned) answer.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span is allowed, so spans[0] is the link.
        assertEquals(1, spans.length);
        // onClick is called directly rather than through a touch. getNextStartedActivity then
        // takes the intent off the application's queue, so each loop step sees only the intent its
        // own link started.
        spans[0].onClick(answer);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The returned text is the span's range only, e.g. "去看看" for the first topic, so any
        // newline inside the span is part of the comparison.
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }
}
