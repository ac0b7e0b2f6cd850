/*
 * Shows patients in a sorted list with a letter index, in one of three modes chosen by type. Mode
 * 0 lists every patient with pull-to-refresh, and mode 1 adds a bottom bar for picking several
 * patients and starting PatVIPChatActivity with them. Mode 2 loads a group's members so more
 * patients can be added to that group. onViewCreated binds the views, builds the managers and
 * adapter in initView, requests data and registers for events. Replies arrive in OnBack, which
 * sorts the list with VIP patients copied to the top and hands it to the adapter. Selection state
 * lives in the adapter; onClick and onItemCheckChange mirror it into the counter, the select-all
 * label and, in mode 2, the host activity's submit bar.
 */
package com.app.ui.pager.pat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.AddMemberToGroupManager;
import com.app.net.manager.pat.MemberListManager;
import com.app.net.manager.pat.PatListManager;
import com.app.net.res.pat.DocPatGroup;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.AddGroupMemberActivity;
import com.app.ui.activity.pat.GroupMemberManagerActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.adapter.pat.PatListAdapter;
import com.app.ui.event.PatDataChangeEvent;
import com.app.ui.event.PatGroupEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.LetterView;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.SortPatComparator;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  患者列表
 */
public class PatsListPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, PatListAdapter.OnItemCheckListener, LetterView.OnTouchingLetterChangedListener {


