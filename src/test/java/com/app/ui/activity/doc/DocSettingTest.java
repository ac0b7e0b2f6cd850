/*
 * Tests the consult settings screen opened from the picture consult screen, for doctor d1001. The
 * settings are changed through switches and through input dialogs that enter() fills and confirms.
 * Each change is saved with the bar button and then checked in the doctors table through doctor().
 * Results are also checked on the consult screens: the picture screen kept from setup, and the
 * video screen reopened from main. Input dialogs refuse an empty price and accept a decimal price.
 */
package com.app.ui.activity.doc;

import com.app.AppRobot;
import android.app.Activity;
import android.app.Dialog;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.ui.activity.R;
import com.app.ui.activity.consult.ConsultRobot;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.consult.pager.ConsultVideoActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.consult.ConsultRobot.dialogShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 业务设置, opened from the picture consult screen's 咨询设置. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DocSettingTest {

    private Backend backend;
    /**
     * Kept so a test can open another consult entry from the same home screen.
     */
    private Activity main;
    private Activity consults;
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        backend = ConsultRobot.backend();
        main = AppRobot.loginToMain();
        consults = ConsultRobot.openFromHelp(main, R.id.help_3_tv, R.id.help_3_tv_s);
        assertTrue(consults instanceof ConsultPicActivity);
        // The bar button reads this label while picture consults are open. The first test shows
        // that it becomes empty once they are closed.
        assertEquals("咨询设置", ((TextView) consults.findViewById(R.id.bar_right_tv)).getText().toString());
        tap(consults, R.id.bar_right_tv);
        settings = next();
        assertTrue(settings instanceof DocSettingActivity);
    }

    @After
    public void settle() {
        AppRobot.settle();
    }

    private JsonNode doctor() {
        // The row is looked up again on every call, so waitFor conditions see values saved after
        // the call started.
        return Backend.find(backend.table("doctors"), "docId", "d1001");
    }

    /** Types the value into the dialog the row opens. */
    private void enter(int row, String title, String value) {
        tap(settings, row);
        // dialogShowing finds the open dialog by its title, which ties each row to the dialog it
        // opened.
        Dialog dialog = dialogShowing(title);
        ((TextView) dialog.findViewById(R.id.displayName_ed)).setText(value);
        // The positive button confirms the value and closes the dialog.
        dialog.findViewById(R.id.dialog_povitive_tv).performClick();
    }

    @Test
    public void closesPictureConsultsAndTheConsultScreenShowsItClosed() {
        ((CompoundButton) settings.findViewById(R.id.pic_sb)).performClick();
        // Turning the switch off hides the limit section at once, before anything is saved.
        assertEquals(View.GONE, settings.findViewById(R.id.pic_limit_lt).getVisibility());
        tap(settings, R.id.bar_right_tv);

        // The checks run in order: the stored status changes, the settings screen finishes, then
        // the consult screen shows its warning and an empty button.
        waitFor(() -> !doctor().path("consultPicStatus").asBoolean());
        waitFor(settings::isFinishing);
        assertEquals(View.VISIBLE, consults.findViewById(R.id.open_warn_lt).getVisibility());
        assertEquals("", ((TextView) consults.findViewById(R.id.bar_right_tv)).getText().toString());
    }

    @Test
    public void opensVideoConsultsWithPricesAndReplyLimit() {
        ((CompoundButton) settings.findViewById(R.id.video_sb)).performClick();
        enter(R.id.price_pic_et, "图文咨询价格", "50");
        enter(R.id.limit_pic_num_et, "患者在咨询时最多能回复", "10");
        enter(R.id.price_video_et, "视频咨询价格", "80");
        // The confirmed value is copied back into the row, shown here for the picture price.
        assertEquals("50", ((TextView) settings.findViewById(R.id.price_pic_et)).getText().toString());
        tap(settings, R.id.bar_right_tv);

        waitFor(settings::isFinishing);
        // A delta of 0 demands the exact value 50.0.
        assertEquals(50.0, doctor().path("consultPicPrice").asDouble(), 0);
        assertEquals(10, doctor().path("consultCanReplyNumber").asInt());
        assertEquals(80.0, doctor().path("consultVideoPrice").asDouble(), 0);
        assertTrue(doctor().path("consultVideoStatus").asBoolean());

        Activity video = ConsultRobot.openFromHelp(main, R.id.help_2_tv, R.id.help_2_tv_s);
        assertTrue(video instanceof ConsultVideoActivity);
        // An open video consult shows the settings label on the bar and hides the warning.
        assertEquals("业务设置", ((TextView) video.findViewById(R.id.bar_right_tv)).getText().toString());
        assertEquals(View.GONE, video.findViewById(R.id.open_warn_lt).getVisibility());
    }

    @Test
    public void anEmptyPriceIsRefused() {
        tap(settings, R.id.price_pic_et);
        Dialog dialog = dialogShowing("图文咨询价格");
        ((TextView) dialog.findViewById(R.id.displayName_ed)).setText("");
        dialog.findViewById(R.id.dialog_povitive_tv).performClick();
        // With an empty value, the toast names the missing field and the dialog stays open.
        assertEquals("请输入图文咨询价格", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aPriceTakesADecimalPointAfterTheReplyLimitWasOpened() {
        // The reply-limit dialog is opened and cancelled first. The check is that the price dialog
        // still takes a decimal point after that.
        tap(settings, R.id.limit_pic_num_et);
        dialogShowing("患者在咨询时最多能回复").findViewById(R.id.dialog_cancel_tv).performClick();
        tap(settings, R.id.price_pic_et);
        Dialog dialog = dialogShowing("图文咨询价格");
        TextView price = dialog.findViewById(R.id.displayName_ed);
        price.setText("");
        // Each character is sent as a key event from the virtual keyboard map, so it passes
        // through the field's key handling as typing would.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("12.5".toCharArray()))
            price.dispatchKeyEvent(key);
        assertEquals("12.5", price.getText().toString());
    }
}
