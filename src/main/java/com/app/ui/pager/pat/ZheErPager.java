/*
 * Shows a pull-to-refresh list of patients and opens a detail screen for a tapped row. initView
 * wires the swipe layout, the adapter and the adapter's full-size empty view. doRequest, which
 * also runs on each pull, sends the ZheErManager request. OnBack turns the reply into list rows,
 * stops the refresh spinner and hands the message on to the base class.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.ZheErManager;
import com.app.net.res.pat.ZheErBean;
import com.app.net.res.pat.ZheErBeanVo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.ZheErPatActivity;
import com.app.ui.adapter.pat.PatZheErListAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ZheErPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Created on the first request and reused for every refresh.
     */
    ZheErManager zheErManager;
    PatZheErListAdapter patZheErListAdapter;
    View emptyView;

    public ZheErPager(BaseActivity ac) {
        super(ac);

    }

    @Override
    public void doRequest() {
        if (zheErManager == null) {
            zheErManager = new ZheErManager(this);
        }
        zheErManager.setIdcard("");
        zheErManager.send();
    }

    @Override
    protected View onViewCreated() {
        final View root = View.inflate(baseActivity,R.layout.chang_xing_pager,null);
        ButterKnife.bind(this,root);
        initView();
        return root;
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        emptyView = View.inflate(baseActivity,R.layout.zheer_pat_empty_view,null);
        // -1 by -1 is MATCH_PARENT in both directions, so the empty view fills the list area.
        emptyView.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1,-1));
        swipeLayout.setColorSchemeColors(0xFF28B28E);
        swipeLayout.setOnRefreshListener(this);
        patZheErListAdapter = new PatZheErListAdapter();
        patZheErListAdapter.setOnRecyclerViewItemClickListener(this);
        patZheErListAdapter.setEmptyView(emptyView);
        rv.setAdapter(patZheErListAdapter);
    }

    @Override
    public void OnBack(int type, Object object, String msg, String extra) {
        switch (type) {
            case ZheErManager.REQUEST_CODE:
                ZheErBeanVo vo = ((ZheErBeanVo) object);
                List<ZheErBean> beans = new ArrayList<>();
                // A null reply or a null pat list becomes an empty list, which lets the adapter
                // show emptyView instead of stale rows.
                if (vo != null && vo.pat != null) {
                    beans.addAll(vo.pat);
                }
                patZheErListAdapter.setNewData(beans);

                break;
            default:

                break;
        }
        // 不提示与手机号相关的消息
        if(msg.contains("手机号")) {
            msg = "";
        }
        // The spinner is stopped for any reply type, including unmatched ones, so every reply ends
        // the pull.
        swipeLayout.setRefreshing(false);
        super.OnBack(type, object, msg, extra);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The tapped ZheErBean is passed to ZheErPatActivity as a Serializable extra.
        ActivityUtile.startActivityWithSerializable(ZheErPatActivity.class,patZheErListAdapter.getItem(position));
    }
}
