/*
 * Shows two ConferencePager pages in a pager with a tab strip, one pager built with 1010 and one
 * with 1100, and gives each tab a custom TabTextView title. The right bar button opens
 * AddMeetCenterActivity, and the search row opens SearchConferenceActivity. The activity listens
 * on EventBus from onCreate until onDestroy. ConferenceEvents addressed to its class name make one
 * or both pagers reload and may switch the visible page.
 */
package com.app.ui.activity.conference;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.action.SwipeBackActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.event.ConferenceEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.conference.ConferencePager;
import com.app.ui.view.TabTextView;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.other.ActivityUtile;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * =====================
 * 会议中心  包含 待参加的 历史会议
 * <p>
 * ======================
 */

public class ConferenceCenterActivity extends SwipeBackActionBar {

    /**
     * These values equal the codes that getViews passes to the two pagers.
     */
    private final int MEETING_WAIT = 1010;  // 待参加
    private final int MEETING_RECORD = 1100;  // 历史会议

    private ViewPagerAdapter adapter;
    BadgeView[] badgeViews = new BadgeView[2];
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_center);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "会议中心");
        setBarTvText(2, "安排会议");
        initViewPager();
        // This must follow initViewPager, because setupWithViewPager creates the tabs that
        // setTadIcon then fetches with getTabAt.
        setTadIcon(indicator);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void option() {
        ActivityUtile.startActivity(AddMeetCenterActivity.class, "0");
    }

    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
    }

    private ArrayList<String> getTitles() {
        ArrayList<String> viewTitles = new ArrayList<>();
        viewTitles.add("待参加");
        viewTitles.add("历史会议");
        return viewTitles;
    }

    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> views = new ArrayList<>();
        views.add(new ConferencePager(this, 1010));
        views.add(new ConferencePager(this, 1100));
        return views;
    }

    private void setTadIcon(TabLayout mTabLayout) {
        // The loop runs once per title, two here, so the titles must not outnumber the pager's
        // pages, or getTabAt would return null.
        for (int i = 0; i < getTitles().size(); i++) {//自定义指示器
            mTabLayout.newTab();
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TabTextView v = new TabTextView(this);
            v.setText(getTitles().get(i));
            // A color state list lets the text color follow the tab's selected state.
            v.setTextColor(getResources().getColorStateList(R.color.tabtextselect1));
            tab.setCustomView(v);
        }
    }

    @OnClick(R.id.search_rl)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_rl:
                ActivityUtile.startActivity(SearchConferenceActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConferenceEvent event) {
        // Every registered subscriber receives each ConferenceEvent, so events meant for other
        // classes are dropped here.
        if (!event.matchesName(getClass().getName())) return;
        switch (event.code) {
            // Codes 2 and 3 reload both pages and show the second one. Code 4 reloads only the
            // first page and shows it. Codes 5 and 6 reload both pages without changing the page,
            // and any other code does nothing.
            case 2:
            case 3:
                adapter.basePagers.get(0).doRequest();
                adapter.basePagers.get(1).doRequest();
                viewPager.setCurrentItem(1);
                break;
            case 4:
                adapter.basePagers.get(0).doRequest();
                viewPager.setCurrentItem(0);
                break;
            case 5:
                adapter.basePagers.get(0).doRequest();
                adapter.basePagers.get(1).doRequest();
                break;
            case 6:
                adapter.basePagers.get(0).doRequest();
                adapter.basePagers.get(1).doRequest();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
