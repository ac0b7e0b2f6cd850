package com.app.ui.adapter;

import com.app.ui.pager.BaseViewPager;

import java.util.ArrayList;

/**
 * Pager adapter whose pages carry titles, for a TabLayout set up with the pager. titles[i] is the
 * title of listPager[i].
 */
public class ViewPagerStringAdapter extends ViewPagerAdapter {

    /**
     * The pages in display order (the same list as basePagers). Callers reach a page through this
     * list to reload it.
     */
    public ArrayList<BaseViewPager> listPager;
    private ArrayList<String> titles;

    public ViewPagerStringAdapter(ArrayList<BaseViewPager> listPager, ArrayList<String> titles) {
        super(listPager);
        this.listPager = listPager;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
