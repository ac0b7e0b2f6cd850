package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.manager.pat.PatChatUnReadManager;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.event.ChatLastEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.pat.PatNewsPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者: the patients tab of MainActivity: the latest patient conversations (PatNewsPager) under
 * the count of their unread messages. Events for it name this class as their target.
 */
public class MainPatPager extends BaseViewPager {

    private PatNewsPager newsPager;
    private PatChatUnReadManager unReadManager;
    private TextView unreadTv;

    public MainPatPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.pager_main_pat, null);
        unreadTv = (TextView) view.findViewById(R.id.pat_unread_tv);
        newsPager = new PatNewsPager(baseActivity, this);
        ((ViewGroup) view.findViewById(R.id.pat_news_fl)).addView(newsPager.getView());
        unReadManager = new PatChatUnReadManager(this);
        EventBus.getDefault().register(this);
        refreshUnread();
        return view;
    }

    /** Asks the server again for the unread messages of the patients tab. */
    public void refreshUnread() {
        unReadManager.refresh();
    }

    @Override
    public void doRequest() {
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
            int count = obj == null ? 0 : (Integer) obj;
            unreadTv.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        super.OnBack(what, obj, msg, other);
    }

    @Override
    public void onDestroy() {
        newsPager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void eventBusUnregister(Object object) {
        super.eventBusUnregister(this);
    }
}
