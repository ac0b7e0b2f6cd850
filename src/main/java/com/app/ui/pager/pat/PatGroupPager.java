/*
 * Lists patient groups as a tree of each group and its members, and lets the user add a group or
 * open group management. onViewCreated binds views, hides the bar, sets up the list and
 * PatGroupListManager, requests the groups with members, and registers on EventBus. A
 * pull-to-refresh or a matching PatGroupEvent repeats that request. OnBack turns a successful list
 * into DataTree rows and rebuilds groupName. onInputText checks groupName to reject duplicates,
 * then sends the new name through AddPatGroupManager while a waiting dialog is shown.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.AddPatGroupManager;
import com.app.net.manager.pat.PatGroupListManager;
import com.app.net.res.pat.DataTree;
import com.app.net.res.pat.DocPatGroup;
import com.app.net.res.pat.DocPatGroupVo;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.PatGroupManagerActivity;
import com.app.ui.adapter.pat.PatGroupAdapter;
import com.app.ui.adapter.pat.PatGroupListAdapter;
import com.app.ui.dialog.AddGroupDialog;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.event.PatGroupEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 包含分组，分组编辑
 */
public class PatGroupPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, AddGroupDialog.TextInputLlistenr {
    // 分组
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    /**
     * Kept as a field because the same layout manager is handed both to the RecyclerView and to
     * PatGroupAdapter.
     */
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.RefreshLayout)
    SwipeRefreshLayout patRefreshlayout;
    @BindView(R.id.bar_rl)
    RelativeLayout barRl;
    private PatGroupListAdapter listAdapter;
    private PatGroupAdapter adapter;
    private AddPatGroupManager addPatGroupManager;
    private PatGroupListManager groupManager;
    private AddGroupDialog addGroupDialog;
    private DialogCustomWaiting dialogWaiting;

    public PatGroupPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Holds the names of the groups currently shown. It is rebuilt on each successful list load
     * and extended when a group is added, so duplicate checks see the latest set.
     */
    List<String> groupName = new ArrayList<>();
    private Map<Integer, String> keys = new HashMap<>();

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.pat_group_pager, null);
        ButterKnife.bind(this, view);
        barRl.setVisibility(View.GONE);
        initView();
        // initView must run before this call, because doRequest does nothing while groupManager is
        // still null.
        doRequest();
        EventBus.getDefault().register(this);

        return view;
    }

    private void initView() {
        patRefreshlayout.setColorSchemeColors(0xFF28B28E);
        patRefreshlayout.setOnRefreshListener(this);
        groupManager = new PatGroupListManager(this);
        linearLayoutManager = new LinearLayoutManager(baseActivity);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        adapter = new PatGroupAdapter(baseActivity, linearLayoutManager, rv);
        rv.setAdapter(adapter);
    }

    @Override
    public void doRequest() {
        // Before initView runs, groupManager is null, so a refresh or event arriving before the
        // view exists is a no-op.
        if (groupManager != null) {
            groupManager.setGroupMember(true);
            groupManager.sendRequest();
        }
    }


    @OnClick({R.id.edit_group_rl, R.id.add_group_rl})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.edit_group_rl:
                //分组管理
                ActivityUtile.startActivity(PatGroupManagerActivity.class, "1");

                break;
            case R.id.add_group_rl:
                //新建分组
                if (addPatGroupManager == null) {
                    addPatGroupManager = new AddPatGroupManager(this);
                }
                if (addGroupDialog == null) {
                    addGroupDialog = new AddGroupDialog(baseActivity, R.style.TextDialog);
                    addGroupDialog.setTextInputListener(this);
                }
                addGroupDialog.setTitles("请输入分组名", "添加分组");
                addGroupDialog.show(1);

                break;
        }
    }

    @Override
    public void OnBack(int what, Object object, String msg, String more) {
        switch (what) {
            // On secondCode the adapter receives an empty tree, which empties the list.
            case PatGroupListManager.secondCode:
                adapter.setData(new ArrayList<DataTree<DocPatGroup, FollowDocpatVoResult>>());
                break;
            case PatGroupListManager.firstCode:
                List<DocPatGroupVo> result = (List<DocPatGroupVo>) object;
                // groupName is cleared before getGroupDatas refills it. Otherwise each refresh
                // would append every name again; for example, three groups loaded twice would
                // leave six entries.
                if (groupName.size() != 0)
                    groupName.clear();
                adapter.setData(getGroupDatas(result));
                break;
            // endCode only closes the waiting dialog. startCode carries the saved DocPatGroup plus
            // the extra string, and the adapter uses both to append the new group.
            case AddPatGroupManager.endCode:
                dialogWaiting.dismiss();
                break;
            case AddPatGroupManager.startCode:
                dialogWaiting.dismiss();
                DocPatGroup bean = (DocPatGroup) object;
                adapter.addGroup(bean, more);
                if (groupName != null)
                    groupName.add(bean.groupName);
                ToastUtile.showToast("添加成功");
                break;
        }
        // This runs after every callback code, so the spinner also stops on error codes.
        if (patRefreshlayout.isRefreshing())
            patRefreshlayout.setRefreshing(false);
        // The base pager receives an empty string in place of more as the last argument.
        super.OnBack(what, object, msg, "");
    }

    /**
     * Converts each DocPatGroupVo into one DataTree of its group and member list. A null input
     * list yields an empty result, and a null member list becomes empty. For example, groups with
     * 3 and 0 members give two trees, and both names are added to groupName.
     */
    private List<DataTree<DocPatGroup, FollowDocpatVoResult>> getGroupDatas(List<DocPatGroupVo> list) {
        List<DataTree<DocPatGroup, FollowDocpatVoResult>> result = new ArrayList<>();
        if (list == null)
            list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DocPatGroupVo vo = list.get(i);
            if (vo.followDocpatVos == null)
                vo.followDocpatVos = new ArrayList<>();
            result.add(new DataTree<>(vo.docPatGroup, vo.followDocpatVos));
            keys.put(vo.followDocpatVos.size(), vo.docPatGroup.groupName);
            groupName.add(vo.docPatGroup.groupName);
        }
        return result;
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onInputText(String inputText, int what) {
        // Empty input is rejected before the what check, so this toast appears for any what value.
        if (TextUtils.isEmpty(inputText)) {
            ToastUtile.showToast("请填写分组名");
            return;
        }
        if (what == 1) {
            // contains compares exact strings, so a name that differs only in case or spacing
            // counts as a new group.
            if (groupName.contains(inputText)) {
                ToastUtile.showToast("分组已存在，重新填写");
                return;
            }

            addPatGroupManager.setGroupName(inputText);
            addPatGroupManager.send(inputText);
            // The waiting dialog is created lazily and dismissed in OnBack on either startCode or
            // endCode.
            if (dialogWaiting == null)
                dialogWaiting = new DialogCustomWaiting(baseActivity);
            dialogWaiting.show();
        }
    }

    @Override
    public void afterPriceChanged(Editable editable) {

    }

    @Override
    public void onCancel(int what) {

    }


    /**
     * 监听分组变化，重新刷新分组数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatGroupEvent event) {
        // Events are handled only when they match this class's name; any other PatGroupEvent is
        // dropped here.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        // Codes 1 through 7 each just reload the groups, and any other code is ignored.
        switch (event.code) {
            case 1:
                doRequest();
                break;
            case 2:
                doRequest();
                break;
            case 3:
                doRequest();
                break;
            case 4:
                doRequest();
                break;
            case 5:
                doRequest();
                break;
            case 6:
                doRequest();
                break;
            case 7:
                doRequest();
                break;
        }
    }


    @Override
    public void eventBusUnregister(Object subscriber) {
        super.eventBusUnregister(this);
    }
}
