/*
 * Drives the chat with one patient, opened from the patient list, and checks what the screen shows
 * and which doctor messages reach the backend's followMessages table. Setup logs in, then opens
 * the list, the patient detail and the chat, waiting at each step for a known text. sent() reads
 * the table back as type:text strings, so each test compares an exact list. The image, voice,
 * phrase and article paths each play the outside part (device photos, the recorder's file,
 * EventBus posts from other screens) and then wait for the table.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.app.AppRobot;
import com.app.net.res.article.DocArticle;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.doc.SysDocPhrases;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.doc.DocCommonTalkActivity;
import com.app.ui.event.ChatVIPEvent;
import com.app.ui.event.CommonTalkEvent;
import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.utiles.sound.SoundMeter;
import com.fasterxml.jackson.databind.JsonNode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PatChatTest {

    private Backend backend;
    private Activity chat;

    /** 我的患者 → 张伟 → 发消息: the history loads. */
    @Before
    public void openChat() throws Exception {
        // Each step waits for a text that appears only after its data has loaded, so no tap lands
        // on an empty screen.
        Activity list = PatRobot.openPatList(PatRobot.login());
        backend = AppRobot.backend();
        tapText(list, "张伟");
        Activity detail = waitForNext();
        waitForText(detail, "男  58岁  杭州市");
        tap(detail, R.id.pat_send_msg_btn);
        chat = waitForNext();
        waitForText(chat, "王医生，我最近血压有点高");
    }

    /** The doctor's messages to 张伟 in the stand-in, as type:text. */
    private List<String> sent() {
        List<String> sent = new ArrayList<String>();
        // Keeps only doctor messages of follow f01 and skips m02, which is already in the table
        // before any test, so an untouched chat yields an empty list. For a message without
        // msgText, asText falls back to the attachment's fileType, giving for example
        // "IMAGE:IMAGE".
        for (JsonNode m : backend.table("followMessages"))
            if (m.path("followId").asText().equals("f01") && m.path("msgSenderType").asText().equals("DOC")
                    && !m.path("messageId").asText().equals("m02"))
                sent.add(m.path("msgType").asText() + ":" + m.path("msgText").asText(m.path("sysAttachment").path("fileType").asText()));
        return sent;
    }

    /**
     * Sets the text of the first EditText inside the keyboard layout directly, without key events.
     */
    private void write(String text) {
        ((EditText) AppRobot.find(chat.findViewById(R.id.chat_keyboard_layout), EditText.class)).setText(text);
    }

    @Test
    public void theHistoryIsShownAndATextIsSent() {
        assertTrue(texts(chat).containsAll(Arrays.asList("张伟", "该患者是VIP，可以免费向您发送消息  设置",
                "请每天早晚各量一次血压", "患者申请更换主管医生", "张伟申请将主管医生更换为您")));
        write("明天上午来复查");
        tapText(chat, "发送");
        // Comparing the whole list also proves that nothing else was sent.
        waitFor(() -> sent().equals(Arrays.asList("TEXT:明天上午来复查")));
        assertTrue(texts(chat).contains("明天上午来复查"));
    }

    @Test
    public void anEmptyTextIsNotSentNorOneOfMoreThan1000Characters() {
        write("   ");
        // Input of spaces alone shows no send button, so there is nothing to tap.
        assertFalse(texts(chat).contains("发送"));
        // 1001 characters is one past the 1000-character limit, so the send is refused with a
        // toast.
        char[] longText = new char[1001];
        Arrays.fill(longText, '字');
        write(new String(longText));
        tapText(chat, "发送");
        assertEquals("信息过长", ShadowToast.getTextOfLatestToast());
        // Idles before reading the table, so that a message which did get through would have had
        // time to arrive.
        AppRobot.idleFor(500);
        assertEquals(new ArrayList<String>(), sent());
    }

    @Test
    public void anImageAndAVoiceClipAreSent() throws Exception {
        PatRobot.photosOnTheDevice(1);
        tapText(chat, "+");
        tapText(chat, "图片");
        PatRobot.pickPhotos(chat, 1);
        waitFor(() -> sent().equals(Arrays.asList("IMAGE:IMAGE")));

        // External storage is set to mounted before voice input is used, since the recording goes
        // to a file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapText(chat, "语音");
        View keyboard = chat.findViewById(R.id.chat_keyboard_layout);
        View talk = AppRobot.findText(keyboard, "按住 说话");
        touch(talk, MotionEvent.ACTION_DOWN);
        // The microphone: what the recorder would have written to its file.
        Field meter = ChatKeyboardLayout.class.getDeclaredField("soundMeter");
        // The keyboard's private soundMeter is read by reflection to learn the file path the
        // recording goes to, and bytes are written there in the microphone's place.
        meter.setAccessible(true);
        String path = ((SoundMeter) meter.get(keyboard)).filePath;
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            out.write("#!AMR\n".getBytes());
        }
        // Keeps the press held for 1200 ms of real time before the release.
        Thread.sleep(1200);
        touch(talk, MotionEvent.ACTION_UP);
        waitFor(() -> sent().equals(Arrays.asList("IMAGE:IMAGE", "AUDIO:AUDIO")));
    }


    /**
     * Dispatches one touch event at (1,1) with both its down time and event time set to now, then
     * idles the main looper so handlers the touch posted run before the caller goes on.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhraseAndAnArticleArePutIntoTheChat() {
        tapText(chat, "+");
        tapText(chat, "常用语");
        Intent phrases = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DocCommonTalkActivity.class.getName(), phrases.getComponent().getClassName());
        // What the phrase screen (the consults area) posts when a phrase is chosen.
        CommonTalkEvent chosen = new CommonTalkEvent();
        chosen.addClasses(PatVIPChatActivity.class);
        // Code 3 together with the phrase content makes the chat put the phrase into its input,
        // where it waits to be sent.
        chosen.code = 3;
        chosen.phrases = new SysDocPhrases();
        chosen.phrases.content = "注意低盐饮食";
        EventBus.getDefault().post(chosen);
        waitForText(chat, "注意低盐饮食");
        // Sends the phrase as a text message, one of the two messages waited for below.
        tapText(chat, "发送");

        tapText(chat, "+");
        tapText(chat, "文章");
        Intent articles = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticlePagerActivity.class.getName(), articles.getComponent().getClassName());
        // What my-articles list (the articles area) posts when an article is tapped there.
        ChatVIPEvent article = new ChatVIPEvent();
        article.addClasses(PatVIPChatActivity.class);
        // Code 2 with an article id and title makes the chat send an article message, shown with
        // the title inside 《》.
        article.code = 2;
        article.article = new DocArticleVo();
        article.article.docArticle = new DocArticle();
        article.article.docArticle.articleId = "art01";
        article.article.docArticle.title = "高血压患者的日常饮食";
        EventBus.getDefault().post(article);
        waitForText(chat, "文章《高血压患者的日常饮食》");
        // Article messages are matched only by their prefix and by containing the id, not by their
        // full text.
        waitFor(() -> sent().size() == 2 && sent().stream().anyMatch(m -> m.startsWith("ARTICLE:") && m.contains("art01")));
        assertTrue(sent().contains("TEXT:注意低盐饮食"));
    }

    @Test
    public void aDoctorChangeRequestIsAgreed() {
        tapText(chat, "同意");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(pop.getContentView(), "确定同意");
        waitForText(chat, "已同意");
        // The third row of followMessages is the change request, and its text must now carry
        // applyType AGREE.
        assertTrue(backend.table("followMessages").get(2).path("msgText").asText().contains("\"applyType\":\"AGREE\""));
    }

    @Test
    public void theVipIsUnsetFromTheChat() {
        tap(chat, R.id.top_vip_tv);
        Activity vip = waitForNext();
        // the switch takes taps once it shows the patient's VIP state
        waitFor(() -> ((CompoundButton) vip.findViewById(R.id.pat_vip_btn)).isChecked());
        PatRobot.toggle(vip, R.id.pat_vip_btn);
        // PatDetailTest.follow looks up the follow row by id, so this waits on the backend, and
        // the next line waits on the chat's banner.
        waitFor(() -> !PatDetailTest.follow(backend, "f01").path("patVip").asBoolean());
        waitForText(chat, "该患者不是VIP，不能向您发送消息  设置");
    }
}
