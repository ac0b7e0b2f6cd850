package com.app.ui.activity.article;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.article.ArticleRobot.popup;
import static com.app.ui.activity.article.ArticleRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImportWebPageTest {

    @Test
    public void webPageImportedWithATitleIsListedAsPublished() throws Exception {
        Activity articles = ArticleRobot.openMyArticles();
        tap(articles, R.id.add_article_tv);
        tapText(popup(), "导入网页");
        Activity web = next();
        type(web, R.id.webnet_et, "www.hospital.example/sleep");
        tapText(web.getWindow().getDecorView(), "下一步");
        // The latest dialog is taken to be the one 下一步 opened, so no other dialog may show in
        // between.
        Dialog title = ShadowDialog.getLatestDialog();
        assertTrue(texts(title.getWindow().getDecorView()).contains("请确认文章标题"));
        ((TextView) title.findViewById(R.id.displayName_ed)).setText("睡眠与心脏");
        // ArticleRobot.click idles the main looper before and after the tap, so the dialog is
        // drawn and its reply handled.
        ArticleRobot.click(title.findViewById(R.id.dialog_povitive_tv));
        waitFor(() -> web.isFinishing() && texts(articles).contains("睡眠与心脏"));
        JsonNode saved = Backend.find(AppRobot.backend().table("articles"), "title", "睡眠与心脏");
        assertEquals("URL", saved.path("articleType").asText());
        assertEquals("https://www.hospital.example/sleep", saved.path("content").asText());
        assertTrue(saved.path("publish").asBoolean());
    }
}
