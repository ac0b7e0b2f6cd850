/*
 * Builds a tabbed pager with one DocTimePager per day, each sharing the same OrderData, and ties
 * the tab strip to it.
 */
package com.app.ui.pager.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.net.res.order.OrderData;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.time.CalendarUtile;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * 功能：按日期分页显示之后七天的医生号源列表viewPager
 */
public class DocOptionTimePager extends BaseViewPager {

    TabLayout tabLayout;
    private ViewPager viewPager;
    private OrderData orderData;


    public DocOptionTimePager(BaseActivity context, OrderData orderData) {
        super(context);
        this.orderData = orderData;
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.pager_doc_option, null);
        tabLayout = (TabLayout) view.findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.setAdapter(createPagerAdapter());
        // Called after setAdapter so that TabLayout builds its tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * 创建ViewPager的Adapter
     *
     * @return 每天一页的Adapter
     */
    private ViewPagerStringAdapter createPagerAdapter() {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<BaseViewPager> list = new ArrayList<>();

        // i runs from 1 through 7, which gives seven pages, one for each date that
        // CalendarUtile.getDateAfter returns for those offsets.
        for (int i = 1; i < 8; i++) {
            Date date = CalendarUtile.getDateAfter(i);
            // The query-format string becomes the page's date for its schedule request; the
            // tab-format string is only displayed.
            String title = DateUtile.format(date,DateUtile.FORMAT_QUERY_DATE);
            String text = DateUtile.format(date,DateUtile.FORMAT_TAB_DATE);
            // The tab text is 周 plus the weekday from CalendarUtile, then a line break, then the
            // short date, so each tab has two lines.
            titles.add("周" + CalendarUtile.getWeekDay(date) + "\n" + text);
            DocTimePager timePager = new DocTimePager(baseActivity, orderData, title);
            list.add(timePager);
        }

        ViewPagerStringAdapter viewPagerStringAdapter = new ViewPagerStringAdapter(
                list, titles);
        return viewPagerStringAdapter;
    }


}
