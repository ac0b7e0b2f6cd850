/*
 * Shows a two-page swipeable screen for one patient, whose SysPat arrives as the "bean" intent
 * extra and is handed to both pages. onCreate inflates the layout, binds views, reads the patient,
 * sets up the action bar, builds the pager and then restyles the tabs. The last two steps must
 * keep that order, because setTadIcon restyles the tabs that setupWithViewPager creates from the
 * adapter's pages.
 */
package com.app.ui.activity.report;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.account.SysPat;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.report.BodyInspectReportPager;

import java.util.ArrayList;

/**
 * 体检报告
 */
public class BodyInspectReportActivity extends NormalActionBar {
    /**
     * Distinct codes, one per page, passed to BodyInspectReportPager together with the same
     * patient object.
     */
    private final int ONE_YEAR = 0x3f4;
    private final int THREE_YEAR = 0x3f5;

    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private SysPat sysPat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_examination_report);
        ButterKnife.bind(this);

        sysPat = (SysPat) getObjectExtra("bean");

        setBarBack();
        setBarColor();
        setBarTvText(1, "体检报告");

        initViewPager();
        setTadIcon(indicator);
    }

    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
    }


    private ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();

        titles.add("一年内");
        titles.add("三年内");
        return titles;
    }

    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> views = new ArrayList<>();

        views.add(new BodyInspectReportPager(this, ONE_YEAR, sysPat));
        views.add(new BodyInspectReportPager(this, THREE_YEAR, sysPat));
        return views;
    }

    /**
     * Replaces each tab's label with a centered 15sp TextView colored by a state list, taking its
     * text from getTitles by index. Title i must match page i in getViews, and there must be no
     * more titles than pages, since getTabAt returns null past the last tab.
     */
    private void setTadIcon(TabLayout tabs) {
        for (int i = 0; i < getTitles().size(); i++) {
            tabs.newTab();
            TabLayout.Tab mTab = tabs.getTabAt(i);
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setText(getTitles().get(i));
            tab.setTextColor(getResources().getColorStateList(R.color.tabtextselect1));
            mTab.setCustomView(tab);
        }
    }
}
