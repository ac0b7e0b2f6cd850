/*
 * Video-consultation screen with three tabbed lists: pending, in progress and finished. EventBus
 * events tell it which lists to reload and which tab to show. A warning bar and the right bar
 * button follow whether video consultation is enabled on the doctor record held by the
 * application. That state is read when the screen is created and again on every UserSettingEvent
 * addressed to it. Both the warning bar and the right button lead to DocSettingActivity.
 */
package com.app.ui.activity.consult.pager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.doc.DocSettingActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.UserSettingEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.consult.ConsultVideoPager;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.other.ActivityUtile;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultVideoActivity extends NormalActionBar {

    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;
    @BindView(R.id.open_warn_lt)
    LinearLayout openWarnLt;
    private ViewPagerStringAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_consult);
        ButterKnife.bind(this);

        setBarBack();
        setBarTvText(1, "视频咨询");
        setBarColor();

        initViewPager();

        // This must run after ButterKnife.bind, because it sets the visibility of the bound
        // warning bar.
        showConsultBar();

        // Registration comes after initViewPager, so the event handlers can always index into the
        // adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void option() {
        super.option();
        ActivityUtile.startActivity(DocSettingActivity.class);
    }

    /**
     * When video consultation is on, the warning is hidden and the right button reads "业务设置". When
     * it is off, the warning is shown and the right button text is cleared.
     */
    public void showConsultBar(){
        //判断是否开启了视频咨询
        SysDoc sysDoc = baseApplication.getSysDoc();
        openWarnLt.setVisibility(sysDoc.getIsOpenVideo()?View.GONE:View.VISIBLE);
        setBarTvText(2, sysDoc.getIsOpenVideo()?"业务设置":"");
    }

    private void initViewPager(){
        adapter=new ViewPagerStringAdapter(getViews(),getTitles());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
    }

    /**
     * Page index i is the type given to ConsultVideoPager and must line up with title i in
     * getTitles.
     */
    private ArrayList<BaseViewPager> getViews(){
        ArrayList<BaseViewPager> views=new ArrayList<>();
        views.add(new ConsultVideoPager(this, 0));
        views.add(new ConsultVideoPager(this, 1));
        views.add(new ConsultVideoPager(this, 2));
        return views;
    }

    private ArrayList<String> getTitles(){
        ArrayList<String> titles=new ArrayList<>();
        titles.add("待处理");
        titles.add("进行中");
        titles.add("已结束");

        return titles;
    }

    /**
     * 咨询修改状态
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPagerEvent event){
        // Events meant for other screens that use ConsultPagerEvent are ignored.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        // Each code reloads only the lists a status change affects. Codes 1, 2 and 9 also move to
        // the tab where the consultation now belongs, and codes not listed do nothing.
        switch (event.code){
            case 7:
                //刷新 待处理
                adapter.listPager.get(0).doRequest();
                break;

            case 8:
                //刷新 进行中
                adapter.listPager.get(1).doRequest();
                break;

            case 1:
                //刷新全部，切到 已结束
                adapter.listPager.get(0).doRequest();
                adapter.listPager.get(1).doRequest();
                adapter.listPager.get(2).doRequest();
                viewPager.setCurrentItem(2);
                break;

            case 2:
                //刷新 待处理、进行中
                adapter.listPager.get(0).doRequest();
                adapter.listPager.get(1).doRequest();
                viewPager.setCurrentItem(1);
                break;

            case 9:
                //刷新 进行中、已结束
                adapter.listPager.get(1).doRequest();
                adapter.listPager.get(2).doRequest();
                viewPager.setCurrentItem(2);
                break;

        }

    }

    /**
     * 设置更新后，改变
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(UserSettingEvent event){
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        // Re-reads the doctor record so the warning bar and right button follow the updated
        // setting.
        showConsultBar();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.open_warn_lt})
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            //点击业务开通界面
            case R.id.open_warn_lt:
                ActivityUtile.startActivity(DocSettingActivity.class);
                break;
        }
    }
}
