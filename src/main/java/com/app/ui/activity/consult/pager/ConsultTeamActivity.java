/*
 * Screen with two modes, chosen by the "arg0" extra. In the default mode it shows four tabs of
 * team consultations with badges, and refreshes pages and badge counts when EventBus events
 * arrive. With "2" it instead shows one article in a WebView, fetched through InforSingleManager.
 * Server replies from the managers come back through OnBack, which is switched on each manager's
 * request code. The tab titles, the pager pages and the badge array all share the indices 0 to 3,
 * so they must be kept in step.
 */
package com.app.ui.activity.consult.pager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.consult.ConsultPicCountManager;
import com.app.net.manager.doc.InforSingleManager;
import com.app.net.manager.doc.MyTeamManager;
import com.app.net.res.consult.ConsultInfoNoHandleCountModel;
import com.app.net.res.other.SysInformation;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.doc.PushSettingActivity;
import com.app.ui.activity.team.TeamCardActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.dialog.DialogCallPhone;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.ConsultPicDetailEvent;
import com.app.ui.event.MsgCanterEvent;
import com.app.ui.manager.RedPointManager;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.consult.ConsultTeamPager;
import com.app.ui.pager.main.MainHomePager;
import com.app.ui.popup.TeamPopWindow;
import com.app.ui.view.TabTextView;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.time.DateUtile;
import com.jauker.widget.BadgeView;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队咨询activity
 */
