/*
 * Shows the user's articles in a pager of one or two ArticleListPager pages, chosen by an integer
 * mode read from the launch intent. Mode 0 adds a second page and shows the tab strip; any other
 * mode shows a single page with the tabs hidden. The add-article button opens a two-entry popup
 * whose choice starts either the editor or the web-import screen. While alive, the activity
 * listens on EventBus for ArticleEvents aimed at it and reloads its pages according to each
 * event's code.
 */
package com.app.ui.activity.article;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.event.ArticleEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.article.ArticleListPager;
import com.app.ui.popup.AddArticleItem;
import com.app.ui.popup.BankSelectPopupWindow;
import com.app.ui.popup.BasePopItem;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.other.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticlePagerActivity extends NormalActionBar implements BankSelectPopupWindow.OnPopupSelectListener {

    @BindView(R.id.view_pager_indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;
    @BindView(R.id.content_lt)
    LinearLayout contentLt;
    private ViewPagerAdapter adapter;
    /**
     * Holds the custom tab labels in page order so setTabText can change one later; two slots
     * cover the most pages getViews builds.
     */
    TextView[] tabTvs = new TextView[2];
    BankSelectPopupWindow bankSelectPopupWindow;
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artilce_pager);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "我的文章");
        setBarColor();
        showLineView();
        // The extra must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. It is read before initViewPager because both the page list and
        // the tab visibility depend on it.
        type = Integer.valueOf(getStringExtra("arg0"));
        initViewPager();
        // This runs after setupWithViewPager, which creates one tab per adapter page, so getTabAt
        // finds a tab for each title.
        setTadIcon(indicator);
        // Subscribes onBack; onDestroy unregisters, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    private void initViewPager() {
        adapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(adapter);
        indicator.setupWithViewPager(viewPager);
        indicator.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    private ArrayList<BaseViewPager> getViews() {
        ArrayList<BaseViewPager> viewPagers = new ArrayList<BaseViewPager>();
        // Page order matches getTitles: index 0 gets the first title, and index 1, built only in
        // mode 0, gets the second.
        viewPagers.add(new ArticleListPager(this,1,type));
        if (type == 0) {
            viewPagers.add(new ArticleListPager(this,2,type));
        }
        return viewPagers;
    }

    private void setTadIcon(final TabLayout indicator) {
        for (int i = 0; i < getTitles().size(); i++) {
            indicator.newTab();
            TabLayout.Tab tab = indicator.getTabAt(i);
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(getTitles().get(i));
            textView.setTextColor(getResources().getColorStateList(R.color.tabtextselect1));
            tab.setCustomView(textView);
            tabTvs[i] = textView;
        }
    }

    private ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("已发布");
        if (type == 0)
            titles.add("草稿箱(0)");
        return titles;
    }

    public void setTabText(int type, String text) {
        // Here type is a tab index that shadows the mode field: 0 for the first tab, 1 for the
        // second.
        TextView textView = tabTvs[type];
        textView.setText(text);
    }

    @Override
    @OnClick(R.id.add_article_tv)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_article_tv:
                List<BasePopItem> bpis = new ArrayList<BasePopItem>();
                AddArticleItem abi = new AddArticleItem();
                abi.content = "写文章";
                bpis.add(abi);
                abi = new AddArticleItem();
                abi.content = "导入网页";
                bpis.add(abi);
                // The popup is built once and reused, so the item list built above only matters on
                // the first click.
                if (bankSelectPopupWindow == null) {
                    bankSelectPopupWindow = new BankSelectPopupWindow(this, bpis);
                    bankSelectPopupWindow.setSelectListener(this);
                }
                // The popup is anchored to contentLt and shown at the bottom with no offset,
                // dimming what lies behind it.
                bankSelectPopupWindow.showAtLocationDimmed(contentLt, Gravity.BOTTOM, 0, 0, this);
                break;
        }
    }

    @Override
    public void onPopupSelectListener(int position, BasePopItem basePopItem) {
        // Positions follow the order in which items were added in onClick: 0, the first entry,
        // starts AddArtActivity1, and 1 starts ArticleWebActivity.
        switch (position) {
            case 0:
                ActivityUtile.startActivity(AddArtActivity1.class);
                break;
            case 1:
                ActivityUtile.startActivity(ArticleWebActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArticleEvent event) {
        // Ignores any event whose matchesName rejects this class's name, so events posted for
        // other screens do nothing here.
        if (!event.matchesName(getClass().getName()))
            return;
        // Each code reloads pages; the drafts page (index 1) exists only when type is 0. Code 0 is
        // posted by ArticleWebActivity after it saves. Code 5 also switches to the drafts page.
        switch (event.code) {
            case 0:
                //添加了文章
                adapter.basePagers.get(0).doRequest();
                if (type == 0) adapter.basePagers.get(1).doRequest();
                break;
            case 1:
              adapter.basePagers.get(0).doRequest();
                if (type == 0) adapter.basePagers.get(1).doRequest();
                break;
            case 3:
                adapter.basePagers.get(0).doRequest();
                if (type == 0) adapter.basePagers.get(1).doRequest();
                break;
            // Code 4 reloads only the first page, even in mode 0.
            case 4:
                adapter.basePagers.get(0).doRequest();
                break;
            case 5:
                adapter.basePagers.get(0).doRequest();
                if (type == 0) adapter.basePagers.get(1).doRequest();
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
