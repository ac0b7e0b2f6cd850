/*
 * Checks the pick-to-send path. When 我的文章 is started with extra arg0 set to "1", tapping a
 * published article posts one ChatVIPEvent on the default EventBus and closes the screen. A Chat
 * subscriber is registered before the screen is built and collects what is posted. This lets the
 * test check the event's code, the article id a102, and that the event matches each of the three
 * chat and consult screen classes.
 */
package com.app.ui.activity.article;

import com.app.AppRobot;
import android.app.Activity;
import android.content.Intent;

import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.event.ChatVIPEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SendArticleTest {

    /** Stands where the chat and consult screens listen. */
    public static class Chat {
        final List<ChatVIPEvent> received = new ArrayList<ChatVIPEvent>();

        @Subscribe
        public void onBack(ChatVIPEvent event) {
            received.add(event);
        }
    }

    /** The chat and consult screens open 我的文章 with "1" to pick an article to send. */
    @Test
    public void pickedArticleIsSentToTheChatAndConsultScreens() throws Exception {
        AppRobot.loginToMain();
        Chat chat = new Chat();
        // Registered before the article screen is built, so every event it posts reaches received.
        EventBus.getDefault().register(chat);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ArticlePagerActivity.class).putExtra("arg0", "1");
        Activity articles = Robolectric.buildActivity(ArticlePagerActivity.class, pick).setup().get();
        waitFor(() -> texts(articles).contains("冠心病的早期信号"));
        // A drafts label of 草稿箱(0) would mean the screen had not loaded its drafts.
        assertTrue(!texts(articles).contains("草稿箱(0)"));
        ArticleRobot.tapText(articles.getWindow().getDecorView(), "冠心病的早期信号");
        assertEquals(1, chat.received.size());
        ChatVIPEvent sent = chat.received.get(0);
        assertEquals(2, sent.code);
        assertEquals("a102", sent.article.docArticle.articleId);
        for (Class<?> screen : new Class<?>[]{PatVIPChatActivity.class, ConsultTeamDetailActivity.class, ConsultPicTxtDetailActivity.class})
            assertTrue(sent.matchesClass(screen));
        assertTrue(articles.isFinishing());
    }
}
