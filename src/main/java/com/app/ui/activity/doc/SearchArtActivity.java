/*
 * Searches articles by the text typed into the search field and lists the results in pages. Each
 * non-empty text change stores the text as key and calls doRequest. That call sets key on a lazily
 * created SearchArtManager and loads the first page. OnBack replaces the list on the first page
 * and appends later pages. When the adapter asks for more items, onLoadMoreRequested loads the
 * next page with the same parameters. Tapping a row opens the article's detail screen.
 */
package com.app.ui.activity.doc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.doc.SearchArtManager;
import com.app.net.res.ResultObject;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.doc.ArtRvAdapter;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchArtActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.art_rv)
    RecyclerView artRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_art);
        ButterKnife.bind(this);
        initview();
        setBarColor();
        setBarTvText(1, "搜索文章");
        setBarBack();
    }

    private ArtRvAdapter artRvAdapter;
    private ImageView emptyView;
    private SearchArtManager searchArtManager;

    private void initview() {
        searchEt.addTextChangedListener(new BaseActivity.TextChangeListener());
        artRv.setLayoutManager(new LinearLayoutManager(this));
        artRvAdapter = new ArtRvAdapter();
        // 30 is the page size handed to the adapter for load-more, with load-more enabled from the
        // start.
        artRvAdapter.openLoadMore(30, true);
        artRvAdapter.setOnLoadMoreListener(this);
        artRvAdapter.setOnRecyclerViewItemClickListener(this);
        emptyView = new ImageView(this);
        // Both -1 values are MATCH_PARENT, so the empty-state image fills the list area when there
        // are no results.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        emptyView.setImageDrawable(getResources().getDrawable(R.drawable.no_arts));
        artRvAdapter.setEmptyView(emptyView);
        artRv.setAdapter(artRvAdapter);
    }

    @Override
    protected void doRequest() {
        // The manager is created once and reused; each call resets its parameters to the current
        // key before loading from the first page.
        if (searchArtManager == null) {
            searchArtManager = new SearchArtManager(this);
        }
        searchArtManager.setSearchParams(null, null, key);
        searchArtManager.loadData();
    }

    @Override
    @OnClick(R.id.search_cancel_tv)
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.search_cancel_tv) {
            // Emptying the text reaches onTextChanged with an empty string, which returns early,
            // so key and the listed results stay as they were.
            searchEt.setText("");
        }
    }

    @Override
    public void OnBack(int tag, Object object, String error_msg, String data) {
        if (tag == SearchArtManager.REQUEST_CODE) {
            ResultObject rstobj = (ResultObject) object;
            // A first page replaces the adapter's data, and later pages are appended; hasNextPage
            // then tells the adapter whether to keep offering load-more.
            if (rstobj.getPaginator().isFirstPage()) {
                artRvAdapter.setNewData(rstobj.getList());
            } else {
                artRvAdapter.addData(rstobj.getList());
            }
            artRvAdapter.notifyDataChangedAfterLoadMore(rstobj.getPaginator().isHasNextPage());
        }
        // The dialog is dismissed for every tag, not only search results, before the base class
        // handles the callback.
        dialogDismiss();
        super.OnBack(tag, object, error_msg, data);
    }

    @Override
    public void onLoadMoreRequested() {
        // Relies on doRequest having created the manager and set the key; it continues from the
        // last search.
        searchArtManager.loadNextPage();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked item's article id is the only value passed to the detail screen.
        ActivityUtile.startActivity(ArtDetailActivity.class, artRvAdapter.getItem(position).docArticle.articleId);
    }

    /**
     * The last non-empty search text, null until the first edit.
     */
    private String key;

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String ms = s.toString();
        // Empty text skips the request. Otherwise every change sends one, so typing "abc" issues
        // searches for "a", "ab" and "abc" in turn.
        if (TextUtils.isEmpty(ms)) {
            return;
        }
        key = ms;
        doRequest();
    }
}
