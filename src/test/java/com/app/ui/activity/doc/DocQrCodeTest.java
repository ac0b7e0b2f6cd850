/*
 * Tests the doctor's QR code screen, reached from the home page after logging in with a fixed
 * account. The test waits until both QR images decode to their expected texts, then grants storage
 * permissions. It taps the app code, checks the doctor details in the popup and saves the image.
 * Finally it decodes the saved JPEG from external storage. NATIVE graphics mode makes the bitmaps
 * hold real pixels, which qrText needs to decode them.
 */
package com.app.ui.activity.doc;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.app.ui.activity.R;
import com.app.ui.activity.account.AccountRobot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.app.AppRobot.next;
import static com.app.AppRobot.qrText;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的二维码, from the home page once logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxxhdpi")
public class DocQrCodeTest {

    private Activity qr;

    @Before
    public void open() throws Exception {
        // logIn returns the screen that holds the home page's QR entry, which is tapped right
        // away.
        tap(AccountRobot.logIn(AccountRobot.loginScreen(), "13800000001", "123456"), R.id.home_qr_code_tv);
        qr = next();
        assertTrue(qr instanceof DocQrCodeActivity);
    }

    @Test
    public void qrCodesShowAndTheTappedOneIsSavedToTheDevice() throws Exception {
        assertTrue(texts(qr).contains("我的二维码"));
        ImageView app = qr.findViewById(R.id.doc_qr_iv);
        ImageView wechat = qr.findViewById(R.id.wechat_qr_iv);
        // Both codes must decode before the tap, so the test knows both images have loaded.
        waitFor(() -> "app:d1001".equals(qrText(app.getDrawable())) && "wechat:d1001".equals(qrText(wechat.getDrawable())));

        // Granted before the tap, because saving writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(qr, R.id.doc_qr_iv);
        // The latest popup window is the one that the tap on the app code opened.
        View shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(shown).containsAll(Arrays.asList("王医生", "心内科", "主任医师", "第一人民医院")));
        AccountRobot.tapInLatestPopup("保存图片");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        File[] saved = new File(Environment.getExternalStorageDirectory(), "haoyisheng").listFiles();
        // Exactly one file is expected in that folder. If the folder does not exist, listFiles
        // returns null and this line throws.
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // The saved bytes are decoded back into a drawable so qrText can read them. This proves
        // that the tapped app code, not the WeChat code, was written.
        assertEquals("app:d1001", qrText(new BitmapDrawable(qr.getResources(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length))));
    }
}