public class ConsultTeamActivity extends NormalActionBar {

    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.open_team_tv)
    TextView openTeamTv;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.open_rt)
    RelativeLayout openRt;
    @BindView(R.id.news_title_tv)
    TextView newsTitleTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.title_lt)
    LinearLayout titleLt;
    /**
     * There is one badge per tab, indexed like getTitles and getViews, so adding a tab requires
     * enlarging this array.
     */
    BadgeView[] badgeViews = new BadgeView[4];
    private ViewPagerAdapter adapter;
    private ConsultPicCountManager countManager;
    private TeamPopWindow teamPopWindow;
    private DialogCallPhone dialogCallPhone;
    private String teamStuaue;
    MyTeamManager myTeamManager;
    InforSingleManager inforSingleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_consult);
        ButterKnife.bind(this);

        // The value "2" selects the article mode; any other value, including a missing extra,
        // selects the tab mode.
        teamStuaue = getStringExtra("arg0");

        setBarBack();
        setBarTvText(1, "团队咨询");
        setBarTvText(2, "推送设置");
        setBarColor();


        // In article mode the tab UI is hidden and the right bar text is cleared, so there is no
        // push-settings entry. The early return leaves the adapter, the count manager and the
        // EventBus registration unset.
        if (!TextUtils.isEmpty(teamStuaue) && teamStuaue.equals("2")) {
            openRt.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
            setBarTvText(2, "");
            //初始化信息模块
            inforSingleManager = new InforSingleManager(this);
            inforSingleManager.setTypeName("团队医生文章");
            // The reply arrives in OnBack under InforSingleManager.REQUEST_CODE and is rendered by
            // initWv.
            inforSingleManager.sendRequest();
            return;
        }

        // In the default mode the article panel is hidden and the tabbed content is shown.
        openRt.setVisibility(View.GONE);
        contentLl.setVisibility(View.VISIBLE);

        // The pager must be attached first, because setupWithViewPager creates the tabs that
        // setTadIcon decorates.
        initViewPager();
        setTadIcon(viewPagerIndicator);

        myTeamManager = new MyTeamManager(this);
        // Fetches the unread counts that feed the tab badges through OnBack.
        doRequest();
        // Registering last means events are only delivered once the adapter the handlers index
        // into exists.
        EventBus.getDefault().register(this);
    }

    //处理跳转浏览器
    class webViewClient extends WebViewClient {
        /**
         * Returning true keeps the click inside this WebView, which loads the new URL itself,
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            //返回值是true的时候浏览器不会调用
            return true;
        }
    }

    @Override
    protected void option() {
        super.option();
        ActivityUtile.startActivity(PushSettingActivity.class);
    }

    @Override
    protected void doRequest() {
        // The manager is created once and reused, so repeated refreshes reuse the same request
        // object.
        if (countManager == null) {
            countManager = new ConsultPicCountManager(this);
        }
        countManager.refresh();
    }


    private void setTadIcon(TabLayout tabLayout) {
        // Each tab already exists from setupWithViewPager; this loop only replaces its view with a
        // TabTextView and pins a badge to that view's top-right corner.
        for (int i = 0; i < getTitles().size(); i++) {
            tabLayout.newTab();
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TabTextView item = new TabTextView(this);
            item.setGravity(Gravity.CENTER);
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            item.setText(getTitles().get(i));
            // The colour state list lets the text colour follow the tab's selected state.
            item.setTextColor(getResources().getColorStateList(R.color.tabtextselect));

            tab.setCustomView(item);

            //设置红点
            badgeViews[i] = RedPointManager.createBadge(Gravity.TOP | Gravity.RIGHT,
                    tabLayout.getTabAt(i).getCustomView(), new int[]{0, 3, 0, 0});

        }
        // Moving to page 1 and back leaves the first tab selected and shown after the custom views
        // are set.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
    }


    /**
     * Title order must match getViews, so index i labels ConsultTeamPager type i.
     */
    private ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("新咨询");
        titles.add("我参与的");
        titles.add("未参与的");
        titles.add("已取消");

        return titles;
    }


    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setupWithViewPager(viewPager);

    }

    /**
     * Each page is the same pager class, told by its index which consultation list to show: 0 new,
     * 1 joined, 2 not joined, 3 cancelled.
     */
    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> views = new ArrayList<>();
        views.add(new ConsultTeamPager(this, 0));
        views.add(new ConsultTeamPager(this, 1));
        views.add(new ConsultTeamPager(this, 2));
        views.add(new ConsultTeamPager(this, 3));
        return views;
    }


    /**
     * 设置每一项的红点显示
     *
     * @param position
     * @param redPointCount
     */
    public void setTabRedPointShow(int position, int redPointCount) {
        // Tab 2 shows only a dot, visible when the count is above zero, while the other tabs show
        // the number. The position must lie within 0 to 3 or the badge lookup fails.
        if (position != 2) {
            RedPointManager.updateBadge(redPointCount, badgeViews[position]);
        } else {
            RedPointManager.setDotVisible(badgeViews[position], redPointCount > 0);
        }
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {
            case ConsultPicCountManager.picCountCode:
                // After the badges are updated, MainHomePager is told through a code-1 event that
                // counts changed, so it can refresh its own indicators.
                setTabCount((ConsultInfoNoHandleCountModel) object);

                MsgCanterEvent msgCanterEvent = new MsgCanterEvent();
                msgCanterEvent.code = 1;
                msgCanterEvent.targetClass = MainHomePager.class;
                EventBus.getDefault().post(msgCanterEvent);
                break;

            case MyTeamManager.REQUEST_CODE://判断是否是一个团队
                List list = (List) object;
                // Two or more teams show a chooser popup anchored to the content area; exactly one
                // opens that team's card directly; a null or empty list does nothing.
                if (list != null && list.size() >= 2) {
                    // The popup is built once and only its data is replaced on later replies.
                    if (teamPopWindow == null)
                        teamPopWindow = new TeamPopWindow(LayoutInflater.from(this).inflate(R.layout.team_pop_layout, null));
                    teamPopWindow.setData(list);
                    teamPopWindow.showAtLocationDimmed(this, contentLl, Gravity.START);

                } else if (list != null && list.size() == 1) {
                    ActivityUtile.startActivityWithSerializable(TeamCardActivity.class,
                            (Serializable) list.get(0));
                }
                break;
            case InforSingleManager.REQUEST_CODE:
                SysInformation info = (SysInformation) object;
                initWv(info);
                break;
        }

        // Whatever the reply, the progress dialog is closed and the base class still sees the
        // callback.
        dialogDismiss();
        super.OnBack(what, object, msg, other);
    }

    private void initWv(SysInformation info) {
        if (info==null){
            return;
        }
        // The content is URL-decoded as UTF-8, so "%3Cp%3E" becomes "<p>" and "+" becomes a space.
        // If decoding throws, the raw text is used unchanged.
        String content = null;
        try {
            content = URLDecoder.decode(info.content,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            content=info.content;
        }
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);
        wv.setWebViewClient(new webViewClient());
        // Only the exact, case-sensitive value "NEWS" renders the content as inline HTML with a
        // visible title and date. Any other type treats the decoded content as a URL to load.
        if (info.newsType.equals("NEWS")){
            //网页中的图片的宽度
            String mycss = "<style>img{border:0;width:100%;}</style>";
            // A null base URL means relative links in the HTML have no base to resolve against.
            wv.loadDataWithBaseURL(null,mycss+content,"text/html","utf-8",null);

            titleLt.setVisibility(View.VISIBLE);
            newsTitleTv.setText(info.title);
            dateTv.setText(DateUtile.formatDate(info.createTime,DateUtile.DATE_FORMAT_PATTERN));

        }else{
            titleLt.setVisibility(View.GONE);
            wv.loadUrl(content);
        }
    }

    private void setTabCount(ConsultInfoNoHandleCountModel countModel) {
        //新咨询
        if (countModel.noHandleNewTeamPicConsultCount >= 0) {
            setTabRedPointShow(0, countModel.noHandleNewTeamPicConsultCount);
        }

        //我参与的
        if (countModel.myJoinNoReadTeamPicConsultCount >= 0) {
            setTabRedPointShow(1, countModel.myJoinNoReadTeamPicConsultCount);
        }

        //未参与的
        if (countModel.noJoinNoReadTeamPicConsultCount >= 0) {
            setTabRedPointShow(2, countModel.noJoinNoReadTeamPicConsultCount);
        }

        //已取消
        if (countModel.cancelTeamPicConsultCount >= 0) {
            setTabRedPointShow(3, countModel.cancelTeamPicConsultCount);
        }
    }

    @Override
    @OnClick({R.id.open_team_tv})
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            //点击开通团队
            case R.id.open_team_tv:
                // The call dialog is created on the first tap and reused afterwards.
                if (dialogCallPhone == null) {
                    dialogCallPhone = new DialogCallPhone(this);
                }
                dialogCallPhone.show();
                break;
        }
    }

    /**
     * 根据情况刷新列表和红点
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPagerEvent event) {
        // Only events addressed to this class by name are handled; other screens share this event
        // type.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        switch (event.code) {
            // Code 10 reloads the new-consultation page, jumps to it and refreshes the badge
            // counts.
            case 10:
                adapter.basePagers.get(0).doRequest();
                viewPager.setCurrentItem(0);
                doRequest();
                break;
            // Code 11 reloads every page except new consultations, then refreshes the counts.
            case 11:
                adapter.basePagers.get(1).doRequest();
                adapter.basePagers.get(2).doRequest();
                adapter.basePagers.get(3).doRequest();
                doRequest();
                break;
            default:
                break;
        }
    }

    /**
     * 处理后刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultPicDetailEvent event) {
        // Code 1 reloads the joined and not-joined pages and the counts. This event type is not
        // filtered by class name.
        if (event.code == 1) {
            adapter.basePagers.get(1).doRequest();
            adapter.basePagers.get(2).doRequest();

            doRequest();
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is still null after an article-mode start, hence the check before releasing
        // the pages.
        if (adapter != null) {
            adapter.destroyPages();
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

}
