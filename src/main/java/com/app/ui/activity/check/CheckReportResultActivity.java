/*
 * Lists a patient's reports in two tabs. onCreate reads the report type from "arg0" and a SysPat
 * from "bean". It builds two CheckReportPager pages that share that type and patient and differ
 * only in the number 3 or 4, then links the ViewPager to the TabLayout. The title follows type:
 * "1" gives an examination report title and "2" a lab report title. Any other value leaves the
 * title empty.
 */
package com.app.ui.activity.check;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.account.SysPat;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringIconAdapter;
import com.app.ui.pager.check.CheckReportPager;

public class CheckReportResultActivity extends NormalActionBar {
    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    public String type;
    private SysPat sysPat;
    private ViewPagerStringIconAdapter adapter;
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report_result);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        String str = "";
        type = getStringExtra("arg0");
        sysPat = (SysPat) getObjectExtra("bean");
        // type and sysPat must be read before this call, because both pagers are constructed with
        // them.
        setupViewPager(viewPager);
        if ("1".equals(type))
            str = "检查报告单";
        if ("2".equals(type))
            str = "检验报告单";
        setBarTvText(1, str);
    }

    public void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerStringIconAdapter();
        adapter.addItem(new CheckReportPager(this, type, 3, sysPat), getString(R.string.report_time4), 0);
        adapter.addItem(new CheckReportPager(this, type, 4, sysPat), getString(R.string.report_time5), 0);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        viewPagerIndicator.setupWithViewPager(viewPager);
    }
}
