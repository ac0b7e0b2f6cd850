package com.app.ui.activity.account;

import android.app.Activity;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DocCardTest {

    private Activity card;

    /**
     * Logs in and opens 我的名片 from the "me" tab. The doctor has written two articles and a draft (the
     * articles screens write them; here they are put in the stand-in, newest of all).
     */
    @Before
    public void openCard() throws Exception {
        Activity login = AccountRobot.loginScreen();
        // createTime values one second apart order the rows: card-a1 at now-1000, card-a2 at now,
        // and the draft card-a3 at now+1000, so the draft is the newest of the three.
        long now = System.currentTimeMillis();
        // Rows are added before the card is opened, so its first request already finds them.
        ArrayNode articles = AppRobot.backend().table("articles");
        articles.addObject().put("articleId", "card-a1").put("docId", "d1001").put("title", "高血压患者的日常饮食")
                .put("publish", true).put("readTimes", 126).put("createTime", now - 1000);
        articles.addObject().put("articleId", "card-a2").put("docId", "d1001").put("title", "冠心病的早期信号")
                .put("publish", true).put("readTimes", 58).put("createTime", now);
        // publish is false here; the first test checks that this title is not shown.
        articles.addObject().put("articleId", "card-a3").put("docId", "d1001").put("title", "心衰护理（草稿）")
                .put("publish", false).put("readTimes", 0).put("createTime", now + 1000);
        MainActivity main = AccountRobot.logIn(login, "13800000001", "123456");
        tap(main, R.id.user_namecard_tv);
        card = next();
        assertTrue(card instanceof DocCardActivity);
        // Waits for the card's requests to finish so its texts are in place.
        settle();
    }

    @Test
    public void cardShowsDetailsAndArticlesReportsEmptyFieldsAndShares() throws Exception {
        List<String> shown = texts(card);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王医生", "第一人民医院", "心内科", "主任医师",
                "高血压、冠心病", "从事心内科临床工作二十年。", "4个评论",
                "高血压患者的日常饮食", "冠心病的早期信号")));
        // Only published articles appear, so the draft's title must be absent.
        assertFalse(shown.contains("心衰护理（草稿）"));

        JsonNode report = AccountRobot.row("dataMissReports", r -> "nethos.doc.detail".equals(r.path("ringInterface").asText()));
        assertTrue(report.path("missFieldList").toString(), report.path("missFieldList").toString().contains("\"docAvatar\""));

        tap(card, R.id.card_share_tv);
        AccountRobot.tapInLatestPopup("微信好友");
        // The toast is the sign that the 微信好友 entry of the share sheet was handled.
        assertEquals("正在调起微信请稍后..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodAtAndIntroductionEditedOnTheEditorShowOnTheCard() throws Exception {
        tap(card, R.id.card_attention_tv);
        Activity editor = next();
        assertTrue(editor instanceof EditdocInfoActivity);
        assertTrue(texts(editor).containsAll(Arrays.asList("高血压、冠心病", "从事心内科临床工作二十年。")));

        // A single space counts as empty. The save is refused with a toast, and no screen is
        // started.
        type(editor, R.id.edit_doc_gift_et, " ");
        tap(editor, R.id.bar_right_tv);
        assertEquals("请输入医生擅长描述", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        type(editor, R.id.edit_doc_gift_et, "心律失常、心力衰竭");
        type(editor, R.id.edit_doc_info_et, "心内科主任医师，擅长介入治疗。");
        tap(editor, R.id.bar_right_tv);
        // The save request must finish before the app asks for the card again.
        settle();
        Activity updated = next();
        assertTrue(updated instanceof DocCardActivity);
        // The new card loads its details with its own request, so a second settle is needed before
        // reading its texts.
        settle();
        assertTrue(texts(updated).containsAll(Arrays.asList("心律失常、心力衰竭", "心内科主任医师，擅长介入治疗。")));
        JsonNode doc = AccountRobot.row("doctors", d -> "d1001".equals(d.path("docId").asText()));
        assertEquals("心律失常、心力衰竭", doc.path("docSkill").asText());
    }
}
