/*
 * Robolectric test that adds a team with members d1001 and d2001 to the backend's teams table and
 * starts DocArticleActivity directly, with the team id and name as arg0 and arg1. It waits for
 * five rows and checks that one title is listed and another is not. It then taps a row and expects
 * an ArtDetailActivity.
 */
package com.app.ui.activity.team;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.activity.article.ArticleRobot;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.app.AppRobot.next;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamArticlesTest {

    /**
     * 团队名片 → 更多文章 sends the team's id and name. The team card's own data is served with the
     * teams, so this starts the list with that intent, for a team the team service would hold.
     */
    @Test
    public void teamMembersPublishedArticlesAreListed() throws Exception {
        AppRobot.loginToMain();
        ArrayNode teams = AppRobot.backend().table("teams");
        // The team is added after login and before the activity is set up, because the list is
        // requested during setup.
        ObjectNode team = teams.addObject().put("id", "t-articles").put("teamName", "心血管文章团队");
        team.putArray("members").add(member("d1001")).add(member("d2001"));
        Intent card = new Intent(RuntimeEnvironment.getApplication(), DocArticleActivity.class)
                .putExtra("arg0", "t-articles").putExtra("arg1", "心血管文章团队");
        Activity list = Robolectric.buildActivity(DocArticleActivity.class, card).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv);
        // The wait needs the adapter, a count of 5 and at least one child view, so rows have been
        // laid out before their texts are read.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5 && rows.getChildCount() > 0);
        assertTrue(texts(list).contains("心血管文章团队的文章"));
        assertTrue(texts(rows).contains("血脂高要注意什么"));
        assertFalse(texts(rows).contains("脑卒中的急救"));
        ArticleRobot.tapText(rows, "血脂高要注意什么");
        assertTrue(next() instanceof ArtDetailActivity);
    }

    /**
     * Builds a member holding only docId, the field the team-article service matches against each
     * article's docId.
     */
    private static ObjectNode member(String docId) {
        return com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("docId", docId);
    }
}
