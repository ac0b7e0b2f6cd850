/*
 * Shows the consultation application screen as a single page inside a pager, with a back action
 * and a title in the action bar. onCreate binds the views first so that initViewPager can use
 * indicator and viewPager. onDestroy has the adapter destroy its pages before the base teardown
 * runs.
 */
package com.app.ui.activity.consult.pager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.consult.ConsultGroupApplyPager;
import com.app.ui.view.ViewPagerNotSlide;

import java.util.ArrayList;

/**
 * description:申请会诊
 */

public class ConsultGroupApplyActivity extends NormalActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_group_apply);
        // Must run before initViewPager, which reads the fields that this call fills.
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1,"选择申请对象");
        setBarColor();
        initViewPager();
    }

    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;

    private ViewPagerStringAdapter adapter;
    private void initViewPager(){
        // Titles and pages are matched by position, and there is one of each here.
        adapter=new ViewPagerStringAdapter(getViews(),getTitles());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        // The strip stays linked to the pager but is hidden, because only one page exists.
        indicator.setVisibility(View.GONE);
    }
    private ArrayList<String> getTitles() {
        ArrayList<String> viewlist = new ArrayList<>();
        viewlist.add("通过医助安排");
        return viewlist;
    }
    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> viewlist = new ArrayList<>();
        viewlist.add(new ConsultGroupApplyPager(this,0));
        return viewlist;
    }

    @Override
    protected void onDestroy() {
        // The pages registered on the bus when their views were made.
        adapter.destroyPages();
        super.onDestroy();
    }
}
