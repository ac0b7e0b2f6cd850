/*
 * Checks the two tabs of 我的文章, published and drafts, against the backend's articles. The @Before
 * step waits until the screen shows 已发布 and a 草稿箱(n) label whose n is not 0. It then takes the
 * lists with the myArticle_rv id in view-tree order: the first is the published tab and the second
 * is the drafts tab. Both tests read these two fields.
 */
package com.app.ui.activity.article;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.AppRobot;
import com.gj.doctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyArticlesTest {

    private Activity articles;
    private RecyclerView published, drafts;

    /** 我的 → 我的文章, once both tabs have their lists. */
    @Before
    public void open() throws Exception {
        articles = ArticleRobot.openMyArticles();
        // The wait goes on while the drafts label reads 草稿箱(0), so the lists are taken only after
        // the drafts have arrived.
        waitFor(() -> texts(articles).contains("已发布") && texts(articles).stream().anyMatch(t -> t.startsWith("草稿箱(") && !t.equals("草稿箱(0)")));
        List<RecyclerView> lists = ArticleRobot.lists(articles.getWindow().getDecorView(), R.id.myArticle_rv);
        published = lists.get(0);
        drafts = lists.get(1);
    }

    @Test
    public void publishedAndDraftTabsListTheDoctorsArticles() {
        List<String> shown = texts(published);
        assertTrue(shown.containsAll(java.util.Arrays.asList("高血压患者的日常饮食", "冠心病的早期信号", "心脏健康网页", "120阅读")));
        assertTrue(texts(drafts).containsAll(java.util.Arrays.asList("服药注意事项（草稿）", "删除")));
        // The tab label must carry the drafts adapter's item count; for example, 3 rows must show
        // 草稿箱(3).
        assertTrue(texts(articles).contains("草稿箱(" + drafts.getAdapter().getItemCount() + ")"));
    }

    @Test
    public void deletingADraftRemovesItFromTheListAndTheStore() throws Exception {
        int count = drafts.getAdapter().getItemCount();
        View row = ArticleRobot.row(drafts, "运动与血压（草稿）");
        ArticleRobot.click(row.findViewById(R.id.is_detele_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("文章删除后将无法找回"));
        ArticleRobot.click(dialog.findViewById(R.id.select_left_tv));
        // The label must drop by exactly one, for example from 草稿箱(3) to 草稿箱(2), before the row
        // and the record are checked.
        waitFor(() -> texts(articles).contains("草稿箱(" + (count - 1) + ")"));
        assertNull(ArticleRobot.row(drafts, "运动与血压（草稿）"));
        // The draft is looked up in the store by its id a104; a null result shows the record was
        // removed, not only hidden from the list.
        assertNull(Backend.find(AppRobot.backend().table("articles"), "articleId", "a104"));
    }
}
