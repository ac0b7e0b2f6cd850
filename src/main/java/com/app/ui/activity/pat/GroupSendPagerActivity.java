/*
 * Hosts two pagers in a ViewPager: one for selecting patients by group at index 0, and a full
 * patient list at index 1. The bar's option button flips between them. On each page change, the
 * bar's right text is updated and the selection made on the page being left is copied to the page
 * being shown, so the choice carries across.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.pat.PatsListPager;
import com.app.ui.pager.pat.SelectGroupPatPager;
import com.app.ui.view.ViewPagerNotSlide;

import java.util.ArrayList;

public class GroupSendPagerActivity extends NormalActionBar implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_send_pager);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        setBarBack();
        setBarColor();
        initViewPager();
        setGroupSendBar(viewPager);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * The bar's right text switches between the pages (onPageSelected): by group (0) and all
     * patients (1).
     */
    protected void setGroupSendBar(final ViewPagerNotSlide pager) {
        setBarTvText(1, "群发");
        setBarTvText(2, "全部患者");
    }

    @Override
    protected void option() {
        // This toggles between the two pages: 0 goes to 1, and any other index goes to 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? 1 : 0);
    }

    //创建view集合
    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> pagers = new ArrayList<>();
        // The list order fixes the page indexes that onPageSelected relies on for its casts.
        pagers.add(new SelectGroupPatPager(this));
        pagers.add(new PatsListPager(this, 1));
        return pagers;
    }

    //初始化ViewPager
    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setBarTvText(2, position == 0 ? "全部患者" : "按分组");
       // The casts rely on basePagers keeping the order from getViews: the group pager first, then
       // the full list.
       SelectGroupPatPager sendPager = (SelectGroupPatPager) adapter.basePagers.get(0);
       PatsListPager allPager = (PatsListPager) adapter.basePagers.get(1);
        switch (position){
            case 0:
                // Arriving at the group page copies the selection from the full list into it;
                // arriving at the full list copies it back the other way.
                sendPager.setSelectedPats(allPager.getSelectPats());
                break;
            case 1:
                allPager.selectPats(sendPager.getSelectedPats());
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
