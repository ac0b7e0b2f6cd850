/*
 * Shows the doctor's followed patients in a list that can be pulled to refresh and jumped through
 * with a letter bar, and lets the user pick one patient. onViewCreated binds the views, wires the
 * list, letter bar and refresh, registers for PatDataChangeEvent and starts the list request.
 * OnBack handles both the list reply and the detail reply, and it stops the refresh spinner after
 * either. VIP patients are copied to the top of the sorted list, and the adapter records the index
 * of the last pinned row so the scroll listener can show '*' for those rows. A tap on a row either
 * opens the detail screen directly or asks for confirmation first, after which onDialogRightClick
 * posts an event or fetches the patient's details.
 */
package com.app.ui.pager.plus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.PatDetailManager;
import com.app.net.manager.pat.PatListManager;
import com.app.net.res.order.OrderData;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.PatDetailActivity;
import com.app.ui.activity.registered.HospitaOptionlActivity;
import com.app.ui.adapter.pat.PatListAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ConsultGroupSelectEvent;
import com.app.ui.event.PatDataChangeEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.LetterView;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.SortPatComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatListPager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, LetterView.OnTouchingLetterChangedListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.pat_rv)
    RecyclerView patRv;
    @BindView(R.id.pat_refresh_latout)
    SwipeRefreshLayout patRefreshLatout;
    @BindView(R.id.pat_letter_view)
    LetterView patLetterView;
    @BindView(R.id.dialog_tv)
    TextView dialogTv;
    PatListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Value 2 opens patient detail on tap; 1 confirms, then posts a ConsultGroupSelectEvent; any
     * other value confirms, then fetches patient detail.
     */
    int type;
    PatListManager manager;
    PatDetailManager detailManager;
    /**
     * Patient from the last tap; onDialogRightClick reads it after confirmation, and the detail
     * reply replaces it.
     */
    FollowDocpatVoResult followDocpatVoResult;
    /**
     * False until the first onScrolled callback, which only sets it; every later callback updates
     * the letter bar.
     */
    boolean isinit;
    View emptyView;

    public PatListPager(BaseActivity activity, int type) {
        super(activity,true);
        this.type = type;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.pat_list_pager_layout, null);
        ButterKnife.bind(this, view);
        initview();
        // Registered here and unregistered in onDestroy, so onPatDataChange reloads the list
        // between view creation and destruction.
        EventBus.getDefault().register(this);
        doRequest();
        return view;
    }

    @Override
    public void doRequest() {
        // Created once on first use and reused for every refresh and data-change reload.
        if (manager == null) manager = new PatListManager(this);
        manager.sendRequest();
    }

    private void initview() {
        detailManager = new PatDetailManager(this);
        patLetterView.setTextView(dialogTv);
        patLetterView.setOnTouchingLetterChangedListener(this);
        patRefreshLatout.setColorSchemeColors(0xFF28B28E);
        patRefreshLatout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(baseActivity);
        patRv.setLayoutManager(linearLayoutManager);
        // Starts with no data; OnBack replaces it when the list reply arrives.
        adapter = new PatListAdapter(R.layout.pat_item, new ArrayList<>(), 0);
        patRv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        emptyView =View.inflate(baseActivity,R.layout.chang_pat_empty_view,null);
        emptyView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        patRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    patLetterView.setSelectString("");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isinit) {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    // The bounds check covers the case with no data rows, where
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1).
                    FollowDocpatVoResult vo = position >= 0 && position < adapter.getData().size() ? adapter.getItem(position) : null;
                    // Example: 10 patients, 2 of them VIP, become 12 rows with lastVipindex 1, so
                    // rows 0 and 1 show '*' while the same two VIPs further down show their group
                    // name.
                    if (vo == null) {
                        // No data row is visible, e.g. only the empty view is shown.
                    } else if (vo.followDocpat.patVip && position <= adapter.lastVipindex) {
                        patLetterView.setSelectString("*");
                    } else patLetterView.setSelectString(vo.getPatGroupName());
                }
                isinit = true;
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        int index = adapter.getOptionIndex(letter);
        // getOptionIndex returns -1 when no row matches the touched letter, and the list stays
        // where it is.
        if (index == -1) return;
        patRv.scrollToPosition(index);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onItemClick(View view, int position) {
        followDocpatVoResult = adapter.getItem(position);
        if (type != 2) {
            // The dialog is built once and reused; only its texts change with each tap.
            if (dialogFunctionSelect == null) {
                dialogFunctionSelect = new DialogFunctionSelect(baseActivity);
                dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                dialogFunctionSelect.setDialogClickListener(new DialogSelect());
            }
            dialogFunctionSelect.setTexts("确认就诊信息", followDocpatVoResult.getPatName() + "  " + followDocpatVoResult.sysPat.getSex() + "  " + followDocpatVoResult.sysPat.getAge() + "岁", "取消", "确认");
            dialogFunctionSelect.show();
        } else {
            ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, followDocpatVoResult);
        }
    }

    @Override
    public void OnBack(int requestCode, Object object, String msg, String back) {
        // List replies and detail replies share one switch, so PatListManager's codes and
        // PatDetailManager.firstCode must differ, as duplicate case labels do not compile.
        switch (requestCode) {
            case PatListManager.firstCode:
                loadingSucceed();
                List<FollowDocpatVoResult> list = (List<FollowDocpatVoResult>) object;
                // A null list becomes an empty one, so sortPat still runs and sets lastVipindex to
                // -1, and the empty view shows.
                adapter.setNewData(sortPat(list == null ? new ArrayList<FollowDocpatVoResult>() : list));
                break;
            case PatListManager.secondCode:
                loadingFailed();
                break;
            case PatDetailManager.firstCode:
                followDocpatVoResult = (FollowDocpatVoResult) object;
                OrderData data = new OrderData();
                // Only the patient's sysPat goes into the new OrderData passed to
                // HospitaOptionlActivity.
                data.sysPat = followDocpatVoResult.sysPat;
                ActivityUtile.startActivityWithSerializable(HospitaOptionlActivity.class, data);
                break;
        }
        // Runs for every reply code, so a pull-to-refresh spinner stops on success and failure
        // alike.
        if (patRefreshLatout.isRefreshing()) patRefreshLatout.setRefreshing(false);
        detailManager.release();
        super.OnBack(requestCode, object, msg, back);
    }

    private List<FollowDocpatVoResult> sortPat(List<FollowDocpatVoResult> list) {
        SortPatComparator.sortPats(list);
        List<FollowDocpatVoResult> vipList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FollowDocpatVoResult vo = list.get(i);
            if (vo.followDocpat.patVip) {
                vipList.add(vo);
            }
        }
        // With no VIP patients this is -1, so the scroll check position <= -1 never treats a row
        // as pinned.
        adapter.setLastVipindex(vipList.size() - 1);
        // The VIP patients are inserted again at the front, so each VIP appears twice: once pinned
        // at the top and once at its sorted position.
        list.addAll(0, vipList);
        return list;
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // Posts the chosen patient with groupType 3 and position 6, then closes the activity.
        if (type == 1) {
            ConsultGroupSelectEvent event = new ConsultGroupSelectEvent();
            event.patient = followDocpatVoResult;
            event.groupType = 3;
            event.position = 6;
            EventBus.getDefault().post(event);
            baseActivity.finish();
        } else {
            // Requests detail by followId; the reply arrives in OnBack under
            // PatDetailManager.firstCode and opens HospitaOptionlActivity.
            detailManager.prepareDetail(followDocpatVoResult.followDocpat.followId);
            detailManager.sendRequest();
            detailManager.showDetail(baseActivity);
        }
    }

    /**
     * Every PatDataChangeEvent reloads the whole list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatDataChange(PatDataChangeEvent data){
        doRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
