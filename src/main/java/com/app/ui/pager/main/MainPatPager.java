package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;

import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;

/**
 * 患者: the patients tab of MainActivity. Events for it name this class as their target.
 */
public class MainPatPager extends BaseViewPager {

    public MainPatPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        return LayoutInflater.from(baseActivity).inflate(R.layout.pager_main_pat, null);
    }

    /** Asks the server again for the unread messages of the patients tab. */
    public void refreshUnread() {
        doRequest();
    }
}
