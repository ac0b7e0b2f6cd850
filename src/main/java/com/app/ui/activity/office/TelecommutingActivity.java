/*
 * Shows the remote office screen: a tab strip over a pager, plus buttons that open patient screens
 * or show a toast that the feature is not open yet. The first page is always the follow list; any
 * later pages come from the doctor's practicing-hospital record. initViewPager builds the pages
 * with getViews and labels the tabs with getTitles, which read the same record. setTadIcon gives
 * tab i title i, so the two lists are expected to line up. onPageSelected stores the search mode
 * that fits the current page, and the search button passes it to SearchPatAllActivity.
 */
package com.app.ui.activity.office;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.pat.GroupSendPagerActivity;
import com.app.ui.activity.pat.PatListActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.pat.ChangXingPager;
import com.app.ui.pager.pat.PatsListPager;
import com.app.ui.pager.pat.ZheErNewPager;
import com.app.ui.pager.pat.ZheErPager;
import com.app.ui.view.TabTextView;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

import java.util.ArrayList;

/**
 * 远程办公
 */

public class TelecommutingActivity extends NormalActionBar implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tele_register_tv)
    TextView teleRegisterTv;
    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;

    private ViewPagerAdapter adapter;

    /**
     * Starts at ATTEN_MINE to match page 0, the follow list, until a page change is reported.
     */
    String searchType = SearchPatAllActivity.ATTEN_MINE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telecommuting);
        setBarBack();
        setBarColor();
        setBarTvText(1, "远程办公");
        // Binding must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // setupWithViewPager creates the tabs from the adapter, so setTadIcon must run after it to
        // find a tab at each index.
        viewPagerIndicator.setupWithViewPager(viewPager);
        setTadIcon(viewPagerIndicator);
    }

    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> baseViewPagers = new ArrayList<>();
        // The follow-list page is always at index 0, in front of any hospital pages.
        baseViewPagers.add(new PatsListPager(this, 0));
        SysDoc doc = baseApplication.getSysDoc();
        // With no practicing-hospital record, the pager holds only the follow-list page.
        if (doc.practicingHosVo == null)
            return baseViewPagers;
        baseViewPagers.addAll(doc.practicingHosVo.getHosPagers(this));
        return baseViewPagers;
    }

    private ArrayList<String> getTitles() {
        ArrayList<String> strs = new ArrayList<>();
        SysDoc doc = baseApplication.getSysDoc();
        // This title goes first, matching the follow-list page at index 0.
        strs.add("关注我的");
        if (doc.practicingHosVo == null)
            return strs;
        strs.addAll(doc.practicingHosVo.getHosTitle());
        return strs;
    }

    private void setTadIcon(TabLayout tabLayout) {
        // Loops once per title and rebuilds the title list on each pass. Each tab's default label
        // is replaced by a centered TabTextView whose color follows the selection-state list.
        for (int i = 0; i < getTitles().size(); i++) {
            tabLayout.newTab();
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TabTextView tabTextView = new TabTextView(this);
            tabTextView.setGravity(Gravity.CENTER);
            tabTextView.setText(getTitles().get(i));
            tabTextView.setTextColor(getResources().getColorStateList(R.color.tabtextselect1));
            tab.setCustomView(tabTextView);

        }
    }

    @OnClick({R.id.tele_register_tv,
            R.id.search_pat_ll,
            R.id.meeting_tv, R.id.referrals_tv, R.id.check_bill_tv,
            R.id.prescribe_tv, R.id.hos_bill_tv, R.id.tele_msg_tv,
            R.id.tele_plus_tv
    })
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tele_register_tv:
                // Several buttons only show the not-open toast and start nothing.
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.tele_plus_tv://添加患者
                ActivityUtile.startActivity(PatListActivity.class, "1");
                break;
            case R.id.meeting_tv://会议
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.referrals_tv://转诊
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.search_pat_ll://搜索患者
                // Opens the search in the mode that matches the page now shown.
                ActivityUtile.startActivity(SearchPatAllActivity.class, searchType);
                break;
            case R.id.prescribe_tv://开处方
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.check_bill_tv://管理查单
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.hos_bill_tv://院内开单
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.tele_msg_tv://患者集体发布
                // Opens the group-send screen with no extra.
                ActivityUtile.startActivity(GroupSendPagerActivity.class);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page at this position, in the order getViews built them.
        BaseViewPager baseViewPager = adapter.basePagers.get(position);
        // Any page that is neither a ZheEr page (ZheErPager, ZheErNewPager) nor a ChangXingPager
        // searches the follow list.
        searchType = SearchPatAllActivity.ATTEN_MINE;
        // For example, selecting a ZheErNewPager sets ZHE_ER, and moving back to page 0 resets it
        // to ATTEN_MINE.
        if (baseViewPager instanceof ZheErPager || baseViewPager instanceof ZheErNewPager)
            searchType = SearchPatAllActivity.ZHE_ER;
        if (baseViewPager instanceof ChangXingPager)
            searchType = SearchPatAllActivity.CHANG_XING;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
