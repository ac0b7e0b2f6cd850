package com.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.pager.BaseViewPager;

import java.util.ArrayList;

/**
 * Pager adapter whose pages carry titles, for a TabLayout set up with the pager. titles[i] is the
 * title of listPager[i].
 */
public class ViewPagerStringAdapter extends PagerAdapter {

    /**
     * The pages in display order. Callers reach a page through this list to reload it.
     */
    public ArrayList<BaseViewPager> listPager;
    private ArrayList<String> titles;

    public ViewPagerStringAdapter(ArrayList<BaseViewPager> listPager, ArrayList<String> titles) {
        this.listPager = listPager;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return listPager.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = listPager.get(position).getView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
