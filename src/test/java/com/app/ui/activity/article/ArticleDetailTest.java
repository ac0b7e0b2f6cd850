/*
 * Robolectric tests of the article detail screen, each starting from 我的文章 once the web-page
 * article is listed. detail opens an article by title and waits for the author's name. setting
 * opens the bar's settings popup and taps one of its items. The tests cover recommending and
 * undoing it, deleting with confirmation, opening the editor, and the refusal to edit a web-page
 * article. They also cover sharing to WeChat and a failed load that offers no settings. The
 * backend's articles table is read or changed directly to check or set up state.
 */
package com.app.ui.activity.article;

import android.app.Activity;

import com.app.AppRobot;
import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.fasterxml.jackson.databind.node.ArrayNode;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.article.ArticleRobot.popup;
import static com.app.ui.activity.article.ArticleRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    private Activity articles;

    @Before
    public void open() throws Exception {
        articles = ArticleRobot.openMyArticles();
        waitFor(() -> texts(articles).contains("心脏健康网页"));
    }

    /** Taps the article in 我的文章 and waits for its detail. */
    private Activity detail(String title) {
        tapText(articles.getWindow().getDecorView(), title);
        Activity detail = next();
        waitFor(() -> texts(detail).contains("王医生"));
        return detail;
    }

    /** The article's settings (the bar's icon), then one of them. */
    private static void setting(Activity detail, String item) {
        tap(detail, R.id.art_setting_iv);
        tapText(popup(), item);
    }

    /**
     * Reads isGrade from the articles row whose articleId matches; asBoolean on a missing field
     * gives false.
     */
    private static boolean graded(String articleId) throws Exception {
        return Backend.find(AppRobot.backend().table("articles"), "articleId", articleId).path("isGrade").asBoolean();
    }

    @Test
    public void articleIsRecommendedAndUnrecommended() throws Exception {
        Activity detail = detail("冠心病的早期信号");
        setting(detail, "推荐文章");
        // Waiting until the popup's item flips to 取消推荐 orders the store check after the change has
        // been saved.
        waitFor(() -> texts(popup()).contains("取消推荐"));
        assertTrue(graded("a102"));
        setting(detail, "取消推荐");
        waitFor(() -> texts(popup()).contains("推荐文章"));
        assertTrue(!graded("a102"));
    }

    @Test
    public void deletedArticleLeavesTheListAndTheStore() throws Exception {
        Activity detail = detail("冠心病的早期信号");
        setting(detail, "删除");
        // Deletion asks for confirmation first; the dialog's own 删除 button confirms it.
        assertTrue(texts(ArticleRobot.dialog()).contains("文章删除后将无法找回"));
        tapText(ArticleRobot.dialog(), "删除");
        // Both the closed detail and the refreshed list are awaited before the store is checked.
        waitFor(() -> detail.isFinishing() && !texts(articles).contains("冠心病的早期信号"));
        assertNull(Backend.find(AppRobot.backend().table("articles"), "articleId", "a102"));
    }

    @Test
    public void editorOpensWithTheArticle() throws Exception {
        Activity detail = detail("冠心病的早期信号");
        setting(detail, "修改文章");
        Activity editor = next();
        // The editor fills in asynchronously; waiting for a body line shows it was loaded with
        // this article.
        waitFor(() -> texts(editor).contains("胸闷、气短要警惕。"));
        assertTrue(editor instanceof AddArtActivity1);
        assertTrue(texts(editor).contains("冠心病的早期信号"));
    }

    @Test
    public void webPageArticleCannotBeEdited() throws Exception {
        Activity detail = detail("心脏健康网页");
        setting(detail, "修改文章");
        assertTrue(texts(ArticleRobot.dialog()).contains("很抱歉，网址导航的文章暂无法编辑"));
        // The refusal is only a dialog; no editor is started.
        assertNull(next());
    }

    @Test
    public void articleIsSharedToWeChat() throws Exception {
        Activity detail = detail("冠心病的早期信号");
        tap(detail, R.id.art_share_tv);
        tapText(popup(), "微信好友");
        assertEquals("正在调起微信请稍后..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleThatFailedToLoadOffersNoSettings() throws Exception {
        ArrayNode stored = AppRobot.backend().table("articles");
        // Rows are removed from the back so removals don't shift indices not yet visited. The list
        // still shows the title, so opening it makes the detail's load fail.
        for (int i = stored.size() - 1; i >= 0; i--)
            if (stored.get(i).path("articleId").asText().equals("a102"))
                stored.remove(i);
        tapText(articles.getWindow().getDecorView(), "冠心病的早期信号");
        Activity detail = next();
        waitFor(() -> texts(detail).contains("加载失败，点击重试"));
        tap(detail, R.id.art_setting_iv);
        // With no article loaded, tapping the settings icon opens no popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
