/*
 * Shows the message box's system messages in a list and reloads them when a HosHelperEvent for
 * this screen arrives. onCreate builds the list and its adapter, sets the manager to system
 * messages, registers for events and makes the first request. Each request goes through
 * manager.refresh, and its answer comes back to OnBack, which fills the adapter and ends loading,
 * or marks loading failed. The registration made in onCreate is undone in onDestroy.
 */
package com.app.ui.activity.hos;

import android.os.Bundle;
import android.widget.ListView;

import com.app.net.manager.other.MsgBoxManager;
import com.app.net.res.ResultObject;
import com.app.net.res.other.SysMessagebox;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hos.HosHelperAdapter;
import com.app.ui.event.HosHelperEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 平台小助手: the system messages of the message box. A push for it (HosHelperEvent) reloads
 * the list.
 */
public class HosHelperActivity extends NormalActionBar {

    private MsgBoxManager manager;
    private HosHelperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_helper, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "平台小助手");
        adapter = new HosHelperAdapter(this);
        ((ListView) findViewById(R.id.hos_helper_lv)).setAdapter(adapter);
        manager = new MsgBoxManager(this);
        // Set before doRequest below, so the first refresh already carries this filter.
        manager.filterSysMessages();
        EventBus.getDefault().register(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HosHelperEvent event) {
        // Events meant for other screens are ignored.
        if (event.matchesClass(getClass()))
            doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case MsgBoxManager.MSG_BOX_CODE:
                adapter.setItems(((ResultObject<SysMessagebox>) obj).getList());
                loadingSucceed();
                break;
            case MsgBoxManager.MSG_BOX_ERROR_CODE:
                loadingFailed();
                break;
        }
        // Reached for every code, handled or not, after the list is updated.
        super.OnBack(what, obj, msg, other);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
