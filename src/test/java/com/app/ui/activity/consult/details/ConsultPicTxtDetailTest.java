/*
 * Tests the picture-and-text consult detail, a chat between doctor and patient. Setup reseeds the
 * backend, reaches the consult list from the help page's third item and grants storage, camera and
 * microphone. open picks a tab and a patient row and waits for 疾病名称 on the detail. The tests send
 * text, an image or a voice clip, withdraw a message, set reply limits, edit the tag, finish or
 * refuse. They check the consultMessages and consults tables. Most use 李四's consult c102 on tab 1;
 * the refusal uses 张三's c101 on tab 0.
 */
package com.app.ui.activity.consult.details;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;
import com.app.ui.activity.doc.DocCommonTalkActivity;
import com.app.ui.activity.team.ConsultEditTagActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.sydevo.config.entity.ImageEntity;

import org.junit.After;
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

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.consult.ConsultRobot.await;
import static com.app.ui.activity.consult.ConsultRobot.consult;
import static com.app.ui.activity.consult.ConsultRobot.dialogShowing;
import static com.app.ui.activity.consult.ConsultRobot.page;
import static com.app.ui.activity.consult.ConsultRobot.shows;
import static com.app.ui.activity.consult.ConsultRobot.tapRow;
import static com.app.ui.activity.consult.ConsultRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ConsultPicTxtDetailTest {

    private Backend backend;
    private Activity consults;

    @Before
    public void openPictureConsults() throws Exception {
        backend = ConsultRobot.backend();
        consults = ConsultRobot.openFromHelp(AppRobot.loginToMain(), R.id.help_3_tv, R.id.help_3_tv_s);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    /** Opens the consult of the patient from the list tab. */
    private Activity open(int tab, String patient) {
        ViewPager pager = (ViewPager) consults.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        await(pager, () -> shows(page(pager, tab), patient));
        tapRow((ListView) page(pager, tab).findViewById(R.id.lv), patient);
        Activity detail = waitForNext();
        await(detail.getWindow().getDecorView(), () -> shows(detail.getWindow().getDecorView(), "疾病名称"));
        return detail;
    }

    /**
     * Finds the message input by its class inside chat_key_board_layout.
     */
    private static EditText input(Activity detail) {
        return AppRobot.find(detail.findViewById(R.id.chat_key_board_layout), EditText.class);
    }

    /**
     * Counts one consult's messages. Rows whose enable is false are skipped, and a row with no
     * enable counts as enabled through asBoolean(true).
     */
    private int messages(String consultId) {
        int n = 0;
        for (JsonNode m : backend.table("consultMessages"))
            if (consultId.equals(m.path("consultId").asText()) && m.path("enable").asBoolean(true))
                n++;
        return n;
    }

    /**
     * The last row of consultMessages, taken as the newest reply.
     */
    private JsonNode lastMessage() {
        return backend.table("consultMessages").get(backend.table("consultMessages").size() - 1);
    }

    @Test
    public void showsTheHistoryRepliesWithTextAndSendsNoEmptyText() {
        Activity detail = open(1, "李四");
        AppRobot.waitForText(detail, "建议先做一个动态心电图。");
        View keyboard = detail.findViewById(R.id.chat_key_board_layout);
        // Whitespace-only text hides 发送, and nothing is sent: c102 keeps the 3 messages it was
        // seeded with.
        input(detail).setText("   ");
        assertFalse(shows(keyboard, "发送"));
        assertEquals(3, messages("c102"));

        input(detail).setText("请按时复查心电图");
        tapText(keyboard, "发送");
        AppRobot.waitForText(detail, "请按时复查心电图");
        waitFor(() -> messages("c102") == 4);
        assertEquals("请按时复查心电图", lastMessage().path("replyContent").asText());
        // Sending clears the input.
        assertEquals("", input(detail).getText().toString());
    }

    @Test
    public void repliesWithAnImageUploadedToTheStandIn() throws Exception {
        Activity detail = open(1, "李四");
        View keyboard = detail.findViewById(R.id.chat_key_board_layout);
        tapText(keyboard, "+");
        tapText(keyboard, "图片");
        // The picker is never run. The test answers it directly with a result holding one
        // ImageEntity that points at a small file written into the cache dir.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;

        File photo = new File(detail.getCacheDir(), "ecg.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ImageEntity image = new ImageEntity();
        image.path = photo.getPath();
        ArrayList<ImageEntity> chosen = new ArrayList<>();
        chosen.add(image);
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", chosen));

        // The image reply takes c102 from 3 to 4 messages. It is typed IMAGE and keeps the file's
        // name.
        waitFor(() -> messages("c102") == 4);
        JsonNode message = lastMessage();
        assertEquals("IMAGE", message.path("msgType").asText());
        assertEquals("ecg.png", message.path("attaList").get(0).path("attaFileName").asText());
    }

    @Test
    public void repliesWithAVoiceClipUploadedToTheStandIn() throws Exception {
        Activity detail = open(1, "李四");
        View keyboard = detail.findViewById(R.id.chat_key_board_layout);
        // External storage is set as mounted before 语音 is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapText(keyboard, "语音");
        View talk = AppRobot.findText(keyboard, "按住 说话");
        long t = SystemClock.uptimeMillis();
        // Pressing starts the recording, and the ACTION_UP below ends it and sends the clip. The
        // up event keeps the down time t and uses the current uptime as its event time.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The microphone's recording: the recorder writes no file here.
        Object meter = field(keyboard, "soundMeter");
        // Reads the keyboard's private soundMeter and its filePath, then writes a few bytes there
        // so the upload finds a file.
        File clip = new File((String) field(meter, "filePath"));
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("#!AMR\n".getBytes());
        }
        Thread.sleep(1200); // the doctor speaks (the recorder times the clip by the wall clock)
        talk.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));

        waitFor(() -> messages("c102") == 4);
        JsonNode message = lastMessage();
        assertEquals("AUDIO", message.path("msgType").asText());
        // The uploaded clip's name must end in .amr.
        assertTrue(message.path("attaList").get(0).path("attaFileName").asText().endsWith(".amr"));
    }

    /**
     * Reads a field of any access level declared on the owner's own class; getDeclaredField does
     * not search superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void withdrawsTheDoctorsNewMessage() {
        Activity detail = open(1, "李四");
        input(detail).setText("发错了");
        tapText(detail.findViewById(R.id.chat_key_board_layout), "发送");
        // The reply is back once the app tells that the patient can no longer answer.
        tapText(dialogShowing("当前咨询已经结束。").getWindow().getDecorView(), "我知道了");
        ListView list = (ListView) detail.findViewById(R.id.list_lv);
        await(list, () -> shows(list, "发错了"));
        AppRobot.findText(list, "发错了").performLongClick();
        // The long press opens a PopupWindow menu, and Robolectric keeps the latest one shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(menu.getContentView(), "撤回");
        Dialog confirm = dialogShowing("是否撤回该条消息？");
        tapText(confirm.getWindow().getDecorView(), "确认");

        // The count is back to the seeded 3 messages, and the withdrawn text leaves the list.
        waitFor(() -> messages("c102") == 3);
        await(list, () -> !shows(list, "发错了"));
    }

    @Test
    public void insertsAChosenCommonPhraseIntoTheInput() {
        Activity detail = open(1, "李四");
        View keyboard = detail.findViewById(R.id.chat_key_board_layout);
        tapText(keyboard, "+");
        tapText(keyboard, "常用语");
        Activity phrases = next();
        assertTrue(phrases instanceof DocCommonTalkActivity);
        View screen = phrases.getWindow().getDecorView();
        await(screen, () -> shows(screen, "请按时服药，注意休息。"));
        tapText(screen, "请按时服药，注意休息。");
        // Choosing a phrase only puts it into the detail's input; it is not sent.
        assertEquals("请按时服药，注意休息。", input(detail).getText().toString());
    }

    @Test
    public void givesExtraRepliesFromThePresetsAndAsTypedNumber() {
        Activity detail = open(1, "李四");
        // Waits until the limit label shows that the patient cannot reply before opening the
        // presets.
        AppRobot.waitForText(detail, "患者无法回复 | 赠送");
        tap(detail, R.id.pic_limit_tv);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(popup.getContentView(), "3条");
        await(detail.getWindow().getDecorView(), () -> shows(detail.findViewById(R.id.pic_limit_tv), "患者剩余3条回复"));
        // The 3条 preset sets patReplyRemainNumber to 3, and the label shows the same.
        assertEquals(3, consult(backend, "c102").path("patReplyRemainNumber").asInt());
    }

    @Test
    public void setsTheReplyLimitAsTypedNumber() {
        Activity detail = open(1, "李四");
        AppRobot.waitForText(detail, "患者无法回复 | 赠送");
        tap(detail, R.id.pic_limit_tv);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(popup.getContentView(), "自定义回复");
        // 自定义回复 opens a number dialog, and the 8 typed there becomes the remaining reply count.
        Dialog number = dialogShowing("患者在咨询时最多能回复");
        ((TextView) number.findViewById(R.id.displayName_ed)).setText("8");
        number.findViewById(R.id.dialog_povitive_tv).performClick();
        await(detail.getWindow().getDecorView(), () -> shows(detail.findViewById(R.id.pic_limit_tv), "患者剩余8条回复"));
        assertEquals(8, consult(backend, "c102").path("patReplyRemainNumber").asInt());
    }

    @Test
    public void editsTheDiseaseTag() {
        Activity detail = open(1, "李四");
        // The 编辑 link is inside the message list, not the screen's bar.
        tapText(detail.findViewById(R.id.list_lv), "编辑");
        Activity edit = next();
        assertTrue(edit instanceof ConsultEditTagActivity);
        ((EditText) edit.findViewById(R.id.tag_et)).setText("阵发性心动过速");
        tap(edit, R.id.bar_right_tv);
        await(detail.getWindow().getDecorView(), () -> shows(detail.getWindow().getDecorView(), "疾病名称:阵发性心动过速"));
        assertEquals("阵发性心动过速", consult(backend, "c102").path("illnessName").asText());
    }

    @Test
    public void finishesTheConsult() {
        Activity detail = open(1, "李四");
        assertEquals("结束咨询", ((TextView) detail.findViewById(R.id.bar_right_tv)).getText().toString());
        tap(detail, R.id.bar_right_tv);
        Dialog confirm = dialogShowing("结束咨询");
        tapText(confirm.getWindow().getDecorView(), "确认");
        // Finishing sets NEEDCOMMENT in the backend, and the bar button then reads 联系患者.
        waitFor(() -> "NEEDCOMMENT".equals(consult(backend, "c102").path("consultStatus").asText()));
        await(detail.getWindow().getDecorView(), () -> shows(detail.findViewById(R.id.bar_right_tv), "联系患者"));
    }

    @Test
    public void refusesANewConsultWithAReasonAndAsksForOneFirst() {
        Activity detail = open(0, "张三");
        // An empty reason is refused with a toast while c101 stays GOING. The same dialog then
        // takes the reason, and c101 turns to CANCEL with disagreeReason stored.
        tap(detail, R.id.cancel_tv);
        Dialog refuse = dialogShowing("拒绝");
        refuse.findViewById(R.id.refuse_tv).performClick();
        assertEquals("请输入理由", ShadowToast.getTextOfLatestToast());
        assertEquals("GOING", consult(backend, "c101").path("consultStatus").asText());

        ((TextView) refuse.findViewById(R.id.content_et)).setText("非本科室疾病");
        refuse.findViewById(R.id.refuse_tv).performClick();
        waitFor(() -> "CANCEL".equals(consult(backend, "c101").path("consultStatus").asText()));
        assertEquals("非本科室疾病", consult(backend, "c101").path("disagreeReason").asText());
        AppRobot.waitForText(detail, "该咨询已取消");
    }
}
