/*
 * Shows three swipeable pages for one report record received as the "bean" extra. Two
 * InspectDetailPager pages get the whole record with different codes, and a third
 * InspectReportPager1 page gets two of its fields. onCreate binds views, reads the record, sets
 * the bar, creates the pager and then restyles the tabs that setupWithViewPager generated.
 */
package com.app.ui.activity.report;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.report.BodyReportListRes;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.report.InspectDetailPager;
import com.app.ui.pager.report.InspectReportPager1;

import java.util.ArrayList;

/**
 * 体检详情
 */
public class BodyReportDetialActivity extends NormalActionBar {
    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Distinct codes that make the two InspectDetailPager instances differ; their order matches
     * the first two tab titles.
     */
    private final int REPORT_DETIAL = 1112;
    private final int DOC_SUGGEST = 1113;
    private ViewPagerAdapter adapter;
    BodyReportListRes bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_report_detial);
        ButterKnife.bind(this);

        bean = (BodyReportListRes) getObjectExtra("bean");

        setBarBack();
        setBarColor();
        setBarTvText(1, "体检报告详情");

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

        titles.add("体检异常");
        titles.add("医生建议");
        titles.add("体检报告");
        return titles;
    }

    /**
     * Reads bean fields directly, so the record extra must be present, or onCreate stops with a
     * NullPointerException. The list order fixes the page order and must stay aligned with
     * getTitles.
     */
    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> views = new ArrayList<>();

        views.add(new InspectDetailPager(this, REPORT_DETIAL, bean));
        views.add(new InspectDetailPager(this, DOC_SUGGEST, bean));
        views.add(new InspectReportPager1(this, bean.bAH, bean.tIJIANBM));
        return views;
    }

    private void setTadIcon(TabLayout tabs) {
        // Each check and lookup calls getTitles again and builds a fresh three-item list. Index i
        // refers to the tab that setupWithViewPager made for page i.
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
