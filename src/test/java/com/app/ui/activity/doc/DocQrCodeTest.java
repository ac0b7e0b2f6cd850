package com.app.ui.activity.doc;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的二维码, from the home page once logged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocQrCodeTest {

    private static final int QR_COLOUR = 0xFF282828;

    private Activity qr;

    @Before
    public void open() throws Exception {
        tap(AccountRobot.logIn(AccountRobot.loginScreen(), "13800000001", "123456"), R.id.home_qr_code_tv);
        qr = next();
        assertTrue(qr instanceof DocQrCodeActivity);
    }

    @Test
    public void qrCodesShowAndTheTappedOneIsSavedToTheDevice() throws Exception {
        assertTrue(texts(qr).contains("我的二维码"));
        ImageView app = qr.findViewById(R.id.doc_qr_iv);
        ImageView wechat = qr.findViewById(R.id.wechat_qr_iv);
        waitFor(() -> centreColour(app.getDrawable()) == QR_COLOUR && centreColour(wechat.getDrawable()) == QR_COLOUR);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(qr, R.id.doc_qr_iv);
        View shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(shown).containsAll(Arrays.asList("王医生", "心内科", "主任医师", "第一人民医院")));
        AccountRobot.tapInLatestPopup("保存图片");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        File[] saved = new File(Environment.getExternalStorageDirectory(), "haoyisheng").listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(48, picture.getWidth());
        int centre = picture.getPixel(24, 24);
        assertTrue(Integer.toHexString(centre), Math.abs(Color.red(centre) - 0x28) <= 2 && Math.abs(Color.blue(centre) - 0x28) <= 2);
    }

    private static int centreColour(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable))
            return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
