package com.app.ui.activity.article;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppRobot;
import com.app.ui.activity.R;
import com.app.ui.activity.launch.LaunchActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitForNext;

/** The steps the article tests share: logging in as the seeded doctor and finding list rows. */
public class ArticleRobot {

    /** From the launcher through login to the main screen; returns it. */
    public static Activity login() throws Exception {
        // Screens of earlier tests stay registered on the bus; each test starts with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppRobot.backend();
        AppRobot.launch(LaunchActivity.class);
        next();
        AppRobot.idleFor(3000);
        Activity login = next();
        type(login, R.id.phone_et, "13800000001");
        type(login, R.id.password_et, "123456");
        tap(login, R.id.sign_in_button);
        return waitForNext();
    }

    /** 我的 → 我的文章. */
    public static Activity openMyArticles() throws Exception {
        tap(login(), R.id.user_myarticle_tv);
        return next();
    }

    /** The lists with the given id on the screen, in the order of the view tree. */
    public static List<RecyclerView> lists(View root, int id) {
        List<RecyclerView> found = new ArrayList<RecyclerView>();
        if (root.getId() == id && root instanceof RecyclerView)
            found.add((RecyclerView) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(lists(((ViewGroup) root).getChildAt(i), id));
        return found;
    }

    /** The row of the list that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppRobot.texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }
}
