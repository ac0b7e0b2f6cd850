/*
 * Robolectric test, with native graphics so bitmaps hold real pixels, of the personal-info screen
 * and avatar upload. After logging in it opens the screen and writes a 48x48 PNG to the cache. It
 * fakes the gallery pick by answering the screen's activity-for-result with an ImageEntity
 * pointing at that file, then saves. Finally it checks the avatar URL stored in the backend, the
 * bytes served at it, and the picture shown on the main screen.
 */
package com.app.ui.activity.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.AppRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.sydevo.config.entity.ImageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserDataTest {

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        main = AccountRobot.logIn(AccountRobot.loginScreen(), "13800000001", "123456");
    }

    @Test
    public void personalInfoShowsAndTheAvatarIsUploadedAndShown() throws Exception {
        tap(main, R.id.user_head_rt);
        Activity data = next();
        assertTrue(data instanceof UserDataActivity);
        assertTrue(texts(data).containsAll(Arrays.asList("王医生", "第一人民医院", "心内科", "主任医师")));

        // The PNG's bytes are kept so the bytes served back from the avatar URL can be compared
        // exactly.
        File picked = new File(data.getCacheDir(), "picked.png");
        Bitmap square = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        square.eraseColor(0xFF282828);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] picture = Files.readAllBytes(picked.toPath());
        // The permissions are granted before the header row is tapped, so choosing from the
        // gallery goes on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(data, R.id.user_data_headitem_rt);
        AccountRobot.tapInLatestPopup("从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageEntity image = new ImageEntity();
        image.path = picked.getPath();
        // The result carries the picked image under the "result" extra as an ArrayList of
        // ImageEntity. Answering with pick.intent ties it to the request the screen made.
        Intent result = new Intent().putExtra("result", new ArrayList<ImageEntity>(Arrays.asList(image)));
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The save action appears only once a picked image has been handled, so waiting for it
        // confirms the result was consumed.
        waitFor(() -> texts(data).contains("保存"));

        tap(data, R.id.bar_right_tv);
        settle();
        // settle runs the pending work of the save, after which the screen must be finishing.
        assertTrue(data.isFinishing());
        // The seeded doctor's row is looked up by id; its avatar must be a URL under the backend's
        // files/ path.
        String avatar = AccountRobot.row("doctors", d -> "d1001".equals(d.path("docId").asText())).path("docAvatar").asText();
        assertTrue(avatar, avatar.startsWith(AppRobot.backend().baseUrl() + "files/"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        // The "me" tab's head shows the uploaded picture (a square of 0x282828) from the stand-in.
        ImageView head = main.findViewById(R.id.user_head_iv);
        // The image loads asynchronously, so this polls. centreColour gives 0 until a
        // BitmapDrawable is set, so the wait only ends on the uploaded colour.
        waitFor(() -> centreColour(head.getDrawable()) == 0xFF282828);
    }

    /**
     * Samples the middle pixel, e.g. (24, 24) for an unscaled 48x48 bitmap. Any drawable that is
     * not a BitmapDrawable gives 0, which never equals the opaque colour being awaited.
     */
    private static int centreColour(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable))
            return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
