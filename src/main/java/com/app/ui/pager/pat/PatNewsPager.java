/*
 * Shows the latest chat message per patient in a paged list with pull-to-refresh and load-more,
 * and opens PatVIPChatActivity for a tapped row. initView creates LastChatListManager and
 * SetAllReadManager, sets up the adapter with a spacer header and paging, registers on EventBus,
 * and loads the first page. OnBack replaces or appends pages, caches the first page to a file, and
 * restores that cache on secondCode. Tapping the mark-all-read text shows a confirmation dialog,
 * and onDialogRightClick calls setAllReadManager.prepare. Its reply reloads the list and refreshes
 * the unread count in MainPatPager.
 */
package com.app.ui.pager.pat;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.LastChatListManager;
import com.app.net.manager.pat.SetAllReadManager;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowMessageVo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.adapter.pat.PatNewsAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ChatLastEvent;
import com.app.ui.event.PatDataChangeEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.main.MainPatPager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DataSave;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者消息
 */
public class PatNewsPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    List<FollowMessageVo> chatLists;
    PatNewsAdapter adapter;
    @BindView(R.id.RefreshLayout)
    SwipeRefreshLayout patRefreshlayout;
    /**
     * Paging state lives in this manager: refresh starts again from the first page and
     * loadNextPage continues. The page size of its pager also configures the adapter's load-more.
     */
    LastChatListManager manager;
    /**
     * The owning pager, asked to refresh its unread count once all messages are marked read.
     */
    MainPatPager mainPatPager;
    SetAllReadManager setAllReadManager;

    public PatNewsPager(BaseActivity baseActivity, MainPatPager mainPatPager) {

        super(baseActivity);
        this.mainPatPager = mainPatPager;
    }


    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.pager_recycleview, null);
        ButterKnife.bind(this, view);
        initView();
        return view;

    }

    private void initView() {
        manager = new LastChatListManager(this);
        setAllReadManager = new SetAllReadManager(this);
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        rv.setHasFixedSize(true);
        patRefreshlayout.setColorSchemeColors(0xFF28B28E);
        patRefreshlayout.setOnRefreshListener(this);
        chatLists = new ArrayList<>();
        adapter = new PatNewsAdapter();
        TextView headerView = new TextView(baseActivity);
        // The header is a transparent 50-pixel spacer placed above the first row.
        headerView.setHeight(50);
        headerView.setBackgroundColor(Color.TRANSPARENT);
        adapter.addHeaderView(headerView);
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // The manager must already exist at this point, since its page size configures load-more.
        adapter.openLoadMore(manager.pager.getPageSize(), true);
        adapter.setOnLoadMoreListener(this);
        // Registration happens in initView, so events arrive only after the view is built.
        // eventBusUnregister removes this pager again.
        EventBus.getDefault().register(this);
        doRequest();
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onLoadMoreRequested() {
        manager.loadNextPage();
    }

    @Override
    public void doRequest() {
        // The manager is null until initView runs, so an earlier request does nothing.
        if (manager != null) {
            manager.refresh();
        }
    }

    @Override
    public void OnBack(int what, Object data, String msg, String other) {
        switch (what) {
            case LastChatListManager.firstCode://患者最近聊天列表
                ResultObject response = (ResultObject) data;
                List<FollowMessageVo> lists = response.getList();
                // The first page replaces the list and is saved under the "lastchat" file name,
                // while later pages are appended. Afterwards the adapter is told whether a next
                // page exists, so load-more stops after the last page.
                if (response.getPaginator().isFirstPage()) {
                    adapter.setNewData(lists);
                    DataSave.saveObjectToFile(lists, "lastchat");
                } else {
                    adapter.addData(lists);
                }
                adapter.notifyDataChangedAfterLoadMore(response.getPaginator().isHasNextPage());
                break;
            case LastChatListManager.secondCode://患者最近聊天列表
                // Restores the cached first page if one was saved. With no cache, the list keeps
                // its current rows.
                List<FollowMessageVo> list = (List<FollowMessageVo>) DataSave.readObjectFromFile("lastchat");
                if (list != null) {
                    adapter.setNewData(list);
                }

                break;
            case SetAllReadManager.REQUEST_CODE://全部已读
                // After all messages are marked read, the list reloads and the main pager recounts
                // unread messages.
                doRequest();
                mainPatPager.refreshUnread();
                break;
        }
        if (patRefreshlayout.isRefreshing()) {
            patRefreshlayout.setRefreshing(false);
        }
        super.OnBack(what, data, msg, other);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's followDocpat.followId and "1" are passed to the chat activity, so the tapped
        // item needs a non-null followDocpat.
        ActivityUtile.startActivity(PatVIPChatActivity.class, adapter.getItem(position).followDocpat.followId, "1");

    }

    /**
     * 监听聊天最新消息，刷新患者列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ChatLastEvent event) {
        // Only a ChatLastEvent that matches this class's name triggers a reload.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatDataChange(PatDataChangeEvent event) {
        // Unlike ChatLastEvent, every PatDataChangeEvent reloads the list, with no name filter.
        doRequest();
    }

    @Override
    public void eventBusUnregister(Object subscriber) {
        super.eventBusUnregister(this);
    }

    @OnClick(R.id.all_not_read_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_not_read_tv:
                //一键已读
                if (dialogFunctionSelect == null) {
                    dialogFunctionSelect = new DialogFunctionSelect(baseActivity);
                    dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                    dialogFunctionSelect.setDialogClickListener(new PatNewsPager.DialogSelect());
                    dialogFunctionSelect.setLeftRightColors(0xff999999, 0xffec1731);
                    dialogFunctionSelect.setTexts("提示", "是否将最近消息设为已读", "取消", "确定");
                }
                dialogFunctionSelect.show();
                break;
        }
    }


    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // The reply arrives in OnBack under SetAllReadManager.REQUEST_CODE, which reloads the
        // list.
        setAllReadManager.prepare();
    }
}
