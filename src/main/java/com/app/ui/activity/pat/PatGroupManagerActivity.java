/*
 * Lists a doctor's patient groups in one of two modes, chosen by the "arg0" extra: "1" manages the
 * groups (drag to reorder, add, rename, delete) and "2" picks groups for one patient passed in
 * "bean". onCreate fixes the mode, bindView builds the adapter, request managers and drag support,
 * and doRequest loads the groups. Every server reply returns through OnBack and is told apart by
 * the managers' result codes. Each load records the group order and names, which later decide
 * whether a save must send a new order and whether a typed name is a duplicate. Group changes are
 * announced to PatGroupPager through EventBus.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.AddGroupForPatManager;
import com.app.net.manager.pat.AddPatGroupManager;
import com.app.net.manager.pat.DeletePatGroupManager;
import com.app.net.manager.pat.PatGroupListManager;
import com.app.net.manager.pat.PatGroupSortManager;
import com.app.net.res.pat.DocPatGroup;
import com.app.net.res.pat.DocPatGroupVo;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.pat.PatGroupManagerAdapter;
import com.app.ui.dialog.AddGroupDialog;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.PatGroupEvent;
import com.app.ui.pager.pat.PatGroupPager;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 医生患者管理分组列表界面
 */
public class PatGroupManagerActivity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener, PatGroupManagerAdapter.OnClickAdapter, AddGroupDialog.TextInputLlistenr {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.RefreshLayout)
    SwipeRefreshLayout refreshLayout;
    private PatGroupManagerAdapter adapter;

    ImageView delGroupIv;
    ImageView checkIv;
    TextView groupNameTv, groupNumTv;
    LinearLayout touchGroupLl;
    View headView;

    private DialogCustomWaiting dialogWaiting;
    private PatGroupListManager groupManager;
    private PatGroupSortManager sortManager;
    private DeletePatGroupManager deleteManager;
    private AddGroupDialog addGroupDialog;
    private AddGroupForPatManager addGroupForPatManager;
    private AddPatGroupManager addPatGroupManager;

    /**
     * In mode 2 this becomes the patient's current group ids; in mode 1 it stays empty. It is
     * handed to the adapter in bindView.
     */
    public List<String> idList = new ArrayList<>();
    /**
     * Stays -1 if "arg0" is neither "1" nor "2"; then no header is added and option sends nothing.
     */
    public int type = -1;
    private final int PAT_GROUP_LIST = 1;
    private final int PAT_IN_GROUP = 2;

    FollowDocpatVoResult patData;
    /**
     * Both lists are rebuilt by getGroupNameList on every successful load and are null until the
     * first one.
     */
    List<String> groupIdList;
    List<String> groupName;

    /**
     * Held between onDeleteGroup and the confirming click in onDialogLeftClick.
     */
    private String deleteGroupId;
    private int deleteGroupPosition;

    /**
     * Passed as the request flag when adding or renaming and returned to OnBack, where it picks
     * the success toast.
     */
    private final String GROUP_ADD = "add";
    private final String GROUP_MODIFY = "modify";
    /**
     * Id of the group being renamed, set by onModifyGroupName and read when the dialog returns
     * type 2.
     */
    private String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_group_manager, true);
        ButterKnife.bind(this);
        //获取传递过来的请求类型来判断进入不同的页面
        if (getObjectExtra("arg0").equals("1"))
            type = PAT_GROUP_LIST;
        if (getObjectExtra("arg0").equals("2")) {
            type = PAT_IN_GROUP;
            // Only mode 2 reads the "bean" extra, so only that mode needs one.
            patData = (FollowDocpatVoResult) getObjectExtra("bean");
            idList = patData.getGroupIdList();
        }
        setBarTvText(0, "取消");
        setBarTvText(1, type == PAT_GROUP_LIST ? "编辑分组" : "选择分组");
        setBarTvText(2, "保存");
        setBarColor();
        setActionBarTextColor(0, getResources().getColor(R.color.color99));
        setActionBarTextColor(2, getResources().getColor(R.color.green_btn));
        // type must be set before this call, since the adapter and the header are built from it.
        bindView();
        doRequest();
    }

    private void bindView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(-14110066);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the mode and the id list as they are now, so any change to idList must
        // happen before this line.
        adapter = new PatGroupManagerAdapter(type, idList);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickAdapter(this);
        if (type == PAT_GROUP_LIST) {
            //分组列表头部绑定
            headView = LayoutInflater.from(this).inflate(R.layout.item_pat_group_name, null);
            // The header shows the first entry of each load; its check box, delete icon and drag
            // area are hidden so it cannot be picked, deleted or moved.
            delGroupIv = headView.findViewById(R.id.del_group_iv);
            checkIv = headView.findViewById(R.id.check_iv);
            groupNameTv = headView.findViewById(R.id.group_name_tv);
            groupNumTv = headView.findViewById(R.id.group_num_tv);
            touchGroupLl = headView.findViewById(R.id.touch_group_ll);
            checkIv.setVisibility(View.INVISIBLE);
            delGroupIv.setVisibility(View.INVISIBLE);
            touchGroupLl.setVisibility(View.INVISIBLE);
            adapter.addHeaderView(headView);
        }
        dialogWaiting = new DialogCustomWaiting(this);
        groupManager = new PatGroupListManager(this);
        sortManager = new PatGroupSortManager(this);
        deleteManager = new DeletePatGroupManager(this);
        addGroupForPatManager = new AddGroupForPatManager(this);
        addPatGroupManager = new AddPatGroupManager(this);
        //长按拖拽占位 用于排序分组
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // Rows are dragged by their touch_bar_iv handle; the new order stays in the adapter until
        // option reads it.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableDragItem(itemTouchHelper, R.id.touch_bar_iv, true);
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                // Redraws every row once a drag ends.
                adapter.notifyDataSetChanged();
            }
        };
        adapter.setOnItemDragListener(listener);
    }

    /**
     * Ignores null; otherwise shows the entry's name and member count in the header.
     */
    public void addHeaderData(DocPatGroupVo bean) {
        if (bean == null) return;
        groupNameTv.setText(bean.docPatGroup.groupName);
        groupNumTv.setText(bean.docPatGroup.memberCount + "");
    }

    /**
     * Skipped if called before bindView has created the manager; the reply arrives in OnBack as
     * PatGroupListManager.firstCode or secondCode.
     */
    @Override
    public void doRequest() {
        if (groupManager != null) {
            groupManager.setGroupMember(false);
            groupManager.sendRequest();
        }
    }

    //列表界面保存
    //选择分组界面的保存
    @Override
    protected void option() {
        // In list mode an empty id list closes at once; otherwise a sort request is sent only when
        // the order changed, and the screen closes in OnBack after PatGroupSortManager.firstCode.
        if (type == PAT_GROUP_LIST) {/**分组列表的保存*/
            List<String> selectId = adapter.getIdlist();
            if (selectId.size() == 0) {
                finish();
                return;
            }
            if (isChangeSort(selectId)) {
                if (sortManager == null)
                    sortManager = new PatGroupSortManager(this);
                sortManager.setGroupIdList(selectId);
                sortManager.sendRequest();
                dialogWaiting.show();
            } else
                finish();
        }

        // Sends the patient id with the chosen group ids; the screen closes when
        // AddGroupForPatManager.startCode comes back.
        if (type == PAT_IN_GROUP) {/**选择分组界面的保存*/
            //添加患者进入选择分组的请求对象中
            addGroupForPatManager.setPatAndGroups(patData.sysPat.patId, adapter.getSelectId());
            addGroupForPatManager.sendRequest();
        }
    }

    /**
     * Compares against the order from the last load, so a load must have finished first. Example:
     * loaded [a, b, c] and new [a, c, b] differ at index 1 and return true; the same list returns
     * false, and any length difference returns true at once. The parameter hides the idList field.
     */
    public boolean isChangeSort(List<String> idList) {

        if (idList.size() != groupIdList.size()) return true;

        for (int i = 0; i < groupIdList.size(); i++) {
            if (!groupIdList.get(i).equals(idList.get(i)))
                return true;
        }
        return false;
    }

    /**
     * The dialog is made once and shared with renaming; show(1) marks an add, which comes back as
     * the type in onInputText.
     */
    @OnClick(R.id.add_group_tv)
    public void onViewClicked() {
        /**首次点击时创建对话框*/
        if (addGroupDialog == null) {
            addGroupDialog = new AddGroupDialog(this, R.style.TextDialog);
            addGroupDialog.setTextInputListener(this);
        }
        /**设置并且显示*/
        addGroupDialog.setTitles("请输入分组名", "添加分组");
        addGroupDialog.show(1);//1 添加
    }

    @Override
    public void OnBack(int what, Object result, String url, String flag) {

        // Any reply stops the refresh spinner, success or failure.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        switch (what) {
            case PatGroupListManager.firstCode:
                loadingSucceed();
                List<DocPatGroupVo> list = (List<DocPatGroupVo>) result;
                if (type == PAT_GROUP_LIST) {
                    // In list mode the first entry fills the header, then getGroupNameList removes
                    // it from the same list so it is not also a row.
                    addHeaderData(list.get(0));
                    adapter.setNewData(getGroupNameList(list, true));
                }
                if (type == PAT_IN_GROUP) {
                    // In patient mode the first entry stays a row; a null or empty id is replaced
                    // by "no_group_id" so the adapter has an id for it.
                    List<DocPatGroup> groupNameList = getGroupNameList(list, false);
                    if (groupNameList.get(0).id == null || TextUtils.isEmpty(groupNameList.get(0).id)) {
                        groupNameList.get(0).id = "no_group_id";
                    }
                    adapter.setNewData(groupNameList);
                    adapter.showSelectPat();
                }
                break;
            case PatGroupListManager.secondCode:
                // A failed load empties the list instead of keeping stale rows.
                adapter.setNewData(new ArrayList<>());
                loadingFailed();
                break;
            case PatGroupSortManager.firstCode:/**保存分组列表成功*/
                dialogWaiting.dismiss();
                // Event codes sent to PatGroupPager: 3 after reordering, 1 after an add or rename,
                // 2 after a delete.
                sendEvent(3);
                finish();
                break;
            case AddPatGroupManager.startCode:/**分组添加成功 请求更新 页面*/
                dialogWaiting.dismiss();
                doRequest();
                // The flag sent with the request tells an add from a rename.
                if (flag.equals(GROUP_ADD))
                    ToastUtile.showToast("添加成功");
                if (flag.equals(GROUP_MODIFY)) {
                    ToastUtile.showToast("修改成功");
                }
                sendEvent(1);
                break;
            case AddPatGroupManager.endCode:
                dialogWaiting.dismiss();
                break;
            case DeletePatGroupManager.startCode:
                dialogWaiting.dismiss();
                doRequest(); /**刷新数据列表*/
                sendEvent(2);
                break;
            case PatGroupSortManager.secondCode:
                dialogWaiting.dismiss();
                break;
            case AddGroupForPatManager.startCode: {
                // This event targets both PatGroupPager and PatDetailActivity with code 6, then
                // the screen closes.
                PatGroupEvent event = new PatGroupEvent();
                event.addClasses(PatGroupPager.class, PatDetailActivity.class);
                event.code = 6;
                EventBus.getDefault().post(event);
                finish();
                break;
            }
            default:
                break;
        }
        // The base class is called last for every reply, with the flag replaced by an empty
        // string.
        super.OnBack(what, result, url, "");
    }

    /**
     * removeHeader 为 true 时先去掉列表的第一项（头部）
     */
    public List<DocPatGroup> getGroupNameList(List<DocPatGroupVo> list, boolean removeHeader) {
        // Resets the stored names and ids on each call and treats a null list as empty. With
        // removeHeader true, index 0 is removed from the caller's list itself. Example: [H, A, B]
        // yields rows [A, B] and ids [A.id, B.id].
        List<DocPatGroup> dataList = new ArrayList<>();
        groupName = new ArrayList<>();
        groupIdList = new ArrayList<>();
        if (list == null) list = new ArrayList<>();
        //删除头部项
        if (removeHeader)
            list.remove(0);

        for (int i = 0; i < list.size(); i++) {
            DocPatGroupVo bean = list.get(i);
            dataList.add(bean.docPatGroup);
            groupName.add(bean.docPatGroup.groupName);
            /**记录id 用于和排序后的id对比*/
            groupIdList.add(bean.docPatGroup.id);
        }

        return dataList;
    }

    /**
     * Pulling to refresh reloads the groups and clears the adapter's chosen patients.
     */
    @Override
    public void onRefresh() {
        doRequest();
        if (adapter != null) {
            adapter.clearOptionPats();
        }
    }

    //接口的实现本Activity没有实现
    @Override
    public void onCancel(int type) {
    }

    //接口的实现本Activity没有实现
    @Override
    public void onSelectGroup(int position, String name) {
    }

    @Override
    public void afterPriceChanged(Editable s) {
    }

    /**
     * Empty text is ignored, and a name already in the last load is rejected, including renaming a
     * group to its current name. Type 1 adds a group and shows the waiting dialog; type 2 renames
     * the group stored in groupId.
     */
    @Override
    public void onInputText(String text, int type) {
        if (TextUtils.isEmpty(text)) return;
        if (groupName != null && groupName.contains(text)) {
            ToastUtile.showToast("分组已存在，重新填写");
            return;
        }
        /**请求添加*/
        if (type == 1) {
            addPatGroupManager.setGroupName(text);
            addPatGroupManager.send(GROUP_ADD);
            if (dialogWaiting == null)
                dialogWaiting = new DialogCustomWaiting(this);
            dialogWaiting.show();
        }
        if (type == 2) {
            addPatGroupManager.setModifyGroup(text, groupId);
            addPatGroupManager.send(GROUP_MODIFY);
        }
    }

    /**
     * Stores the position and id, then asks for confirmation; the dialog is made once and its left
     * button ("确定删除") leads to onDialogLeftClick.
     */
    @Override
    public void onDeleteGroup(int position, String groupId) {
        /**点击删除弹出确认对话框*/
        deleteGroupPosition = position;
        deleteGroupId = groupId;
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
            dialogFunctionSelect.setTexts("", "确定删除分组？", "确定删除", "取消");
            dialogFunctionSelect.setLeftRightColors(-502443, -6710887);
        }
        dialogFunctionSelect.show();
    }

    /**
     * Saves the group id for onInputText and opens the shared dialog with the current name filled
     * in; show(2) marks a rename.
     */
    @Override
    public void onModifyGroupName(int position, String groupId, String name) {
        if (addGroupDialog == null) {
            addGroupDialog = new AddGroupDialog(this, R.style.TextDialog);
            addGroupDialog.setTextInputListener(this);
        }
        this.groupId = groupId;
        addGroupDialog.setTitlesAndText("编辑分组名", "保存", name);
        addGroupDialog.show(2);//2 修改
    }

    /**
     * Deletes the group chosen in onDeleteGroup; on DeletePatGroupManager.startCode OnBack reloads
     * the list and sends event 2.
     */
    @Override
    protected void onDialogLeftClick() {
        if (deleteManager == null) {
            deleteManager = new DeletePatGroupManager(this);
        }
        deleteManager.setGroupId(deleteGroupId);
        deleteManager.send(deleteGroupId);
        dialogWaiting.show();
        super.onDialogLeftClick();
    }

    /**
     * 向 PatGroupPager 发送分组变化事件
     *
     * @param code 事件类型
     */
    public void sendEvent(int code) {
        // Unlike the event in OnBack, this one targets PatGroupPager only.
        PatGroupEvent event = new PatGroupEvent();
        event.targetClass = PatGroupPager.class;
        event.code = code;
        EventBus.getDefault().post(event);
    }

}
