/*
 * Feeds a ViewPager from BaseViewPager objects and keeps three parallel lists: page objects,
 * titles in titls, and icon resource ids. addItem appends to all three together, so index i in
 * each list describes the same page. The setters replace one list at a time, so callers must keep
 * the lists the same length themselves. The page count comes from listPager only. Each page's view
 * is added to the container on instantiate and removed on destroy.
 */
package com.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.pager.BaseViewPager;

import java.util.ArrayList;

/**
 * 滚动选择器适配器 支持页签带文字和icon
 */
public class ViewPagerStringIconAdapter extends PagerAdapter {

    private ArrayList<BaseViewPager> listPager = new ArrayList<>();
    private ArrayList<String> titls = new ArrayList<>();
    private ArrayList<Integer> icons = new ArrayList<>();

    public ViewPagerStringIconAdapter() {}

    public ViewPagerStringIconAdapter(ArrayList<BaseViewPager> listPager, ArrayList<String> titls, ArrayList<Integer> icons) {
        this.listPager = listPager;
        this.titls = titls;
        this.icons = icons;
    }

    public ArrayList<BaseViewPager> getListPager() {
        return listPager;
    }

    public void setListPager(ArrayList<BaseViewPager> listPager) {
        this.listPager = listPager;
    }

    public ArrayList<Integer> getIcons() {
        return icons;
    }

    public void setIcons(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    public ArrayList<String> getTitls() {
        return titls;
    }

    public void setTitls(ArrayList<String> titls) {
        this.titls = titls;
    }

    @Override public int getCount() {
        return listPager.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is fetched again from listPager, so the page at this position must still be the
        // one whose view was added.
        container.removeView(listPager.get(position).getView());
    }

    @Override public View instantiateItem(ViewGroup container, int position) {
        View view = listPager.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override public CharSequence getPageTitle(int position) {
        // titls needs an entry for every page index, or ArrayList.get throws.
        return titls.get(position);
    }

    public void addItem(BaseViewPager baseViewPager, String title, int resId) {
        this.listPager.add(baseViewPager);
        this.titls.add(title);
        this.icons.add(resId);
    }

    /**
     * 获取全部滚动对象
     */
    public ArrayList<BaseViewPager> getViewPager() {
        // Replaces a null list, which the constructor or setListPager could have stored, with an
        // empty one before returning it.
        if (listPager == null) {
            listPager = new ArrayList<BaseViewPager>();
        }
        return listPager;
    }
}
