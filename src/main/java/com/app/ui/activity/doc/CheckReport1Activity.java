/*
 * Shows a patient's check reports as a refreshable list. The patient record arrives as the "bean"
 * extra, and doRequest asks CheckReport1Manager for reports by that patient's card number. OnBack
 * fills the adapter from the reply. Pull-to-refresh repeats doRequest, and OnBack turns the
 * spinner off whatever the outcome. Tapping a row opens that row's report URL in WebActivity.
 */
package com.app.ui.activity.doc;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.doc.CheckReport1Manager;
import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.webview.WebActivity;
import com.app.ui.adapter.check.PatInspectAdapter1;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CheckReport1Activity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    PatInspectAdapter1 adapter;
    BookEmrPatient bookEmrPatient;
    CheckReport1Manager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report1, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "检查报告");
        showLineView();
        // This must be read before doRequest below, which dereferences its patCardNo.
        bookEmrPatient = (BookEmrPatient) getObjectExtra("bean");
        bindView();
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The manager is created once and reused, so each refresh only resets its parameters and
        // resends.
        if (manager == null) {
            manager = new CheckReport1Manager(this);
        }
        manager.setParams("095105",null,null, bookEmrPatient.patCardNo,"1");
        manager.sendRequest();
    }

    private void bindView() {
        // The empty view fills the list area, and the adapter shows it while it holds no rows.
        View emptyView = View.inflate(this, R.layout.empty_layout, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter = new PatInspectAdapter1(R.layout.item_inspect);
        adapter.setEmptyView(emptyView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        refreshLayout.setColorSchemeColors(Color.rgb(0x28, 0xb2, 0x8e));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void OnBack(int what, Object object, String message, String other) {
        switch (what) {
            case CheckReport1Manager.REQUEST_CODE: //成功返回
                loadingSucceed();
                // A null result leaves the rows already shown in place.
                if (object != null)
                    adapter.setNewData((List) object);
                break;
            case CheckReport1Manager.RESPONSE_CODE://失败返回
                loadingFailed();
                break;
        }
        // This runs for success, failure and any other code, so the spinner started by a pull is
        // stopped by whichever reply arrives.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        super.OnBack(what, object, message, other);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to
        // setNewData.
        ActivityUtile.startActivity(WebActivity.class, adapter.getItem(position).reporturl);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }
}
