/*
 * Lists articles in a swipe-to-refresh RecyclerView in one of two modes, chosen by the "arg0"
 * extra. With 0 it offers an add-article action and opens an item's detail on tap. With any other
 * value, a tap hands the item to a chat screen through a ChatJumpEvent and then closes. Loads
 * start from onCreate, a swipe refresh, onNewIntent and any ArticleRefreshEvent of type 0 to 4.
 * Every result lands in OnBack, which fills the adapter and ends the refresh spinner.
 */
package com.app.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.account.article.DocArticleManager;
import com.app.net.manager.doc.article.DocArticleListRequest;
import com.app.net.res.article.DocArticleVo;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.article.AddArtActivity1;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.adapter.doc.DocArticleAdpter;
import com.app.ui.event.ChatJumpEvent;
import com.app.ui.event.ArticleRefreshEvent;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的文章
 */
public class DocArticleActivity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.myArticle_rv)
    RecyclerView myArticleRv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    DocArticleAdpter docArticleAdpter;
    DocArticleListRequest docArticleManager;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    /**
     * 0 selects browse mode with the add action; any other value selects picking mode for chat.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_article, true);
        ButterKnife.bind(this);
        type = getStringToIntExtra("arg0");
        setBarColor();
        setBarBack();
        setBarTvText(1, "我的文章");
        if (type == 0) {
            setBarTvText(2, "添加文章");
        } else {
            setBarTvText(2, "");
        }
        initRv();
        // The request object is created in initRv, so doRequest must come after it; otherwise
        // doRequest's null check skips the load.
        doRequest();
        EventBus.getDefault().register(this);
    }

    private void initRv() {
        docArticleManager = new DocArticleListRequest(this);
        myArticleRv.setLayoutManager(new LinearLayoutManager(this));
        docArticleAdpter = new DocArticleAdpter(R.layout.myarticle_item, 1);
        refreshLayout.setColorSchemeColors(0xFF28B28E);
        refreshLayout.setOnRefreshListener(this);
        myArticleRv.setAdapter(docArticleAdpter);
        docArticleAdpter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected void doRequest() {
        if (docArticleManager != null)
            this.docArticleManager.requestList();
    }

    @Override
    public void OnBack(int id, Object result, String error_code, String message) {
        switch (id) {
            case DocArticleManager.DOC_ARTICLE_LIST_CODE:
                loadingSucceed();
                List<DocArticleVo> tmp = (List<DocArticleVo>) result;
                // A null or empty list shows the empty image; for example, three items hide it and
                // replace whatever the adapter held.
                if (tmp == null || tmp.size() == 0) {
                    emptyIv.setVisibility(View.VISIBLE);
                } else {
                    emptyIv.setVisibility(View.GONE);
                }
                // Clearing first keeps a reload from appending duplicates of rows already shown.
                this.docArticleAdpter.getData().clear();
                this.docArticleAdpter.addData(tmp);
                break;
            case DocArticleManager.DOC_ARTICLE_LIST_RETRY_CODE:
                loadingFailed();
                break;
        }
        // Runs for success, retry and any other id, so the request is released and the spinner
        // stopped however the load ends.
        docArticleManager.finishRequest();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        super.OnBack(id, result, error_code, message);
    }


    @Override
    public void onRefresh() {
        // The swipe spinner stays on until OnBack turns it off.
        docArticleManager.refresh();
    }

    @Override
    public void onItemClick(View view, int i) {
        if (type == 0) {
            ActivityUtile.startActivity(ArtDetailActivity.class, docArticleAdpter.getData().get(i).docArticle.articleId);
        } else {
            ChatJumpEvent chatEvent = new ChatJumpEvent();
            // The event carries chat type 2, the PatVIPChatActivity class and the tapped item, and
            // this picker then closes.
            chatEvent.type = 2;
            chatEvent.activityClass = PatVIPChatActivity.class;
            chatEvent.data = docArticleAdpter.getItem(i);
            EventBus.getDefault().post(chatEvent);
            finish();
        }

    }


    @Override
    protected void option() {
        // No arguments means a new article rather than an edit.
        ActivityUtile.startActivity(AddArtActivity1.class);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads when an existing instance receives a new start request, such as the one
        // ArticleSettingActivity makes after deleting an article.
        super.onNewIntent(intent);
        doRequest();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArticleRefreshEvent event) {
        // Each of types 0 to 4 reloads the list, for example type 1 posted after a deletion and
        // type 2 after a grade change in ArticleSettingActivity; other types are ignored.
        switch (event.type) {
            case 0:
                doRequest();
                break;
            case 1:
                doRequest();
                break;
            case 2:
                doRequest();
                break;
            case 3:
                doRequest();
                break;
            case 4:
                doRequest();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in onCreate, so a destroyed activity gets no
        // more refresh events.
        EventBus.getDefault().unregister(this);
    }
}