    @BindView(R.id.pat_rv)
    RecyclerView patRv;
    @BindView(R.id.pat_refresh_latout)
    SwipeRefreshLayout patRefreshLatout;
    @BindView(R.id.pat_letter_view)
    LetterView patLetterView;
    @BindView(R.id.dialog_tv)
    TextView dialogTv;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.bottom_rt)
    RelativeLayout bottomRt;
    @BindView(R.id.select_num_tv)
    TextView selectNumTv;
    @BindView(R.id.all_check_cb)
    TextView allCheckCb;


    int type; // 0=全部//1=选择患者 //2=选择添加患者
    PatListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    PatListManager manager;
    private MemberListManager memberListManager;
    private AddMemberToGroupManager addMemberToGroupManager;
    private List<FollowDocpatVoResult> memberlist;
    private DocPatGroup patGroup;

    public PatsListPager(BaseActivity baseActivity, int type) {
        super(baseActivity, true);
        this.type = type;
    }

    /**
     * Needed for type 2: initView reads patGroup.groupName, and doRequest and addGroupMember read
     * patGroup.id, so in that mode the group must be non-null.
     */
    public PatsListPager(BaseActivity mBaseActivity, int type, DocPatGroup patGroup) {
        super(mBaseActivity, true);
        this.type = type;
        this.patGroup = patGroup;
    }


    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.activity_pat_list, null);
        // Order matters: the views are bound before initView uses them, and initView creates the
        // managers that doRequest checks for null, so calling doRequest first would send no
        // request.
        ButterKnife.bind(this, view);
        initView();
        doRequest();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        manager = new PatListManager(this);
        memberListManager = new MemberListManager(this);
        addMemberToGroupManager = new AddMemberToGroupManager(this);

        // Only mode 1 shows the selection bar, and only mode 0 allows pull-to-refresh.
        bottomRt.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        patLetterView.setTextView(dialogTv);
        patLetterView.setOnTouchingLetterChangedListener(this);
        patRefreshLatout.setColorSchemeColors(0xFF28B28E);
        patRefreshLatout.setOnRefreshListener(this);
        patRefreshLatout.setEnabled(type == 0);
        linearLayoutManager = new LinearLayoutManager(baseActivity);
        patRv.setLayoutManager(linearLayoutManager);
        // In mode 2 the adapter also gets the group's name.
        if (type == 2)
            adapter = new PatListAdapter(R.layout.pat_item, new ArrayList<FollowDocpatVoResult>(), type, patGroup.groupName);
        else
            adapter = new PatListAdapter(R.layout.pat_item, new ArrayList<FollowDocpatVoResult>(), type);

        patRv.setAdapter(adapter);

        adapter.setOnItemCheckListener(this);

        patRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    patLetterView.setSelectString("");
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first onScrolled call only sets isinit, so the index letter is left alone
                // until a later scroll callback.
                if (isinit) {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    FollowDocpatVoResult pat = position == RecyclerView.NO_POSITION ? null : adapter.getItem(position);
                    if (pat == null) {
                        patLetterView.setSelectString("");
                    } else if (pat.followDocpat.patVip && position <= adapter.lastVipindex) {
                        patLetterView.setSelectString("*");
                    } else {
                        patLetterView.setSelectString(pat.getPatGroupName());
                    }
                }
                isinit = true;
            }
        });

        selectNumTv.setText("已选0人");

    }

    /**
     * False until the first onScrolled callback; only the scroll listener reads it.
     */
    boolean isinit;


    /**
     * 添加患者至群 添加到那个群
     */
    public void addGroupMember() {
        // When the selected count equals the count returned by getAlreadyMemberList, no request is
        // sent.
        if (adapter.selectItem().size() == adapter.getAlreadyMemberList().size()) {
            return;
        }
        if (addMemberToGroupManager != null) {
            addMemberToGroupManager.setGroupAndPats(patGroup.id, adapter.getSelectPat());
            addMemberToGroupManager.send();
        }
    }

    @Override
    public void doRequest() {
        if (type == 2) {
            if (memberListManager != null) {
                memberListManager.prepareGroupQuery(true, patGroup.id);
                memberListManager.sendRequest();
            }
        } else {
            if (manager != null)
                manager.sendRequest();

        }
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // getOptionIndex returns -1 when no row matches the letter, and the list then stays where
        // it is.
        int currentIndex = adapter.getOptionIndex(letter);
        if (currentIndex == -1)
            return;
        patRv.scrollToPosition(currentIndex);
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // MemberListManager.secondCode reports the failure and empties the list, while
        // PatListManager.secondCode only reports it. After members are added, a PatGroupEvent with
        // code 4 goes to GroupMemberManagerActivity and PatGroupPager, and overAddActivity is
        // called on the host, which must be an AddGroupMemberActivity.
        switch (what) {
            case PatListManager.firstCode:
                loadingSucceed();
                // A null or empty reply shows the empty image; sortPat then turns a null list into
                // an empty one.
                List<FollowDocpatVoResult> list = (List<FollowDocpatVoResult>) obj;
                if (list == null || list.size() == 0) {
                    emptyIv.setVisibility(View.VISIBLE);
                } else
                    emptyIv.setVisibility(View.GONE);
                adapter.setNewData(sortPat(list));
                break;
            case MemberListManager.secondCode:
                loadingFailed();
                adapter.setNewData(new ArrayList<FollowDocpatVoResult>());
                break;
            case AddMemberToGroupManager.startCode:
                PatGroupEvent event = new PatGroupEvent();
                event.targetClass = GroupMemberManagerActivity.class;
                event.addClasses(GroupMemberManagerActivity.class, PatGroupPager.class);
                event.code = 4;
                EventBus.getDefault().post(event);
                ((AddGroupMemberActivity) baseActivity).overAddActivity();
                break;
            case MemberListManager.firstCode:
                loadingSucceed();
                memberlist = (List<FollowDocpatVoResult>) obj;
                if (memberlist == null || memberlist.size() == 0) {
                    emptyIv.setVisibility(View.VISIBLE);
                } else
                    emptyIv.setVisibility(View.GONE);
                adapter.setNewData(sortPat(memberlist));
                adapter.showSelectPat();
                break;
            case PatListManager.secondCode:
                loadingFailed();
        }

        // Runs for every reply code, so the refresh spinner stops whether the request succeeded or
        // failed.
        if (patRefreshLatout.isRefreshing())
            patRefreshLatout.setRefreshing(false);

        super.OnBack(what, obj, msg, other);
    }

    public void selectPats(List<FollowDocpatVoResult> Data) {
        adapter.selectPats(Data);
        // Refreshes the counter and the select-all label as a user check would, since selectPats
        // changes the adapter directly.
        onItemCheckChange();
    }

    public List<FollowDocpatVoResult> getSelectPats() {
        // Copies the values into a new list, so callers can change it without touching the
        // adapter's map.
        return new ArrayList<>(adapter.optionPats.values());
    }

    /**
     * Sorts the given list in place, then inserts the VIP entries again at the front, so each VIP
     * appears twice. For sorted [A(vip), B, C(vip)], vipList is [A, C], lastVipindex is 1 and the
     * result is [A, C, A, B, C]. With no VIPs, lastVipindex is -1 and nothing is added.
     */
    private List<FollowDocpatVoResult> sortPat(List<FollowDocpatVoResult> pats) {
        // A reply without a list sorts as an empty one.
        if (pats == null) pats = new ArrayList<>();
        SortPatComparator.sortPats(pats);
        List<FollowDocpatVoResult> vipList = new ArrayList<>();
        for (int i = 0; i < pats.size(); i++) {
            FollowDocpatVoResult pat = pats.get(i);
            if (pat.followDocpat.patVip)
                vipList.add(pat);
        }
        adapter.setLastVipindex(vipList.size() - 1);
        pats.addAll(0, vipList);
        return pats;
    }


    /**
     * Any PatDataChangeEvent reloads the list on the main thread, using whichever request the
     * current mode sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatDataChange(PatDataChangeEvent event) {
        doRequest();
    }

    /**
     * Ignores the argument and always unregisters this pager.
     */
    @Override
    public void eventBusUnregister(Object ob) {
        super.eventBusUnregister(PatsListPager.this);

    }

    @OnClick({R.id.all_check_cb, R.id.select_finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_check_cb:
                // Both reads of isSelectAll happen before selectAllItem changes the state, so the
                // label and the adapter flip to the same new value; swapping the two lines would
                // leave them opposite.
                allCheckCb.setSelected(!adapter.isSelectAll());
                adapter.selectAllItem(!adapter.isSelectAll());
                selectNumTv.setText("已选" + adapter.selectItem().size() + "人");
                break;
            case R.id.select_finish_btn:
                List<FollowDocpatVoResult> selectPats = adapter.selectItem();
                String followIds = "";
                String patNames = "";
                for (int i = 0; i < selectPats.size(); i++) {
                    FollowDocpatVoResult item = selectPats.get(i);
                    // Each id gets a "&-&" prefix, the first one included, so ids 5 and 9 give
                    // "&-&5&-&9". Names are joined by commas with no leading separator, so names A
                    // and B give "A,B".
                    followIds = followIds + "&-&" + item.followDocpat.followId;
                    if (i == 0)
                        patNames = item.getPatName();
                    else
                        patNames = patNames + "," + item.getPatName();
                }
                ActivityUtile.startActivity(PatVIPChatActivity.class, followIds, "2", patNames);
                // The selection is cleared after the activity starts, so the counter and the
                // select-all label go back to zero.
                allCheckCb.setSelected(false);
                adapter.selectAllItem(false);
                selectNumTv.setText("已选0人");
                break;
        }
    }

    @Override
    public void onItemCheckChange() {
        allCheckCb.setSelected(adapter.isSelectAll());
        selectNumTv.setText("已选" + adapter.selectItem().size() + "人");
        // 当设置的时候如果当前选中的比之前选中的多，就改变提交btn背景

        if (type == 2) {
            // Only two cases reach the host: more selected than existing members passes true, an
            // equal count passes false, and fewer leaves the bar as it was.
            if (adapter.selectItem().size() > adapter.getAlreadyMemberList().size()) {
                AddGroupMemberActivity activity = (AddGroupMemberActivity) baseActivity;
                activity.changeSubmitBarColor(true);
            }
            if (adapter.selectItem().size() == adapter.getAlreadyMemberList().size()) {
                AddGroupMemberActivity activity = (AddGroupMemberActivity) baseActivity;
                activity.changeSubmitBarColor(false);
            }
        }
    }
}
