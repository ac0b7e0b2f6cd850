/*
 * Robolectric tests for the doctor article list in DocNewArtActivity. Each test logs in, builds
 * the activity directly and waits until its art_rv list holds six articles. The tests then change
 * the sort type and the department through popups, search from a separate screen, and open an
 * article written by another doctor. All checks read the texts of laid-out rows, and firstTitle
 * reads row 0.
 */
package com.app.ui.activity.doc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArticleRobot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.article.ArticleRobot.popup;
import static com.app.ui.activity.article.ArticleRobot.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowseArticlesTest {

    private Activity browse;
    private RecyclerView list;

    /** 医生发布, which nothing in the app starts: opened as the manifest allows, once logged in. */
    @Before
    public void open() throws Exception {
        AppRobot.loginToMain();
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById runs.
        browse = Robolectric.buildActivity(DocNewArtActivity.class).setup().get();
        list = (RecyclerView) browse.findViewById(R.id.art_rv);
        // Every test begins from the full list of six items, so the first-title checks compare
        // against loaded data.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    private String firstTitle() {
        // Returns the first text of the visible top row. getChildAt(0) returns null while the list
        // is still empty.
        return texts(list.getChildAt(0)).get(0);
    }

    @Test
    public void doctorsArticlesAreFilteredByDepartmentAndSortedByType() {
        assertEquals("血脂高要注意什么", firstTitle());
        tap(browse, R.id.public_type_ll);
        tapText(popup(), "最热门");
        // A new first title is the only sign that the list was re-sorted after choosing the sort
        // option.
        waitFor(() -> "脑卒中的急救".equals(firstTitle()));

        tap(browse, R.id.dept_lt);
        // The department popup has two levels: a parent department is picked first, then the child
        // department inside it.
        tapText(popup(), "内科");
        tapText(popup(), "心内科");
        waitFor(() -> "心律失常怎么办".equals(firstTitle()));
        List<String> shown = texts(list);
        assertFalse(shown.contains("脑卒中的急救"));
        // A row's author and time appear as one text, with two spaces between the name and the
        // timestamp.
        assertTrue(shown.contains("李医生  2024-05-01 00:00"));
        assertTrue(texts(browse).contains("心内科"));
    }

    @Test
    public void articleSearchedByAWordIsOpened() {
        tap(browse, R.id.search_lt);
        Activity search = next();
        type(search, R.id.search_et, "血压");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.art_rv);
        // Both the adapter count and the laid-out child count are checked, because texts(found)
        // can only read rows that are laid out.
        waitFor(() -> found.getAdapter().getItemCount() == 2 && found.getChildCount() == 2);
        assertTrue(texts(found).containsAll(java.util.Arrays.asList("高血压患者的日常饮食", "脑卒中的急救")));
        tapText(found, "脑卒中的急救");
        Activity detail = next();
        waitFor(() -> texts(detail).contains("孙医生"));
        // The detail page is identified by the path, ending in the article id, that its web
        // content loaded.
        assertTrue(ArticleRobot.shownPage(detail.getWindow().getDecorView()).endsWith("/doc/article/a301"));
    }

    @Test
    public void anotherDoctorsArticleCannotBeEdited() {
        // Scrolling to position 5 brings the sixth and last row on screen. Idling lets it be laid
        // out before tapText searches for it.
        list.scrollToPosition(5);
        AppRobot.idleFor(10);
        tapText(list, "脑卒中的急救");
        Activity detail = next();
        waitFor(() -> texts(detail).contains("孙医生"));
        tap(detail, R.id.art_setting_iv);
        // Opening an article by a different doctor and tapping its settings icon shows a refusal
        // toast and no editor.
        assertEquals("非本人文章，无法编辑", ShadowToast.getTextOfLatestToast());
    }
}
