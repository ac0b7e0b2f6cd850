/*
 * Runs the remote consultation screen: two pages, one for consultations the doctor started and one
 * for those received, in a tab pager. A right-hand bar action opens the group apply screen. Bus
 * events for this class refresh one or both pages by code, and a new intent reloads and shows the
 * first page. The activity registers on EventBus after the pager exists and unregisters in
 * onDestroy.
 */
package com.app.ui.activity.consult.pager;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.event.ConsultRemotePagerEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.consult.ConsultRemotePager1;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.other.ActivityUtile;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultRemoteActivity extends NormalActionBar  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_consult);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1,"远程会诊");
        setBarTvText(2,"申请会诊");
        setBarColor();
        initViewPager();
        // Registered after initViewPager, because the handlers read adapter.listPager.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void option(){
        // Replaces the base option handling without calling super; the action only opens the
        // application screen.
        ActivityUtile.startActivity(ConsultGroupApplyActivity.class);
    }
    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;

    private ViewPagerStringAdapter adapter;
    private void initViewPager(){
        adapter=new ViewPagerStringAdapter(getViews(),getTitles());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
    }
    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> viewlist = new ArrayList<>();
        // The event codes and onNewIntent address pages by these positions: 0 for the type 0 page
        // and 1 for the type 1 page.
        viewlist.add(new ConsultRemotePager1(this,0));//我发起的
        viewlist.add(new ConsultRemotePager1(this,1));//我收到的
        return viewlist;
    }

    private ArrayList<String> getTitles() {
        ArrayList<String> viewlist = new ArrayList<>();
        viewlist.add("我发起的");
        viewlist.add("我收到的");
        return viewlist;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultRemotePagerEvent event){
        if (!event.matchesName(getClass().getName())){
            return;
        }
        // Codes 1 and 5 reload page 0, codes 2 and 3 reload page 1, and code 4 reloads both. Any
        // other code is ignored, and no code switches tab.
        switch (event.code){
            case 1:
            case 5:
                adapter.listPager.get(0).doRequest();
                break;
            case 2:
            case 3:
                adapter.listPager.get(1).doRequest();
                break;
            case 4:
                adapter.listPager.get(0).doRequest();
                adapter.listPager.get(1).doRequest();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads page 0 before selecting it, so a new intent always lands on a freshly requested
        // first list.
        adapter.listPager.get(0).doRequest();
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
