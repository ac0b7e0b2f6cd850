/*
 * Shows the doctor's patient case list with pull-to-refresh, a search entry and a prompt, and
 * opens PatCaseActivity for a tapped row. The list is requested only when the doctor's hospital
 * name contains the text checked in initView. Otherwise search and prompt are hidden and no
 * request is sent, so the adapter stays empty and shows its empty view. OnBack fills the adapter
 * and shows or hides search and prompt depending on whether any rows came back.
 */
package com.app.ui.pager.plus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatKeyListManager;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.PatCaseActivity;
import com.app.ui.activity.pat.PatSearchActivity;
import com.app.ui.adapter.pat.PatKeyListAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者档案列表界面
 */
public class PatListPager2 extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.prompt_tv)
    TextView promptTv;
    int type1;
    PatKeyListManager patKeyListManager;
    PatKeyListAdapter adapter;
    boolean isChangXing;
    View emptyView;

    public PatListPager2(BaseActivity baseActivity, int type1) {
        super(baseActivity,true);
        this.type1 = type1;
    }

    @Override
    protected View onViewCreated() {
        View v = View.inflate(baseActivity, R.layout.pat_list2_layout, null);
        ButterKnife.bind(this, v);
        // initView must run before doRequest, because it sets isChangXing and doRequest checks
        // that flag before sending.
        initView();
        doRequest();
        return v;
    }

    @Override
    public void doRequest() {
        super.doRequest();
        if(patKeyListManager == null){
            patKeyListManager = new PatKeyListManager(this);
        }
        // The manager is still created, so later refreshes reuse it, but for other hospitals
        // nothing is sent.
        if(!isChangXing) return;
        patKeyListManager.setKeywords(null);
        patKeyListManager.sendRequest();
    }

    private void initView() {
        refreshLayout.setColorSchemeColors(0xFF28B28E);
        refreshLayout.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        adapter = new PatKeyListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        emptyView =View.inflate(baseActivity,R.layout.chang_pat_empty_view,null);
        emptyView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // search and prompt are only shown for the 长兴 hospital
        isChangXing = baseActivity.baseApplication.getSysDoc().docHosName.contains("长兴");
        if(!isChangXing){
            searchLl.setVisibility(View.GONE);
            promptTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBack(int requestCode, Object object, String msg, String back) {
        switch (requestCode) {
            case PatKeyListManager.firstCode:
                loadingSucceed();
                List list = (List) object;
                // A null or empty result hides search and prompt even for the matching hospital; a
                // non-empty result shows them only when isChangXing is true.
                if(list == null || list.size() ==0) {
                    list = new ArrayList<>();
                    searchLl.setVisibility(View.GONE);
                    promptTv.setVisibility(View.GONE);
                } else if(isChangXing) {
                    searchLl.setVisibility(View.VISIBLE);
                    promptTv.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(list);
                break;
            // Any code other than firstCode counts as a failed load.
            default:
                loadingFailed();
                break;
        }
        // Stops the refresh spinner after success or failure.
        if(refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        super.OnBack(requestCode,object,msg,back);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @OnClick(R.id.search_item_lt)
    public void onClick(View v) {
        // The id check matches the only view the binder wires to this method.
        if (v.getId() == R.id.search_item_lt) {
            ActivityUtile.startActivity(PatSearchActivity.class);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped adapter item is handed to PatCaseActivity through
        // ActivityUtile.startActivityWithSerializable.
        ActivityUtile.startActivityWithSerializable(PatCaseActivity.class,adapter.getItem(position));
    }
}
