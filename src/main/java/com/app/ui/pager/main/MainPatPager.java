/*
 * Builds the patients tab of the main screen: two labels switch a non-sliding ViewPager between
 * the conversation page and the patient list page. onViewCreated creates both child pagers,
 * selects the first label, creates the unread manager, registers with EventBus and asks for the
 * unread count. The count is requested again on doRequest, on a ChatLastEvent aimed at this class,
 * and whenever refreshUnread is called. Every answer reaches OnBack, which updates the badge.
 * onDestroy passes the teardown on to both child pagers.
 */
package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.net.manager.pat.PatChatUnReadManager;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.event.ChatLastEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.pat.PatNewsPager;
import com.app.ui.pager.pat.PatOptionPager;
import com.app.ui.view.ViewPagerNotSlide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 患者: the patients tab of MainActivity, two pages switched by two labels: the latest patient
 * conversations (PatNewsPager) with the count of their unread messages, and the patients by group
 * and by name (PatOptionPager). Events for it name this class as their target.
 */
public class MainPatPager extends BaseViewPager implements View.OnClickListener {

    private PatNewsPager newsPager;
    private PatOptionPager optionPager;
    private PatChatUnReadManager unReadManager;
    private TextView unreadTv;
    private TextView newsTv;
    private TextView listTv;
    private ViewPagerNotSlide viewPager;

    public MainPatPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.pager_main_pat, null);
        unreadTv = (TextView) view.findViewById(R.id.pat_unread_tv);
        newsTv = (TextView) view.findViewById(R.id.pat_title_tv);
        listTv = (TextView) view.findViewById(R.id.pat_list_tv);
        newsTv.setOnClickListener(this);
        listTv.setOnClickListener(this);
        newsPager = new PatNewsPager(baseActivity, this);
        optionPager = new PatOptionPager(baseActivity);
        // List order fixes the page indexes: 0 is the conversations and 1 is the list, which is
        // what onClick relies on.
        ArrayList<BaseViewPager> pagers = new ArrayList<BaseViewPager>();
        pagers.add(newsPager);
        pagers.add(optionPager);
        viewPager = (ViewPagerNotSlide) view.findViewById(R.id.pat_vp);
        viewPager.setAdapter(new ViewPagerAdapter(pagers));
        // The conversation label starts selected to match page 0, which the pager shows first.
        newsTv.setSelected(true);
        unReadManager = new PatChatUnReadManager(this);
        EventBus.getDefault().register(this);
        refreshUnread();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Exactly one label ends up selected; only newsTv and listTv have this listener, so
        // anything other than newsTv means page 1.
        newsTv.setSelected(v == newsTv);
        listTv.setSelected(v == listTv);
        viewPager.setCurrentItem(v == newsTv ? 0 : 1);
    }

    /** Asks the server again for the unread messages of the patients tab. */
    public void refreshUnread() {
        unReadManager.refresh();
    }

    @Override
    public void doRequest() {
        // Reloads the conversations and the badge; the patient list page is not reloaded.
        newsPager.doRequest();
        refreshUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatLastEvent event) {
        if (event.matchesClass(getClass()))
            refreshUnread();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        if (what == PatChatUnReadManager.firstCode) {
            // A null answer counts as 0 and hides the badge; 120 would show "99+".
            int count = obj == null ? 0 : (Integer) obj;
            unreadTv.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        super.OnBack(what, obj, msg, other);
    }

    @Override
    public void onDestroy() {
        // The child pagers are not known to anything else here, so they are destroyed before the
        // base cleanup runs.
        newsPager.onDestroy();
        optionPager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void eventBusUnregister(Object object) {
        // Always passes this, so the instance registered in onViewCreated is the one removed.
        super.eventBusUnregister(this);
    }
}
