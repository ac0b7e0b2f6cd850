/*
 * Lists a patient's platform picture-and-text consultations in a paged RecyclerView with
 * pull-to-refresh and load-more. onCreate reads the patient result from the "bean" extra, creates
 * the list manager, wires the adapter and listeners in bindView, then calls doRequest. A refresh
 * reruns doRequest, and load-more asks the manager for the next page. Both results land in OnBack,
 * which uses the manager's paginator to choose between replacing and appending rows. Tapping a row
 * opens the team or the single-doctor detail screen, chosen by consult type.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.PatConsultListManager;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.adapter.pat.PatConsultListAdapter;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台的问诊记录
 */
public class PatConsultListActivity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private PatConsultListManager listManager;
    private PatConsultListAdapter adapter;
    private FollowDocpatVoResult bean;
    /**
     * This backing list is handed to the adapter at construction; setNewData and addData change
     * the adapter's data after that.
     */
    private List<ConsultInfoVo> mList = new ArrayList<>();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.no_record_rl)
    RelativeLayout noRecordRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_consult_detail, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "平台诊疗记录");
        ButterKnife.bind(this);

        bean = (FollowDocpatVoResult) getObjectExtra("bean");
        listManager = new PatConsultListManager(this);

        bindView();

        doRequest();
    }

    @Override
    protected void doRequest() {
        // The filter combines this patient's id, status codes "4" and "6", and the two
        // picture-and-text consult types, then requests through refresh.
        List<String> status = new ArrayList<>();
        status.add("4");
        status.add("6");

        List<String> consultType = new ArrayList<>();
        consultType.add("DOCPIC");
        consultType.add("TEAMPIC");
        listManager.setFilter(bean.sysPat.patId, status, consultType);
        listManager.refresh();
    }

    public void bindView() {
        // This is a fully opaque ARGB color for the refresh spinner.
        swipeLayout.setColorSchemeColors(0xFF28B28E);
        swipeLayout.setOnRefreshListener(this);

        adapter = new PatConsultListAdapter(R.layout.item_consult_platform, mList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Load-more uses the manager's page size, keeping the adapter and the requests in step.
        adapter.openLoadMore(listManager.pager.getPageSize(), true);
    }

    @Override
    public void OnBack(int what, Object data, String method, String strError) {
        // Any callback, success or failure, stops a running pull-to-refresh spinner.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        switch (what) {
            case PatConsultListManager.firstCode:
                loadingSucceed();
                List<ConsultInfoVo> lists = (List<ConsultInfoVo>) data;
                // A null or empty first page swaps the list for the no-record view; any other
                // result shows the list again.
                if (listManager.getPaginator().isFirstPage() && (lists == null || lists.size() == 0)) {
                    rv.setVisibility(View.GONE);
                    noRecordRl.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    noRecordRl.setVisibility(View.GONE);
                }
                // A first page replaces all rows, so a refresh drops the old ones; any later page
                // is appended.
                if (listManager.getPaginator().isFirstPage()) {
                    adapter.setNewData(lists);
                } else {
                    adapter.addData(lists);
                }
                // The paginator's next-page flag tells the adapter whether to keep offering
                // load-more.
                adapter.notifyDataChangedAfterLoadMore(listManager.getPaginator().isHasNextPage());
                break;
            case PatConsultListManager.secondCode:
                loadingFailed();
                break;
        }
        super.OnBack(what, data, method, "");
    }

    @Override
    public void onItemClick(View view, int position) {
        ConsultInfo consult = adapter.getItem(position).consult;
        // Any type other than "TEAMPIC" opens the single-consult detail screen; both screens
        // receive only the consult id.
        if (consult.consultType.equals("TEAMPIC")) {
            ActivityUtile.startActivity(ConsultTeamDetailActivity.class, consult.consultId);
        } else {
            ActivityUtile.startActivity(ConsultPicTxtDetailActivity.class, adapter.getItem(position).consult.consultId);
        }
    }

    @Override
    public void onRefresh() {
        // The full filter is sent again, so a pull-to-refresh reloads with the same patient and
        // criteria.
        doRequest();
    }

    @Override
    public void onLoadMoreRequested() {
        // The manager keeps the page position, and OnBack appends rows whenever its paginator
        // reports a page other than the first.
        listManager.loadNextPage();
    }
}
