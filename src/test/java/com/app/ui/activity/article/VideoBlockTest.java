/*
 * Exercises adding a video block to a new article. A ContentProvider registered under the
 * MediaStore authority plays the album. It answers every query with one row for a 2048-byte file
 * in the cache dir that lasts 12 seconds. The test picks that video from the grid and confirms it,
 * then waits while the upload tries hosts that cannot be reached. Afterwards it expects the 上传已取消
 * toast, the progress dialog gone, the detail screen's domainNameurl field set, and the editor
 * still holding only its first block.
 */
package com.app.ui.activity.article;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.app.AppRobot;
import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.ui.activity.article.ArticleRobot.popup;
import static com.app.ui.activity.article.ArticleRobot.tapText;
import static com.app.ui.activity.article.ArticleRobot.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoBlockTest {

    /** The phone's album: one 12-second video. */
    public static class Album extends ContentProvider {
        /**
         * This is static because the platform builds the provider through its no-argument
         * constructor; open() sets it before registering the provider, and query reads it.
         */
        static File video;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and sort order are all ignored, so every query
            // returns the same single row in these five columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DURATION});
            // DURATION is in milliseconds: 12000 ms shows in the grid as 00:12, which the test
            // checks.
            cursor.addRow(new Object[]{"clip.mp4", video.getPath(), video.length(), "clip", 12000});
            return cursor;
        }

        /**
         * Only query serves data. The writing operations return null or 0, and returning true here
         * reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Activity editor;

    /** 我的文章 → 写文章, with a video in the album. */
    @Before
    public void open() throws Exception {
        Album.video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The file must exist and have a non-zero length, because video.length() fills the SIZE
        // column.
        Files.write(Album.video.toPath(), new byte[2048]);
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        Activity articles = ArticleRobot.openMyArticles();
        tap(articles, R.id.add_article_tv);
        tapText(popup(), "写文章");
        editor = next();
    }

    /** The token comes from the stand-in; the Qiniu cloud it is meant for is not reachable here. */
    @Test
    public void videoUploadGetsItsTokenAndReportsTheCloudsFailure() throws Exception {
        tap(editor, R.id.add_video_tv);
        Activity videos = next();
        // Gives the video screen 200 on AppRobot's clock before reading the popup, since popup()
        // returns whichever popup window was shown last.
        AppRobot.idleFor(200);
        tapText(popup(), "从相册上传");
        RecyclerView grid = (RecyclerView) videos.findViewById(R.id.rv);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).contains("00:12"));
        ArticleRobot.click(grid.getChildAt(0));
        Activity detail = next();
        tapText(detail.getWindow().getDecorView(), "完成");
        assertTrue(texts(ArticleRobot.dialog()).contains("视频上传中请耐心等待"));
        // Qiniu tries its upload hosts, none of which resolves here, and reports the failure.
        waitWithClock(() -> "上传已取消".equals(ShadowToast.getTextOfLatestToast()), 90);
        // Once the failure is reported, the upload dialog must be closed.
        assertFalse(ArticleRobot.dialogShowing());
        // The field is private to the detail screen, so it is read by reflection; its value shows
        // the upload setup was fetched even though the upload failed.
        Field domain = AddVideoDetailActivity.class.getDeclaredField("domainNameurl");
        domain.setAccessible(true);
        assertEquals("https://doc-article.qiniu.example", domain.get(detail));
        // The editor still holds only the text block it starts with, so the failed video was not
        // added.
        assertEquals(1, ((RecyclerView) editor.findViewById(R.id.art_rv)).getAdapter().getItemCount());
    }
}
