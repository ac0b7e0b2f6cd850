/*
 * Hosts three patient-list pages behind a TabLayout and a ViewPagerNotSlide. onViewCreated binds
 * the views and builds the pages. The adapter is set before setupWithViewPager, which creates one
 * tab per page, and only then are those tabs given a custom red-item view and their titles.
 * TabListenr keeps each tab's text view selected state in step with tab selection.
 */
package com.app.ui.pager.pat;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.ViewPagerNotSlide;
import com.gj.doctor.R;

import java.util.ArrayList;

public class ZheErNewPager extends BaseViewPager {
    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    public ZheErNewPager(BaseActivity ac) {
        super(ac);
    }

    @Override
    protected View onViewCreated() {
        final View root = View.inflate(baseActivity, R.layout.zheer_new_pager, null);
        ButterKnife.bind(this, root);
        initViewPager();
        return root;
    }

    private void initViewPager() {

        viewPagerAdapter = new ViewPagerAdapter(createPages());
        viewPager.setAdapter(viewPagerAdapter);
        viewPagerIndicator.setupWithViewPager(viewPager);
        setupTabs(viewPagerIndicator);
    }

    /**
     * Order matches getTabTitles: tab 0 (住院患者) holds ZheerInhosPager with 1, tab 1 (出院患者) holds it
     * with 0, and tab 2 (门诊患者) holds ZheErPager.
     */
    private ArrayList<BaseViewPager> createPages() {
        ArrayList<BaseViewPager> baseViewPagers = new ArrayList<>();
        baseViewPagers.add(new ZheerInhosPager(baseActivity, 1));
        baseViewPagers.add(new ZheerInhosPager(baseActivity, 0));
        baseViewPagers.add(new ZheErPager(baseActivity));
        return baseViewPagers;
    }

    TabListenr tabListener;

    private void setupTabs(TabLayout tabLayout) {
        // getTabAt reads the tabs made by setupWithViewPager, so the title count must not exceed
        // the page count; both are three here.
        for (int i = 0; i < getTabTitles().size(); i++) {
            tabLayout.newTab();
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_red_item);
            TextView tabNameTv = (TextView) tabAt.getCustomView().findViewById(R.id.tab_text_tv);
            tabNameTv.setText(getTabTitles().get(i));
        }
        tabListener = new TabListenr();
        tabLayout.setOnTabSelectedListener(tabListener);
    }

    private ArrayList<String> getTabTitles() {

        ArrayList<String> strings = new ArrayList<>();
        strings.add("住院患者");
        strings.add("出院患者");
        strings.add("门诊患者");

        return strings;
    }

    class TabListenr implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selection is shown by toggling selected on the tab's own text view, which the custom
            // view set in setupTabs supplies.
            TextView tabNameTv = (TextView) tab.getCustomView().findViewById(R.id.tab_text_tv);
            tabNameTv.setSelected(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView tabNameTv = (TextView) tab.getCustomView().findViewById(R.id.tab_text_tv);
            tabNameTv.setSelected(false);
        }

        /**
         * Reselecting a tab changes nothing.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
