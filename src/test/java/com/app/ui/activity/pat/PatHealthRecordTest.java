/*
 * Tests one patient's health record screen: editing three history fields, adding a record with
 * photos, and editing and deleting records, all checked against the backend's healthRecords and
 * medicalHistories tables. Setup goes from the patient list to the detail screen and then to the
 * record screen. The child screens return by starting the record screen again instead of finishing
 * back to it. backToHealthRecord hands that intent to the held screen through onNewIntent so that
 * it reloads.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.sydevo.ui.activity.PreviewDeleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.dialog;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PatHealthRecordTest {

    private Backend backend;
    private Activity health;

    /** 我的患者 → 张伟 → 诊疗档案. */
    @Before
    public void openHealthRecord() throws Exception {
        // Login reseeds, so every test starts from the same records.
        Activity list = PatRobot.openPatList(PatRobot.login());
        backend = AppRobot.backend();
        tapText(list, "张伟");
        Activity detail = waitForNext();
        waitForText(detail, "男  58岁  杭州市");
        tap(detail, R.id.health_note_tv);
        health = waitForNext();
        // Both a history field and a record entry are awaited, so both lists have loaded.
        waitForText(health, "十年前阑尾切除");
        waitForText(health, "门诊复查，血压150/95，调整降压药");
    }

    /**
     * The record screen was asked to come back to the front (it is singleTask, or the screens above
     * it are cleared).
     */
    private void backToHealthRecord() throws Exception {
        // One-slot array, so the lambda can keep the intent it matched.
        Intent[] intent = new Intent[1];
        // Each poll takes the next recorded start off the queue, so starts of other screens are
        // dropped until the record screen's appears.
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && intent[0].getComponent().getClassName().equals(HealthRecordActivity.class.getName()));
        // Robolectric only records started intents, so the held instance gets it through the
        // protected onNewIntent by reflection.
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(health, intent[0]);
    }

    /**
     * First row whose medContent equals the text, or null when none does.
     */
    private JsonNode record(String text) {
        for (JsonNode m : backend.table("medicalHistories"))
            if (m.path("medContent").asText().equals(text))
                return m;
        return null;
    }

    @Test
    public void diseasesPastAndFamilyHistoryAreEdited() throws Exception {
        // rows and texts pair up by index: each row's editor gets the text at the same position.
        int[] rows = {R.id.suffer_sick_layout, R.id.history_past_layout, R.id.history_family_layout};
        String[] texts = {"高血压、冠心病", "阑尾切除、胆囊炎", "父母高血压"};
        for (int i = 0; i < rows.length; i++) {
            tap(health, rows[i]);
            Activity edit = waitForNext();
            // Spaces alone must not offer 保存, so blank content cannot be saved.
            type(edit, R.id.medical_content_ed, "  ");
            assertFalse(texts(edit).contains("保存"));
            type(edit, R.id.medical_content_ed, texts[i]);
            tap(edit, R.id.bar_right_tv);
            waitFor(edit::isFinishing);
            backToHealthRecord();
            waitForText(health, texts[i]);
        }
        // The one healthRecords row: the three edited fields plus the seeded allergy history,
        // joined with "|" so one comparison covers all four.
        JsonNode stored = backend.table("healthRecords").get(0);
        assertEquals("高血压、冠心病|阑尾切除、胆囊炎|父母高血压|青霉素过敏", stored.path("presentingComplaint").asText() + "|"
                + stored.path("pastHistory").asText() + "|" + stored.path("familyHistory").asText() + "|"
                + stored.path("allergyHistory").asText());
    }

    @Test
    public void aRecordIsAddedWithTwoPickedImagesOneDeletedInThePreview() throws Exception {
        // The photos have to be in the media store before the picker queries it.
        PatRobot.photosOnTheDevice(2);
        tap(health, R.id.add_record_btn);
        Activity add = waitForNext();
        type(add, R.id.record_content_tv, "复查血压140/90");
        tap(add, R.id.upload_tv_lt);
        // The upload button opens a popup, and its album entry starts the picker.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        PatRobot.pickPhotos(add, 2);
        RecyclerView pictures = (RecyclerView) add.findViewById(R.id.pic_rv);
        // Two picked photos give a count of 3, one more than the pictures; after the deletion
        // below it is 2.
        waitFor(() -> pictures.getAdapter().getItemCount() == 3);

        pictures.getChildAt(0).findViewById(R.id.item_upimage_iv).performClick();
        // Robolectric does not launch the preview, so it is built from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        Activity preview = Robolectric.buildActivity(PreviewDeleteActivity.class, started.intent).setup().get();
        assertTrue(texts(preview).contains("预览 1/2"));
        tapText(preview, "删除");
        waitForText(preview, "预览 1/1");
        // Back finishes the preview, and its result goes back to the add screen, which drops the
        // deleted photo.
        preview.onBackPressed();
        PatRobot.finishAndReturn(add, started, preview);
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        tap(add, R.id.bar_right_tv);
        backToHealthRecord();
        waitForText(health, "复查血压140/90");
        JsonNode added = record("复查血压140/90");
        // Only the one remaining photo is attached, and the author is the logged-in doctor.
        assertEquals(1, added.path("attaIds").size());
        assertEquals("d1001", added.path("addUserId").asText());
    }

    @Test
    public void myRecordsAreEditedAndDeleted() throws Exception {
        tapText(health, "门诊复查，血压150/95，调整降压药");
        Activity edit = waitForNext();
        type(edit, R.id.record_content_tv, "门诊复查，血压130/85，维持用药");
        tap(edit, R.id.bar_right_tv);
        backToHealthRecord();
        waitForText(health, "门诊复查，血压130/85，维持用药");
        // The medId stays md01, so the edit updated the seeded record instead of adding one.
        assertEquals("md01", record("门诊复查，血压130/85，维持用药").path("medId").asText());

        tapText(health, "门诊复查，血压130/85，维持用药");
        Activity again = waitForNext();
        tap(again, R.id.record_delete_tv);
        tapText(dialog().getWindow().getDecorView(), "确认");
        backToHealthRecord();
        waitFor(() -> !texts(health).contains("门诊复查，血压130/85，维持用药"));
        List<String> left = new ArrayList<String>();
        // Every remaining row, unfiltered: only md02 may be left.
        for (JsonNode m : backend.table("medicalHistories"))
            left.add(m.path("medId").asText());
        assertEquals(Arrays.asList("md02"), left);
    }
}
