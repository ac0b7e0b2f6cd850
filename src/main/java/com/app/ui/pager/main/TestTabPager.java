/*
 * Builds a tabbed page. onViewCreated inflates a layout holding a TabLayout and a ViewPager. It
 * fills the ViewPager through ViewPagerStringAdapter with three TestPager pages and three titles,
 * paired by index. Finally it links the tabs to that ViewPager.
 */
package com.app.ui.pager.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

import java.util.ArrayList;

public class TestTabPager extends BaseViewPager{

    private ViewPager viewPager;
    public TestTabPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.test_three_tab,null);
        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.view_pager_indicator);
      viewPager= (ViewPager) view.findViewById(R.id.view_pager);
        ViewPagerStringAdapter adapter = new ViewPagerStringAdapter(createPagers(),createTitles());
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the TabLayout builds its tabs from an adapter that is
        // already attached.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Creates fresh pager instances on each call; the three pages line up by position with the
     * three titles from createTitles.
     */
    private ArrayList<BaseViewPager> createPagers() {
        ArrayList<BaseViewPager> pagers = new ArrayList<>();
        pagers.add(new TestPager(baseActivity));
        pagers.add(new TestPager(baseActivity));
        pagers.add(new TestPager(baseActivity));
        return pagers;
    }

    private ArrayList<String> createTitles(){
        ArrayList<String> strings = new ArrayList<>();
        strings.add("未解答");
        strings.add("已解答");
        strings.add("已逾期");
        return strings;
    }
}
