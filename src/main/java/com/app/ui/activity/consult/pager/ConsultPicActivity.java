/*
 * Runs the picture consultation screen: three pages in a tab pager, a red-dot badge on each tab, a
 * strip asking the doctor to open the service, and a notice dialog. onCreate builds the pager,
 * replaces each tab with a custom text view that carries a badge, applies the launch intent and
 * starts the unhandled-count request. Only then does it register on EventBus, because the handlers
 * use the adapter and the pager. Count results arrive in OnBack and fill badgeViews by tab
 * position, and bus events from the pages refresh chosen pages, switch tabs and request new
 * counts. The open flag from the application's SysDoc decides the strip, the bar text and the
 * dialog.
 */
package com.app.ui.activity.consult.pager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.consult.ConsultPicCountManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.ConsultInfoNoHandleCountModel;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.doc.DocSettingActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.dialog.PicWarnDialog;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.ConsultPicDetailEvent;
import com.app.ui.event.MsgCanterEvent;
import com.app.ui.event.UserSettingEvent;
import com.app.ui.manager.RedPointManager;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.consult.ConsultPicPager1;
import com.app.ui.pager.main.MainHomePager;
import com.app.ui.view.TabTextView;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DataSave;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:图文咨询
 */

public class ConsultPicActivity extends NormalActionBar implements PicWarnDialog.TextInputLlistenr {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_consult);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "图文咨询");
        setBarColor();
        showConsultBar();
        initViewPager();
        setTadIcon(indicator);
        // Sends the launch intent down the same path as later intents, after the pager exists so
        // that a page switch can take effect.
        onNewIntent(getIntent());
        doRequest();
        showWarnDialog();
        // Registered last, because the handlers touch adapter, viewPager and badgeViews, which
        // exist only after the steps above.
        EventBus.getDefault().register(this);
    }

    private PicWarnDialog picWarnDialog;

    /**
     * 弹出开通提示
     */
    private void showWarnDialog() {
        SysDoc sysDoc = baseApplication.getSysDoc();
        // The dialog shows only when the preference under picConsultKey is empty and the doctor
        // has the service open. It is built once and reused on later calls.
        if (TextUtils.isEmpty(DataSave.getPreference(DataSave.picConsultKey)) && sysDoc.getIsOpenPic()) {
            if (picWarnDialog == null) {
                picWarnDialog = new PicWarnDialog(this, R.style.TextDialog);
                String title = (String) getResources().getText(R.string.pic_warn_content);
                String content = (String) getResources().getText(R.string.pic_warn_content1);
                // Title and content are joined, and both spans cover only the content part, from
                // title.length() to the end. For example, a 10-character title and 20-character
                // content give a span of 10 to 30, drawn grey at 30 px, while the title keeps the
                // default style.
                SpannableString ss = new SpannableString(title + content);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), title.length(), (title + content).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(30), title.length(), (title + content).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                picWarnDialog.setContent("提示", ss);
                picWarnDialog.setListener(this);
            }
            picWarnDialog.showWithWidthRatio(0);
        }
        // Whenever the service is open, this stores true under the same key the first check reads,
        // whether or not the dialog was just shown.
        if (sysDoc.getIsOpenPic()) {
            DataSave.putPreference(DataSave.picConsultKey, true);
        }
    }

    private ConsultPicCountManager countManager;

    @Override
    protected void doRequest() {
        // The manager is created once and reused, and each call only refreshes it. The answer
        // comes back through OnBack with picCountCode.
        if (countManager == null) {
            countManager = new ConsultPicCountManager(this);
        }
        countManager.refresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only an intent that carries a non-empty consultId changes the page; any other intent
        // leaves the current tab as it is.
        if (!TextUtils.isEmpty(intent.getStringExtra("consultId"))) {
            viewPager.setCurrentItem(3);
        }
    }

    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;

    private ArrayList<String> getTitles() {
        ArrayList<String> viewlist = new ArrayList<>();
        viewlist.add("新咨询");
        viewlist.add("进行中");
        viewlist.add("已结束");
        return viewlist;
    }

    /**
     * Page order matches getTitles: position 0 gets type 0, position 1 gets type 1 and position 2
     * gets type 3. The onBack handlers and setTabCount rely on these positions.
     */
    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> viewlist = new ArrayList<>();
        viewlist.add(new ConsultPicPager1(this, 0));
        viewlist.add(new ConsultPicPager1(this, 1));
        viewlist.add(new ConsultPicPager1(this, 3));
        return viewlist;
    }

    private ViewPagerAdapter adapter;

    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
    }

    BadgeView[] badgeViews = new BadgeView[4];

    /**
     * Each tab gets a TabTextView with its title and a selector color, plus a top-right badge. The
     * badge is stored in badgeViews at the tab's index, where setTabRedPointShow later updates it.
     */
    private void setTadIcon(TabLayout indicator) {
        for (int i = 0; i < getTitles().size(); i++) {
            indicator.newTab();
            TabLayout.Tab tab = indicator.getTabAt(i);
            TabTextView textView = new TabTextView(this);
            textView.setText(getTitles().get(i));
            textView.setTextColor(getResources().getColorStateList(R.color.tabtextselect));
            tab.setCustomView(textView);
            badgeViews[i] = RedPointManager.createBadge(Gravity.TOP | Gravity.RIGHT, (TabTextView) indicator.getTabAt(i).getCustomView(), new int[]{0, 0, 0, 0});
        }
        // Moving to page 1 and back ends on page 0 and makes the pager report two page changes, so
        // the tab selection is set again after the custom views were added.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
    }

    /**
     * 设置各tab红点
     *
     * @param pos
     * @param count
     */
    public void setTabRedPointShow(int pos, int count) {
        // pos must be the index of a tab that was given a badge, and count is handed to
        // RedPointManager to update that badge.
        RedPointManager.updateBadge(count, badgeViews[pos]);
    }

    @Override
    public void OnBack(int id, Object obj, String msg, String code) {
        // picCountCode carries the unhandled counts from countManager. Every id, handled here or
        // not, is passed on to super afterwards.
        switch (id) {
            case ConsultPicCountManager.picCountCode:
                ConsultInfoNoHandleCountModel countModel = (ConsultInfoNoHandleCountModel) obj;
                setTabCount(countModel);
                // After the badges change, an event with code 1 aimed at MainHomePager is posted
                // on the bus.
                MsgCanterEvent event = new MsgCanterEvent();
                event.code = 1;
                event.targetClass = MainHomePager.class;
                EventBus.getDefault().post(event);
                break;
        }
        super.OnBack(id, obj, msg, code);
    }

    private void setTabCount(ConsultInfoNoHandleCountModel countModel) {
        // A negative count leaves that tab's badge as it was, and zero or more is shown. New
        // consultations go to tab 0, ongoing ones without a reply to tab 1, and completed ones to
        // tab 2.
        if (countModel.noHandleNewDocPicConsultCount >= 0) {
            setTabRedPointShow(0, countModel.noHandleNewDocPicConsultCount);
        }
        if (countModel.goingNoReplyDocPicConsultCount >= 0) {
            setTabRedPointShow(1, countModel.goingNoReplyDocPicConsultCount);
        }
        if (countModel.completeDocPicConsultCount >= 0) {
            setTabRedPointShow(2, countModel.completeDocPicConsultCount);
        }
    }

    @Override
    protected void option() {
        // The right-hand bar action opens doctor settings after the base handling has run.
        super.option();
        ActivityUtile.startActivity(DocSettingActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPagerEvent event) {
        // Events meant for another screen's class name are dropped.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        // Each code refreshes the pages it affects (0 new, 1 in progress, 2 ended), and some codes
        // also switch tab and request new badge counts. For example, code 3 reloads new and ended,
        // shows ended and recounts. Codes not listed do nothing.
        switch (event.code) {
            case 3:
                adapter.basePagers.get(0).doRequest();
                adapter.basePagers.get(2).doRequest();
                viewPager.setCurrentItem(2);
                doRequest();
                break;
            case 4:
                adapter.basePagers.get(1).doRequest();
                adapter.basePagers.get(2).doRequest();
                viewPager.setCurrentItem(2);
                doRequest();
                break;
            case 5:
                adapter.basePagers.get(0).doRequest();
                adapter.basePagers.get(1).doRequest();
                viewPager.setCurrentItem(1);
                doRequest();
                break;
            case 6:
                adapter.basePagers.get(1).doRequest();
                viewPager.setCurrentItem(1);
                break;
            case 7:
                adapter.basePagers.get(0).doRequest();
                break;
            case 9:
                adapter.basePagers.get(1).doRequest();
                adapter.basePagers.get(2).doRequest();
                break;
            case 11:
                doRequest();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPicDetailEvent event) {
        // Only code 1 from the detail event triggers a new count request.
        if (event.code == 1) {
            doRequest();
        }
    }

    @BindView(R.id.open_warn_lt)
    LinearLayout openWarnLt;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(UserSettingEvent event) {
        // Settings events for other screens are ignored, while a matching one redraws the strip
        // and the bar text from SysDoc.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        showConsultBar();
    }

    /**
     * 显示consult条
     */
    public void showConsultBar() {
        SysDoc sysDoc = baseApplication.getSysDoc();
        // The strip appears only while the service is closed, and the right-hand bar text appears
        // only while it is open.
        openWarnLt.setVisibility(sysDoc.getIsOpenPic()? View.GONE : View.VISIBLE);
        setBarTvText(2, sysDoc.getIsOpenPic()?"咨询设置":"");
    }

    @Override
    @OnClick(R.id.open_warn_lt)
    public void onClick(View view) {
        // super runs first, and the switch then handles the strip, which is the only id bound
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.open_warn_lt:
                ActivityUtile.startActivity(DocSettingActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the registration at the end of onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onComfirm() {

    }
}
