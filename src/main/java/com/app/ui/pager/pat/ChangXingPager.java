/*
 * Shows a swipe-refreshable list that PatKeyListManager loads with empty keywords, and opens
 * PatCaseActivity for a tapped row. onViewCreated inflates the layout, binds views with
 * ButterKnife, sets up the list through initView and fires the first request. Each pull-to-refresh
 * repeats that request. Results return through OnBack, which replaces the adapter data on
 * firstCode and stops the spinner before handing the callback to the base pager.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.PatKeyListManager;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.PatCaseActivity;
import com.app.ui.adapter.pat.PatKeyListAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

public class ChangXingPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    PatKeyListAdapter changAdapter;
    PatKeyListManager patKeyListManager;
    View emptyView;

    public ChangXingPager(BaseActivity baseActivity) {
        super(baseActivity);

    }

    @Override
    public void doRequest() {
        // The manager is created lazily on the first request and reused after that. Every refresh
        // therefore shares one instance, whose callbacks return to this pager's OnBack.
        if (patKeyListManager == null) {
            patKeyListManager = new PatKeyListManager(this);
        }
        patKeyListManager.setKeywords("");
        patKeyListManager.sendRequest();
    }


    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.chang_xing_pager, null);
        emptyView = View.inflate(baseActivity, R.layout.chang_pat_empty_view, null);
        emptyView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        // Binding must come before initView, which dereferences rv and swipeLayout. Reversing the
        // order would leave both fields null when initView uses them.
        ButterKnife.bind(this, view);
        initView();
        doRequest();
        return view;
    }


    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        emptyView = View.inflate(baseActivity, R.layout.chang_pat_empty_view, null);
        emptyView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        swipeLayout.setColorSchemeColors(0xFF28B28E);
        swipeLayout.setOnRefreshListener(this);
        changAdapter = new PatKeyListAdapter();
        changAdapter.setOnRecyclerViewItemClickListener(this);
        // The adapter shows emptyView in place of rows while its data set is empty, for example
        // after a response with no items.
        changAdapter.setEmptyView(emptyView);
        rv.setAdapter(changAdapter);
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {
            case PatKeyListManager.firstCode:
                changAdapter.setNewData((List) object);
                break;
        }
        // This runs for every callback code, including unhandled ones, so an unexpected or failed
        // response still ends the refresh spinner.
        swipeLayout.setRefreshing(false);
        super.OnBack(what, object, msg, other);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onItemClick(View view, int position) {
        ActivityUtile.startActivityWithSerializable(PatCaseActivity.class, changAdapter.getItem(position));
    }
}
