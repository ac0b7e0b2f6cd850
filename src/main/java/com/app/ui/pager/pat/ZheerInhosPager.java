/*
 * Shows an expandable ward list for one tpye value, with pull-to-refresh. DocSickRoomManager loads
 * the top-level rows. Tapping a collapsed row either reuses its cached zyryxxes or asks
 * SickRoomDocManager for that ward's sub-list, and OnBack puts the answer under the row whose
 * position arrives in extra. Tapping an expanded row collapses it. Any running refresh spinner is
 * stopped on every reply, before the base class handles it.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.sickroom.DocSickRoomManager;
import com.app.net.manager.sickroom.SickRoomDocManager;
import com.app.net.res.sickroom.Zyryxx;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.sickroom.DocSickRoomAdapter;
import com.app.ui.pager.BaseViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

/**
 * 住院在床
 * 住院出院
 */

public class ZheerInhosPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pat_refresh_latout)
    SwipeRefreshLayout patRefreshLatout;

    SickRoomDocManager sickRoomDocManager;
    View emptyView;
    DocSickRoomManager docSickRoomManager;
    DocSickRoomAdapter docSickRoomAdapter;
    /**
     * Used only as the string passed with each ward request in onItemClick.
     */
    int tpye;

    public ZheerInhosPager(BaseActivity ac, int tpye) {
        super(ac, true);
        this.tpye = tpye;

    }

    @Override
    public void doRequest() {
        if (docSickRoomManager == null) {
            docSickRoomManager = new DocSickRoomManager(this);
        }
        docSickRoomManager.loadData();
    }

    @Override
    protected View onViewCreated() {
        final View root = View.inflate(baseActivity, R.layout.zheer_inhos_layout, null);
        ButterKnife.bind(this, root);
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        docSickRoomAdapter = new DocSickRoomAdapter();
        docSickRoomAdapter.setOnRecyclerViewItemClickListener(this);
        emptyView = View.inflate(baseActivity,R.layout.room_empty,null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        docSickRoomAdapter.setEmptyView(emptyView);
        rv.setAdapter(docSickRoomAdapter);
        patRefreshLatout.setColorSchemeColors(0xFF28B28E);
        patRefreshLatout.setOnRefreshListener(this);
        // Created here rather than lazily, because onItemClick and OnBack use it without a null
        // check.
        sickRoomDocManager = new SickRoomDocManager(this);
        doRequest();
        return root;
    }

    @Override
    public void OnBack(int type, Object object, String msg, String extra) {
        switch (type) {
            case SickRoomDocManager.PRIMARY_CODE:
                sickRoomDocManager.dismissDialog();
                List<Zyryxx> data = (List<Zyryxx>) object;
                // extra 为展开项的位置
                int position = 0;
                if (!TextUtils.isEmpty(extra)) {
                    // For extra "3", the sub-list goes under row 3; an empty extra falls back to
                    // row 0.
                    position = Integer.valueOf(extra);
                }
                docSickRoomAdapter.setSubData(position, data);
                // extra is blanked so the position string is not passed on to the base OnBack.
                extra = "";
                break;
            case DocSickRoomManager.LOAD_CODE:
                loadingSucceed();
                List<Zyryxx> zyryxxes = (List<Zyryxx>) object;
                if (zyryxxes != null) {
                    // Old expansion marks are dropped before the new rows arrive, so they don't
                    // apply to different rows at the same positions. A null list keeps the current
                    // rows.
                    docSickRoomAdapter.expandItem.clear();
                    docSickRoomAdapter.setNewData(zyryxxes);
                }

                break;
            case DocSickRoomManager.DATA_CODE:
                loadingFailed();

                break;
            case SickRoomDocManager.SECONDARY_CODE:
                sickRoomDocManager.dismissDialog();
                extra = "";

                break;

            default:
                break;
        }
        if (patRefreshLatout.isRefreshing()) {
            patRefreshLatout.setRefreshing(false);
        }
        super.OnBack(type, object, msg, extra);
    }

    @Override
    public void onItemClick(View v, int position) {
        // An expanded row collapses and nothing is fetched.
        if (docSickRoomAdapter.isItemExpand(position)) {
            docSickRoomAdapter.setItemUnexpand(position);
            return;
        }

        Zyryxx zyryxx = docSickRoomAdapter.getItem(position);
        // A row that already holds sub-rows expands from them without another request.
        if (zyryxx.zyryxxes != null) {
            docSickRoomAdapter.setSubData(position, zyryxx.zyryxxes);
        } else {
            // The ward code and tpye are set before requestData and loadRooms are called, which
            // take the row position and the activity.
            sickRoomDocManager.setWardInfo(zyryxx.wardCode, tpye + "");
            sickRoomDocManager.requestData(position);
            sickRoomDocManager.loadRooms(baseActivity);

        }
    }

    @Override
    public void onRefresh() {
        doRequest();
    }
}
