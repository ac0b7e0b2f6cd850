/*
 * Shows one EndoscopeReportPager page for the patient passed as the "bean" extra, using the same
 * layout as the two-page physical exam screen. The tab strip is still wired to the pager and
 * restyled, but it is hidden, so only the page itself is visible.
 */
package com.app.ui.activity.report;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.account.SysPat;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.report.EndoscopeReportPager;

import java.util.ArrayList;

/**
 * 内镜报告
 */
public class EndoscopeActivity extends NormalActionBar {
    /**
     * ONE_YEAR is the code given to the one page.
     */
    private final int ONE_YEAR = 0x3f4;
    private final int THREE_YEAR = 0x3f5;

    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private SysPat pat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_examination_report);
        ButterKnife.bind(this);


        pat = (SysPat) getObjectExtra("bean");

        setBarBack();
        setBarColor();
        setBarTvText(1, "内镜报告");

        initViewPager();
        setTadIcon(indicator);
    }

    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        // GONE frees the space the strip occupied, leaving the pager the full area. The single tab
        // still exists and is still restyled by setTadIcon.
        indicator.setVisibility(View.GONE);
    }


    private ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();

        titles.add("一年内");
        return titles;
    }

    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> views = new ArrayList<>();

        views.add(new EndoscopeReportPager(this, ONE_YEAR, pat));
        return views;
    }

    /**
     * Runs once, because getTitles holds one entry matching the one page. Adding a page means
     * adding a title at the same index, or getTabAt returns null past the last tab.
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
