/*
 * Binds a withdrawal bank card on the card screen reached from 我的收入. Setup waits for the income
 * screen's balance, taps 绑定银行卡, and follows the warning dialog's 去设置 to the card screen. The test
 * picks a bank from the popup list, types the branch, and uploads the ID's front from the album
 * and its back from the camera. It then submits twice. A number with the wrong last digit is
 * refused with a toast. A valid number, once confirmed, closes the screen and is stored with both
 * ID image addresses on the first doctor record in the backend's store.
 */
package com.app.ui.activity.bank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import static com.app.AppRobot.tap;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankDataTest {

    private Activity bank;

    /** 我的收入 → 绑定银行卡: the warning says no card is bound; 去设置 opens the card screen. */
    @Before
    public void open() throws Exception {
        Activity income = RestRobot.openMyIncome();
        RestRobot.waitForText(income, "371.72");
        RestRobot.tapText(income.getWindow().getDecorView(), "绑定银行卡");
        RestRobot.tapText(RestRobot.dialogShowing("您尚未绑定提现银行卡，请绑定中国工商银行的银行卡").getWindow().getDecorView(), "去设置");
        bank = waitForNext();
        assertTrue(bank instanceof BankDataActivity);
    }

    /** Bank from the dictionary, branch, card number, the ID's front from the album and its back by 拍照, both uploaded; a bad number is refused. */
    @Test
    public void bindTheWithdrawalCard() throws Exception {
        tap(bank, R.id.bank_name_lt);
        View banks = RestRobot.popup().getContentView();
        RestRobot.waitForText(banks, "招商银行");
        RestRobot.tapRow(banks, "中国工商银行");
        type(bank, R.id.bank_name_branch_et, "北京分行");
        // Puts a picture named front.png into the gallery before the album option is tapped, so
        // there is an image to pick.
        RestRobot.galleryPicture("front.png");
        tap(bank, R.id.bank_front_add_iv);
        RestRobot.tapText(RestRobot.popup().getContentView(), "从相册选择");
        RestRobot.pickInGallery(bank, 1);
        // 拍照 for the back: the camera writes its photo where the screen asked.
        tap(bank, R.id.bank_contrary_add_iv);
        RestRobot.tapText(RestRobot.popup().getContentView(), "拍照");
        Intent camera = shadowOf(bank).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen hands the camera a content URI to write into, and the test writes a 20 by 20
        // PNG there itself before reporting success.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        try (OutputStream out = bank.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data, so the screen must read the photo from the URI it gave the
        // camera.
        shadowOf(bank).receiveResult(camera, Activity.RESULT_OK, null);
        // Both loading labels become hidden only after both uploads have finished.
        waitFor(() -> bank.findViewById(R.id.bank_front_loading_tv).getVisibility() == View.GONE
                && bank.findViewById(R.id.bank_contrary_loading_tv).getVisibility() == View.GONE);

        // This number differs from the accepted one only in its last digit. Under the Luhn check
        // digit, its digits sum to 56, which is not a multiple of 10, while the accepted number's
        // digits sum to 60.
        type(bank, R.id.bank_number_et, "6222021234567890");
        tap(bank, R.id.bar_right_tv);
        assertEquals("请输入正确银行卡卡号", ShadowToast.getTextOfLatestToast());

        type(bank, R.id.bank_number_et, "6222021234567894");
        tap(bank, R.id.bar_right_tv);
        // The card is sent only after this warning dialog is confirmed.
        RestRobot.tapText(RestRobot.dialogShowing("该卡用于收入提现，请确定银行卡信息准确无误！").getWindow().getDecorView(), "确认");
        waitFor(bank::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The bank, branch, number and both ID images are all stored on the first doctor record in
        // the backend's store.
        JsonNode doc = AppRobot.backend().store.path("doctors").get(0);
        assertEquals("中国工商银行", doc.path("bankName").asText());
        assertEquals("北京分行", doc.path("bankDeposit").asText());
        assertEquals("6222021234567894", doc.path("bankAccount").asText());
        assertTrue(doc.path("docIdcardUrlA").asText().contains("/files/"));
        assertTrue(doc.path("docIdcardUrlB").asText().contains("/files/"));
    }
}
