/*
 * Runs the article editor against the backend. The tests cover publishing text, image and voice
 * blocks, saving a draft, reopening a draft to publish it, and refusing an article with no title.
 * Setup opens 我的文章, waits until the seeded draft is listed, grants camera, microphone and storage
 * permissions, and marks external storage as mounted. write() then opens 写文章 and fills the title
 * and the first text block. Published articles are checked in the backend's articles table and
 * through the detail screen's web view, whose last loaded page must end with /doc/article/ and the
 * article's id.
 */
package com.app.ui.activity.article;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.sydevo.config.entity.ImageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.ui.activity.article.ArticleRobot.popup;
import static com.app.ui.activity.article.ArticleRobot.tapText;
import static com.app.ui.activity.article.ArticleRobot.typeInto;
import static com.app.ui.activity.article.ArticleRobot.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteArticleTest {

    private Activity articles, editor;

    /** 我的文章, once its lists are in. */
    @Before
    public void open() throws Exception {
        articles = ArticleRobot.openMyArticles();
        // Waiting for the seeded draft's title ensures the lists are filled before any test taps
        // through them.
        AppRobot.waitFor(() -> texts(articles).contains("服药注意事项（草稿）"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** 写文章, with a title and a first text block. */
    private void write(String title, String text) {
        tap(articles, R.id.add_article_tv);
        tapText(popup(), "写文章");
        editor = next();
        // Lets the editor lay out its block list, so that child 0 of art_rv exists when the first
        // text block is filled.
        AppRobot.idleFor(10);
        typeInto(editor.findViewById(R.id.add_content_ed), title);
        // Child 0 is the text block the editor starts with. A blank title passes through
        // unchanged, which articleWithoutTitleIsRefused relies on.
        typeInto(((RecyclerView) editor.findViewById(R.id.art_rv)).getChildAt(0), text);
    }

    @Test
    public void textImageAndVoiceBlocksAreUploadedAndPublished() throws Exception {
        write("春季养生", "多喝水，早睡早起。");

        // 图片: two photos picked from the album, uploaded one after the other.
        tap(editor, R.id.add_img_tv);
        Activity images = next();
        tap(images, R.id.upload_tv_lt);
        tapText(popup(), "从相册选择");
        // The album picker is never run. Its started intent is taken so that a result can be sent
        // back for it, as though two photos had been chosen.
        Intent picker = shadowOf(images).getNextStartedActivityForResult().intent;
        ArrayList<ImageEntity> picked = new ArrayList<ImageEntity>();
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageEntity photo = new ImageEntity();
            // path and imagePath both point to one cache file that holds the text "png"; the
            // screen gets no real image data.
            photo.path = photo.imagePath = file(name, "png").getPath();
            picked.add(photo);
        }
        // The chosen photos travel back under the result key, as the picker's answer to the intent
        // it was started with.
        shadowOf(images).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", picked));
        tapText(images.getWindow().getDecorView(), "保存");
        // The clock-running wait lets both uploads, which run one after the other, finish and
        // close the image screen.
        waitWithClock(images::isFinishing);

        // 语音: six seconds recorded, saved under a title, added to the article.
        tap(editor, R.id.add_voice_tv);
        Activity voice = next();
        tap(voice, R.id.article_record_state_iv);
        // Advances six seconds of clock time between starting and stopping the recorder.
        AppRobot.idleFor(6000);
        tap(voice, R.id.article_record_state_iv);
        // The recording path is held in the screen's private SoundMeter, so it is read by
        // reflection; the test then fills the file the recorder would have written.
        Field meter = voice.getClass().getDeclaredField("soundMeter");
        meter.setAccessible(true);
        String recorded = ((com.app.utiles.sound.SoundMeter) meter.get(voice)).filePath;
        // The content begins with the AMR header, "#!AMR" followed by a newline.
        Files.write(new File(recorded).toPath(), "#!AMR\n voice".getBytes()); // what the microphone wrote
        tap(voice, R.id.article_record_save_tv);
        android.app.Dialog title = ShadowDialog.getLatestDialog();
        typeInto(title.findViewById(R.id.input_et), "血压讲解");
        ArticleRobot.click(title.findViewById(R.id.input_confirm_tv));
        tapText(voice.getWindow().getDecorView(), "添加到文章");
        // The voice upload ends with the 上传完成 toast, and only then does the test leave the screen
        // with back.
        waitWithClock(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        voice.onBackPressed();

        tapText(editor.getWindow().getDecorView(), "保存");
        tapText(popup(), "直接发布");
        // Publishing opens the article's detail screen, which is waited for as the next started
        // activity.
        Activity detail = AppRobot.waitForNext();
        JsonNode saved = Backend.find(AppRobot.backend().table("articles"), "title", "春季养生");
        AppRobot.waitFor(() -> ArticleRobot.shownPage(detail.getWindow().getDecorView()) != null);
        // The page is built from the id the backend gave the new row; for example, id a106 must
        // give a page ending in /doc/article/a106.
        assertTrue(ArticleRobot.shownPage(detail.getWindow().getDecorView()).endsWith("/doc/article/" + saved.path("articleId").asText()));
        assertTrue(saved.path("publish").asBoolean());
        JsonNode blocks = saved.path("contentApps");
        // Blocks are stored in the order they were added: the text first, then the two photos in
        // the order picked, then the voice.
        assertEquals("[TEXT, IMAGE, IMAGE, AUDIO]", types(blocks));
        assertEquals("多喝水，早睡早起。", blocks.get(0).path("content").asText());
        // Blocks 1 to 3 are the uploaded files, each stored under the backend's files/ path.
        for (int i = 1; i < 4; i++)
            assertTrue(blocks.get(i).path("content").asText().startsWith(AppRobot.backend().baseUrl() + "files/"));
        // The voice file name ends with a dash, the title typed in the save dialog, and .amr.
        assertTrue(blocks.get(3).path("content").asText().endsWith("-血压讲解.amr"));
    }

    @Test
    public void articleSavedAsDraftIsListedUnderDrafts() throws Exception {
        write("夏季防暑", "避免正午外出。");
        tapText(editor.getWindow().getDecorView(), "保存");
        tapText(popup(), "保存为草稿");
        AppRobot.waitFor(() -> editor.isFinishing() && texts(articles).contains("夏季防暑"));
        // Saving a draft returns to 我的文章 on page 1, the drafts tab; page 0 is the published tab.
        assertEquals(1, ((android.support.v4.view.ViewPager) articles.findViewById(R.id.view_pager)).getCurrentItem());
        assertFalse(Backend.find(AppRobot.backend().table("articles"), "title", "夏季防暑").path("publish").asBoolean());
    }

    @Test
    public void draftIsOpenedEditedAndPublished() throws Exception {
        // Tapping the seeded draft opens it in the editor, and its saved blocks are waited for
        // before anything is edited.
        tapText(articles.getWindow().getDecorView(), "服药注意事项（草稿）");
        editor = next();
        AppRobot.waitFor(() -> texts(editor).contains("按时服药。"));
        assertTrue(texts(editor).contains("服药注意事项（草稿）"));
        typeInto(editor.findViewById(R.id.add_content_ed), "服药注意事项");
        typeInto(((RecyclerView) editor.findViewById(R.id.art_rv)).getChildAt(0), "按时按量服药。");
        tapText(editor.getWindow().getDecorView(), "保存");
        tapText(popup(), "直接发布");
        Activity detail = AppRobot.waitForNext();
        AppRobot.waitFor(() -> ArticleRobot.shownPage(detail.getWindow().getDecorView()) != null);
        // The draft keeps its id a105 when published, so it is updated in place rather than stored
        // as a new article.
        assertTrue(ArticleRobot.shownPage(detail.getWindow().getDecorView()).endsWith("/doc/article/a105"));
        JsonNode saved = Backend.find(AppRobot.backend().table("articles"), "articleId", "a105");
        assertTrue(saved.path("publish").asBoolean());
        // The first block's stored content is replaced by the edited text.
        assertEquals("按时按量服药。", saved.path("contentApps").get(0).path("content").asText());
    }

    @Test
    public void articleWithoutTitleIsRefused() throws Exception {
        int stored = AppRobot.backend().table("articles").size();
        write("", "没有标题的文章");
        tapText(editor.getWindow().getDecorView(), "保存");
        tapText(popup(), "直接发布");
        // The toast is read right after the tap, so the title check must happen before anything is
        // sent.
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());
        // A second of clock time gives any late request a chance to land, so the unchanged row
        // count and the open editor show that nothing was saved.
        AppRobot.idleFor(1000);
        assertFalse(editor.isFinishing());
        assertEquals(stored, AppRobot.backend().table("articles").size());
    }

    /**
     * Joins each block's contentType, in order, into a list string such as [TEXT, IMAGE]. A block
     * without that field adds an empty string, because path returns a missing node whose text is
     * empty.
     */
    private static String types(JsonNode blocks) {
        ArrayList<String> types = new ArrayList<String>();
        blocks.forEach(b -> types.add(b.path("contentType").asText()));
        return types.toString();
    }

    /**
     * Writes the text into a file of that name in the app's cache dir, replacing any earlier file,
     * and returns that file.
     */
    private static File file(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }
}
