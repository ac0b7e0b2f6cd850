package com.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.pager.BaseViewPager;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of BaseViewPager pages; each page shows the view its pager
 * builds once in getView().
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * The pages in display order. Callers reach a page through this list to reload it.
     */
    public ArrayList<BaseViewPager> basePagers;

    public ViewPagerAdapter(ArrayList<BaseViewPager> basePagers) {
        this.basePagers = basePagers;
    }

    @Override
    public int getCount() {
        return basePagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = basePagers.get(position).getView();
        // A page view is built once and reused, so it may still sit in the container.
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

    /**
     * Releases every page, for the screen that holds them when it is destroyed (pages may listen
     * to events).
     */
    public void destroyPages() {
        for (BaseViewPager pager : basePagers)
            pager.onDestroy();
    }
}
