/*
 * Lets the user pick patients from a grouped list and opens a group chat with them. onViewCreated
 * binds views, sets up the adapter and starts the group-member request, and OnBack either loads
 * the returned groups into the adapter or marks loading as failed. The selection lives in the
 * adapter's selectPats map. The check-all view and the count text are refreshed through
 * onAllSelectChanged, which the adapter also calls as its SelectAllListener. initRecyclerView must
 * run before doRequest, since a reply fills selectGroupPatAdapter.
 */
package com.app.ui.pager.pat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatGroupListManager;
import com.app.net.res.pat.DocPatGroupVo;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.adapter.pat.SelectGroupPatAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊选择患者
 * 注意：该界面的列表没有下拉或上拉刷新
 */

public class SelectGroupPatPager extends BaseViewPager implements SelectGroupPatAdapter.SelectAllListener {
    private PatGroupListManager patGroupListManager;
    private SelectGroupPatAdapter selectGroupPatAdapter;
    @BindView(R.id.pat_rv)
    RecyclerView patRv;
    @BindView(R.id.select_num_tv)
    TextView selectNumTv;
    @BindView(R.id.all_check_cb)
    TextView allCheckCb;
    @BindView(R.id.bottom_rt)
    RelativeLayout bottomRt;
    /**
     * Records whether every patient is selected; the check-all click flips it and
     * onAllSelectChanged overwrites it.
     */
    private boolean allChecked;


    public SelectGroupPatPager(BaseActivity ac) {
        super(ac, true);
    }

    @Override
    protected View onViewCreated() {
        final View rootView = View.inflate(baseActivity, R.layout.select_group_pat_layout, null);
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        doRequest();
        return rootView;
    }

    /**
     * 加载新的患者组数据
     */
    @Override
    public void doRequest() {
        // The manager is built once and reused, so each call sends the same group-member request
        // again.
        if (patGroupListManager == null) {
            patGroupListManager = new PatGroupListManager(this);
        }
        patGroupListManager.setGroupMember(true);
        patGroupListManager.sendRequest();
    }

    /**
     * 初始化列表和适配器
     */
    private void initRecyclerView() {
        patRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        selectGroupPatAdapter = new SelectGroupPatAdapter(R.layout.select_group_item);
        patRv.setAdapter(selectGroupPatAdapter);
        selectGroupPatAdapter.setSelectAllListener(this);
    }

    @OnClick({R.id.all_check_cb, R.id.select_finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_finish_btn:
                // For two selected patients with followIds 11 and 12, named A and B in that order,
                // the loop yields followIds "&-&11&-&12" and followNames "A,B". With nothing
                // selected, both strings stay empty.
                List<FollowDocpatVoResult> followDocpatVoResults = new ArrayList<>(selectGroupPatAdapter.selectPats.values());
                String followIds = "";
                String followNames = "";
                for (int i = 0; i < followDocpatVoResults.size(); i++) {
                    FollowDocpatVoResult followDocpatVoResult = followDocpatVoResults.get(i);
                followIds += "&-&" + followDocpatVoResult.followDocpat.followId;
                if (i == 0) {
                    followNames = followDocpatVoResult.getPatName();
                } else {
                    followNames += "," + followDocpatVoResult.getPatName();

                }
                }
                ActivityUtile.startActivity(PatVIPChatActivity.class, followIds, "2",
                        followNames);
                // Clearing comes after the strings are built, since both read from the same
                // selection.
                selectGroupPatAdapter.clearSelect();
                break;
            case R.id.all_check_cb:
                // selectAll gets the new state before the field is flipped. So one tap moves from
                // all selected to none, or from none or a partial selection to all, and
                // onAllSelectChanged then syncs the view and the count.
                selectGroupPatAdapter.selectAll(!allChecked);
                allChecked = (!allChecked);
                onAllSelectChanged(allChecked);
                break;
            default:
                break;
        }
    }

    public void setSelectedPats(List<FollowDocpatVoResult> pats) {
        // Preselects the given patients, then asks the adapter whether they cover the whole list
        // so the check-all state and count match.
        selectGroupPatAdapter.selectPats(pats);
        onAllSelectChanged(selectGroupPatAdapter.isSelectAll());
    }


    public List<FollowDocpatVoResult> getSelectedPats() {
        // Returns a new list, so callers can change it without touching the adapter's map.
        return new ArrayList<>(selectGroupPatAdapter.selectPats.values());
    }


    /**
     * 网络请求结果分发
     *
     * @param action
     * @param object
     * @param msg
     * @param extra
     */
    @Override
    public void OnBack(int action, Object object, String msg, String extra) {
        switch (action) {
            case PatGroupListManager.firstCode://获取随访患者列表
                // The 501 payload is the groups, each with its patients.
                selectGroupPatAdapter.setNewData((List<DocPatGroupVo>) object);
                loadingSucceed();
                break;
            case PatGroupListManager.secondCode://获取随访患者列表失败
                loadingFailed();
                break;

            default:
                break;
        }
        // Base handling runs after every reply, whether or not its action was matched here.
        super.OnBack(action, object, msg, extra);
    }

    @Override
    public void onAllSelectChanged(boolean isSelectAll) {
        allChecked = isSelectAll;
        // The check-all view shows its state through selected rather than a checked flag. The
        // count comes from the map size, so three entries give 已选3人.
        allCheckCb.setSelected(allChecked);
        selectNumTv.setText("已选" + selectGroupPatAdapter.selectPats.size() + "人");
    }
}
