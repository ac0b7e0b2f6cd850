/*
 * Shows a doctor's article list in a pager page with pull-to-refresh, opens or shares a tapped
 * article, and deletes one after a confirm dialog. onViewCreated binds views, initRv creates the
 * list and delete managers and the adapter, and only then does doRequest start the first load;
 * doRequest does nothing while docArticleManager is null, so initRv must run first. Both managers
 * report through OnBack, which fills the adapter, writes the list size into the host's tab text
 * for pagerType 2, reloads after a delete, and stops the list loader and refresh spinner.
 * selectType decides whether a tap opens the article or posts it in a ChatVIPEvent and closes the
 * activity.
 */
package com.app.ui.pager.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.account.article.DeteleArticleManager;
import com.app.net.manager.account.article.DocArticleManager;
import com.app.net.res.article.DocArticleVo;
import com.app.ui.activity.article.AddArtActivity1;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.adapter.doc.DocArticleAdpter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ChatVIPEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章列表
 */
public class ArticleListPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener,
        DocArticleAdpter.OndeleteListenr, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.myArticle_rv)
    RecyclerView myArticleRv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Passed to the list manager as its publish filter and to the adapter; the value 2 also makes
     * OnBack write the list size into tab 1 of the host, which then has to be an
     * ArticlePagerActivity for the cast to succeed.
     */
    int pagerType;
    DocArticleAdpter docArticleAdpter;
    //0:查看文章; 其他:选择分享某一文章
    int selectType;
    DocArticleManager docArticleManager;


    DeteleArticleManager deteleArticleManager;
    /**
     * Item picked in onDelete, held until the dialog's left button sends the delete request for
     * its article id.
     */
    private DocArticleVo wantDeteleItem;

    public ArticleListPager(BaseActivity baseActivity, int publish, int selectType) {
        super(baseActivity, true);
        pagerType = publish;
        this.selectType = selectType;
    }

    @Override
    protected View onViewCreated() {
        View inflate = View.inflate(baseActivity, R.layout.art_pager_layout, null);
        ButterKnife.bind(this, inflate);
        initRv();
        doRequest();
        return inflate;
    }

    @Override
    public void doRequest() {
        if (docArticleManager != null)
            docArticleManager.loadData();
    }

    private void initRv() {
        docArticleManager = new DocArticleManager(this);
        docArticleManager.setPublish(pagerType);
        // A page size of Integer.MAX_VALUE asks for every record in one page, so a single load
        // fills the whole list.
        docArticleManager.pager.setPageSize(Integer.MAX_VALUE);
        deteleArticleManager = new DeteleArticleManager(this);
        myArticleRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        docArticleAdpter = new DocArticleAdpter(R.layout.myarticle_item, pagerType);
        refreshLayout.setColorSchemeColors(0xff28b28e);
        refreshLayout.setOnRefreshListener(this);
        myArticleRv.setAdapter(docArticleAdpter);
        docArticleAdpter.setOnRecyclerViewItemClickListener(this);
        docArticleAdpter.setOndeleteListenr(this);
        // The empty view fills the list (-1 is MATCH_PARENT for width and height), shows the
        // no-articles image and hides its text view.
        View view = View.inflate(baseActivity, R.layout.empty_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ((ImageView) view.findViewById(R.id.iv)).setImageDrawable(baseActivity.getResources().getDrawable(R.drawable.no_arts));
        view.findViewById(R.id.empty_tv).setVisibility(View.GONE);
        docArticleAdpter.setEmptyView(view);
    }

    @Override
    public void OnBack(int what, Object serializable, String bkmsg, String back) {
        switch (what) {
            //查询到记录
            case DocArticleManager.DOC_ARTICLE_LIST_CODE:
                loadingSucceed();
                List<DocArticleVo> list = (List<DocArticleVo>) serializable;
                // A null or empty result still goes to setNewData so the adapter shows its empty
                // view; for pagerType 2 the tab shows the count, e.g. 3 items give "草稿箱(3)" and
                // none give "草稿箱(0)".
                if (list == null || list.size() == 0) {
                    if (pagerType == 2) {
                        ((ArticlePagerActivity) baseActivity).setTabText(1, "草稿箱(0)");
                    }
                } else {
                    if (pagerType == 2) {
                        ((ArticlePagerActivity) baseActivity).setTabText(1, "草稿箱(" + list.size() + ")");
                    }
                }
                docArticleAdpter.setNewData(list);
                break;
            // After a successful delete the whole list is requested again rather than removing the
            // row locally.
            case DeteleArticleManager.DELETE_ARTICLE_CODE:
                doRequest();
                deteleArticleManager.stopLoading();
                break;
            case DeteleArticleManager.DELETE_ARTICLE_RETRY_CODE:
                deteleArticleManager.stopLoading();
                break;
            case DocArticleManager.DOC_ARTICLE_LIST_RETRY_CODE:
                loadingFailed();
                break;
        }
        // Runs for every callback, the delete codes included, so the list loader and the swipe
        // spinner are stopped whatever result arrived.
        docArticleManager.stopLoading();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        super.OnBack(what, serializable, bkmsg, back);
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is turned off in OnBack once the reload answers.
        docArticleManager.refresh();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Published articles open ArtDetailActivity with the id; unpublished ones open
        // AddArtActivity1 with "1" and the id.
        if (selectType == 0) {
            DocArticleVo item = docArticleAdpter.getData().get(pos);
            String articleId = item.docArticle.articleId;
            if (item.docArticle.publish) {
                ActivityUtile.startActivity(ArtDetailActivity.class, articleId);
            } else {
                ActivityUtile.startActivity(AddArtActivity1.class, "1", articleId);
            }
        } else {
            // Share mode: the event carries the tapped article with code 2 and is addressed to the
            // three chat and detail activity classes, then the host activity finishes.
            ChatVIPEvent vipEvent = new ChatVIPEvent();
            vipEvent.addClasses(PatVIPChatActivity.class, ConsultTeamDetailActivity.class,
                    ConsultPicTxtDetailActivity.class);
            vipEvent.code = 2;
            vipEvent.article = docArticleAdpter.getItem(pos);
            EventBus.getDefault().post(vipEvent);
            baseActivity.finish();
        }
    }

    @Override
    public void onDelete(DocArticleVo item) {
        wantDeteleItem = item;
        // The dialog is built once and reused; only wantDeteleItem changes between calls, so every
        // article gets the same prompt.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(baseActivity);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new DialogSelect());
            dialogFunctionSelect.setLeftRightColors(0xFFFF0101, 0xFF333333);
            dialogFunctionSelect.setTexts("删除文章", "文章删除后将无法找回", "删除", "取消");
        }
        dialogFunctionSelect.show();
    }

    /**
     * The left button is the one labelled by the third text set in onDelete; the null check skips
     * the request when no item was picked.
     */
    @Override
    protected void onDialogLeftClick() {
        if (wantDeteleItem != null) {
            // prepare sets the article id before execute sends the request; OnBack handles both
            // delete result codes.
            deteleArticleManager.prepare(wantDeteleItem.docArticle.articleId);
            deteleArticleManager.execute(baseActivity);
        }
    }
}
