/*
 * Tests the referral screen opened from the "me" tab after an AccountRobot login, and the record
 * screen behind its title-bar action. The referral code is checked both as text and through the QR
 * image, whose drawable is read back with qrText. The class runs in native graphics mode at
 * xxxhdpi. The record screen is checked for month groups with masked names and phone numbers. A
 * second test adds a "promoteRecords" row before opening it to check how a name is masked.
 */
package com.app.ui.activity.promotion;

import android.app.Activity;
import android.widget.ImageView;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountRobot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import static com.app.AppRobot.next;
import static com.app.AppRobot.qrText;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.settle;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxxhdpi")
public class PromotionTest {

    private Activity promotion;

    /** Logs in and opens 推荐分享 from the "me" tab. */
    @Before
    public void openPromotion() throws Exception {
        MainActivity main = AccountRobot.logIn(AccountRobot.loginScreen(), "13800000001", "123456");
        tap(main, R.id.user_promotion_tv);
        promotion = next();
        assertTrue(promotion instanceof MinePromotionActivity);
        settle();
    }

    @Test
    public void myCodeShowsAndTheRecordListsTheInvitedFriendsByMonth() {
        assertTrue(texts(promotion).containsAll(Arrays.asList("推荐分享", "我的专属推荐码", "WYS1001")));
        ImageView qr = (ImageView) promotion.findViewById(R.id.promotion_qrcode_iv);
        // qrText of the image's drawable must equal the code shown as text, so the QR and the
        // label carry the same code.
        waitFor(() -> "WYS1001".equals(qrText(qr.getDrawable())));

        tap(promotion, R.id.bar_right_tv);
        Activity records = next();
        assertTrue(records instanceof PromotionRecordActivity);
        settle();
        List<String> shown = texts(records);
        // The list must show names as first character plus "**" and phone numbers as first three
        // digits, "****" and last four, e.g. "139****0013".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("您已成功邀请了3位好友",
                "2025年12月", "共2人", "吴**", "139****0013", "周**", "139****0012",
                "2025年11月", "共1人", "孙**", "139****0011")));
        // The three friends must appear in the order 吴**, 周**, 孙**, which keeps each under the
        // month group listed with it above.
        assertTrue(shown.indexOf("吴**") < shown.indexOf("周**") && shown.indexOf("周**") < shown.indexOf("孙**"));
    }

    /** A friend whose name repeats its first character shows as that character and **. */
    @Test
    public void aNameRepeatingItsFirstCharacterIsMaskedAfterIt() throws Exception {
        // The row is added before the record screen opens, and its code is the user's "WYS1001",
        // so the list fetched for that code includes it.
        AppRobot.backend().table("promoteRecords").addObject().put("id", "pr04").put("code", "WYS1001")
                .put("codeType", "DOC").put("promotedUserId", "p204").put("promotedUserType", "PAT")
                .put("promotedName", "丽丽").put("promotedMobile", "13900000014")
                .put("promotedTime", 1764800000000L).put("enabled", true);
        tap(promotion, R.id.bar_right_tv);
        Activity records = next();
        settle();
        List<String> shown = texts(records);
        // A two-character name keeps its first character and turns the rest into "**", even though
        // the second character equals the first.
        assertTrue(shown.toString(), shown.contains("丽**"));
        assertFalse(shown.contains("**丽"));
    }
}
