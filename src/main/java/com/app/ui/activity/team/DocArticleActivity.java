/*
 * Lists one doctor's articles. The doctor id and name come from the arg0 and arg1 extras,
 * TeamArtManager loads every article in a single page, and the results fill DocArticleListAdapter.
 * An empty-state image shows when there are no articles. Tapping a row opens the article detail by
 * its articleId. A matching RefreshArtEvent reloads the list, and the EventBus registration made
 * in onCreate is removed in onDestroy.
 */
package com.app.ui.activity.team;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.team.TeamArtManager;
import com.app.net.res.article.DocArticleVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.adapter.team.DocArticleListAdapter;
import com.app.ui.event.RefreshArtEvent;
import com.app.utiles.other.ActivityUtile;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocArticleActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    TeamArtManager teamArtManager;
    DocArticleListAdapter adapter;
    String docId, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_article1);
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);
        docId = getStringExtra("arg0");
        name = getStringExtra("arg1");
        setBarTvText(1, name + "的文章");
        teamArtManager = new TeamArtManager(this);
        // A page size of Integer.MAX_VALUE asks for all articles in one page, so the screen has no
        // load-more step.
        teamArtManager.pager.setPageSize(Integer.MAX_VALUE);
        adapter = new DocArticleListAdapter(0);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        doRequest();
        // Registration comes after the first request is sent. Refresh events posted before this
        // point do not reach the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        teamArtManager.setQuery(docId, null);
        teamArtManager.loadData();
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        // PRIMARY_CODE is the only success path. The default case sits above SECONDARY_CODE but,
        // like it, reports a failed load, so every other code counts as a failure.
        switch (what) {
            case TeamArtManager.PRIMARY_CODE:
                List<DocArticleVo> articles = (List<DocArticleVo>) object;
                // A null or empty result shows the empty image, and that same list, null included,
                // is still handed to the adapter.
                if (articles == null || articles.size() == 0) {
                    emptyIv.setVisibility(View.VISIBLE);
                } else {
                    emptyIv.setVisibility(View.GONE);
                }
                adapter.setItems(articles);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
            case TeamArtManager.SECONDARY_CODE:
                loadingFailed();
                break;
        }
        super.OnBack(what, object, msg, other);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item is read back from the adapter by position and cast to DocArticleVo. Its
        // docArticle.articleId becomes the argument for the detail screen.
        ActivityUtile.startActivity(ArtDetailActivity.class, ((DocArticleVo) parent.getItemAtPosition(position)).docArticle.articleId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshArt(RefreshArtEvent postRefreshEvent) {
        // The event is ignored unless matchesName accepts this class's fully qualified name. One
        // broadcast can therefore refresh only the screens it names.
        if (!postRefreshEvent.matchesName(getClass().getName())) {
            return;
        }
        doRequest();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
