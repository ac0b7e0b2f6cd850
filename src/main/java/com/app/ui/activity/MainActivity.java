/*
 * Hosts the three main tabs in a ViewPager and keeps the tab labels' colours in step with the page
 * shown. Before anything is built, onCreate checks for a logout request or a missing doctor, and
 * onNewIntent repeats that check for each later intent. Either case clears the doctor and the
 * saved token, opens the login screen and finishes. A tapped label moves the pager, and each page
 * change recolours the labels, so both routes end in selectTab.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.main.MainHomePager;
import com.app.ui.pager.main.MainPatPager;
import com.app.ui.pager.main.MainUserPager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DataSave;

import java.util.ArrayList;

/**
 * The main screen: the home, patients and "me" tabs. Started with "1" it logs the doctor out.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView[] tabTvs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips setContentView, so viewPager stays null, and onDestroy checks for
        // that.
        if (logoutIfAsked())
            return;
        setContentView(R.layout.activity_main);
        ArrayList<BaseViewPager> pagers = new ArrayList<BaseViewPager>();
        pagers.add(new MainHomePager(this));
        pagers.add(new MainPatPager(this));
        pagers.add(new MainUserPager(this));
        viewPager = (ViewPager) findViewById(R.id.main_vp);
        viewPager.setAdapter(new ViewPagerAdapter(pagers));
        // A limit of three with three pages keeps every page alive, so none is torn down when the
        // tabs switch.
        viewPager.setOffscreenPageLimit(pagers.size());
        tabTvs = new TextView[]{(TextView) findViewById(R.id.main_home_tv),
                (TextView) findViewById(R.id.main_pat_tv), (TextView) findViewById(R.id.main_user_tv)};
        for (TextView tv : tabTvs)
            tv.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener does not fire for the first page, so the first tab is coloured here.
        selectTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        logoutIfAsked();
    }

    /**
     * "1" (the "me" tab's logout, or a changed password or phone) forgets the doctor and opens
     * the login screen.
     */
    private boolean logoutIfAsked() {
        // Logs out when arg0 is "1" or when the application holds no doctor; otherwise nothing
        // changes.
        if (!"1".equals(getStringExtra("arg0")) && baseApplication.getSysDoc() != null)
            return false;
        baseApplication.setSysDoc(null);
        DataSave.putPreference(DataSave.tokenKey, "");
        ActivityUtile.startActivity(LoginActivity.class);
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early for a logout, because the pager was never set up.
        if (viewPager != null)
            ((ViewPagerAdapter) viewPager.getAdapter()).destroyPages();
        super.onDestroy();
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabTvs.length; i++)
            tabTvs[i].setTextColor(getResources().getColor(i == position ? R.color.bar_bg : R.color.color99));
    }

    @Override
    public void onClick(View v) {
        // The tapped view is matched to its index, and the pager's listener then recolours the
        // labels.
        for (int i = 0; i < tabTvs.length; i++)
            if (tabTvs[i] == v)
                viewPager.setCurrentItem(i);
    }
}
