/*
 * Lets the user choose how to book within a department. It shows two tabs, by expert and by date,
 * each backed by a pager built from the same OrderData passed under "bean". Tab titles and pages
 * are paired by list index in ViewPagerStringAdapter.
 */
package com.app.ui.activity.registered;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.order.OrderData;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.order.DocOptionPager;
import com.app.ui.pager.order.DocOptionTimePager;
import com.app.ui.view.ViewPagerNotSlide;

import java.util.ArrayList;

public class DocOptionActivity extends NormalActionBar {

    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;

    private OrderData orderData;

    private ViewPagerStringAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_option);
        ButterKnife.bind(this);
        // orderData must be non-null and carry dept, because the title reads
        // orderData.dept.deptName next.
        orderData = (OrderData) getObjectExtra("bean");

        setBarBack();
        setBarTvText(1, orderData.dept.deptName);
        setBarColor();

        // Runs after binding and after orderData is read, because both pagers receive orderData.
        initViewPager();
    }


    private void initViewPager() {
        adapter = new ViewPagerStringAdapter(getViews(), getTitles());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        indicator.setupWithViewPager(viewPager);
    }

    /**
     * The order must match getViews: index 0 is the expert pager and index 1 is the date pager.
     */
    private ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("按专家预约");
        titles.add("按日期预约");
        return titles;
    }

    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> viewPagers = new ArrayList<BaseViewPager>();
        viewPagers.add(new DocOptionPager(this, orderData));
        viewPagers.add(new DocOptionTimePager(this, orderData));
        return viewPagers;
    }

}
