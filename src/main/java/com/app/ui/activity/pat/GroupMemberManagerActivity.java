/*
 * Shows the members of the group passed in as the "bean" extra, lets the user remove one after a
 * confirmation dialog, and opens the add-member screen. MemberListManager loads the list and
 * DeleteMemberManager removes a member; both report back through OnBack. A successful delete drops
 * the row and posts a PatGroupEvent with code 5 aimed at PatGroupPager. The screen listens for
 * PatGroupEvents on the main thread and reloads on code 4. It registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.DeleteMemberManager;
import com.app.net.manager.pat.MemberListManager;
import com.app.net.res.pat.DocPatGroup;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.pat.GroupMemberManagerAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.PatGroupEvent;
import com.app.ui.pager.pat.PatGroupPager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMemberManagerActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    private DocPatGroup group;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    private GroupMemberManagerAdapter adapter;
    /**
     * Row of the last clicked child view, -1 until any click; onDialogLeftClick reads it to find
     * the member to remove.
     */
    private int delectItemPosition = -1;
    private MemberListManager memberListManager;
    private DeleteMemberManager deleteMemberManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_manager, true);
        ButterKnife.bind(this);
        group = (DocPatGroup) getObjectExtra("bean");
        setBarBack();
        setBarColor();
        setBarTvText(1, group.getGroupName() + "成员管理");
        // bindView must run before doRequest because doRequest does nothing while
        // memberListManager is null.
        bindView();
        //数据刷新
        doRequest();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        //获取分组成员
        if (memberListManager != null) {
            memberListManager.prepareGroupQuery(false, group.id);
            memberListManager.sendRequest();
        }
    }

    private void bindView() {
        adapter = new GroupMemberManagerAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(GroupMemberManagerActivity.this);
        memberListManager = new MemberListManager(this);
        deleteMemberManager = new DeleteMemberManager(this);
    }

    @OnClick(R.id.add_number_tv)
    public void onViewClicked() {
        ActivityUtile.startActivityWithSerializable(AddGroupMemberActivity.class, group);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is stored before the view id is checked, so a click on any child updates
        // it.
        delectItemPosition = position;
        if (view.getId() == R.id.delete_pat_tv) {
            // The dialog is built once and reused; its texts and colors are set only on that first
            // build.
            if (dialogFunctionSelect == null) {
                dialogFunctionSelect = new DialogFunctionSelect(this);
                dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
                dialogFunctionSelect.setTexts("", "确定将该患者移出分组？", "确定移出", "取消");
                dialogFunctionSelect.setLeftRightColors(0xfff85555, 0xff999999);
            }
            dialogFunctionSelect.show();
        }
    }

    @Override
    protected void onDialogLeftClick() {
        //删除成员
        FollowDocpatVoResult followDocpatVoResult = adapter.getItem(delectItemPosition);
        // Both the group and the patient id are set on the manager before send, which then
        // receives the patient id again.
        deleteMemberManager.setGroupAndPats(group.id, followDocpatVoResult.sysPat.patId);
        deleteMemberManager.send(followDocpatVoResult.sysPat.patId);
        super.onDialogLeftClick();
    }

    @Override
    public void OnBack(int id, Object object, String error, String code) {
        switch (id) {
            case MemberListManager.firstCode:
                loadingSucceed();
                List<FollowDocpatVoResult> follows = (List<FollowDocpatVoResult>) object;

                // A null or empty result shows the empty image; setNewData still receives the list
                // as it came.
                if (follows != null && follows.size() != 0) {
                    emptyIv.setVisibility(View.GONE);
                } else {
                    emptyIv.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(follows);
                break;
            case MemberListManager.secondCode:
                loadingFailed();
                // On failure the rows are replaced with an empty list; the empty image keeps its
                // previous visibility.
                adapter.setNewData(new ArrayList<>());
                break;
            case DeleteMemberManager.startCode:
                // The row to drop is chosen by the code argument of this callback.
                adapter.remorePat(code);
                PatGroupEvent patGroupEvent = new PatGroupEvent();
                patGroupEvent.targetClass = PatGroupPager.class;
                patGroupEvent.code = 5;
                EventBus.getDefault().post(patGroupEvent);
                break;
        }
        // Every case falls through to the base handler, which always receives "" as the code.
        super.OnBack(id, object, error, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatGroupEvent patGroupEvent) {
        // Events whose target does not match this class name are ignored.
        if (!patGroupEvent.matchesName(getClass().getName()))
            return;
        switch (patGroupEvent.code) {
            // Code 4 re-runs the member query so the list reflects changes made elsewhere.
            case 4:
                doRequest();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
