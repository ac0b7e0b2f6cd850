/*
 * Shows the patient list. PatListManager fetches it, OnBack sorts it and hands it to
 * PatListAdapter, and the LetterView side index both follows scrolling and jumps the list to a
 * letter group. onCreate, pull-to-refresh and a PatDataChangeEvent on the EventBus all reload
 * through doRequest. sortPat puts the VIP entries a second time ahead of the sorted list and
 * stores their last index in the adapter, which the scroll listener uses to show "*" while that
 * block is on top. The "arg0" extra decides whether a tap goes to checkPlus or opens
 * PatDetailActivity.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.PatListManager;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.plus.BasePlusActivity;
import com.app.ui.adapter.pat.PatListAdapter;
import com.app.ui.event.PatDataChangeEvent;
import com.app.ui.view.LetterView;
import com.app.ui.view.dialog.BindingDialog;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.SortPatComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatListActivity extends BasePlusActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        LetterView.OnTouchingLetterChangedListener,
        BindingDialog.onSubmitClickListenr,
        BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.pat_rv)
    RecyclerView patRv;
    PatListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.pat_refresh_latout)
    SwipeRefreshLayout patRefreshLatout;
    @BindView(R.id.pat_letter_view)
    LetterView patLetterView;
    @BindView(R.id.dialog_tv)
    TextView dialogTv;
    PatListManager manager;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.bottom_rt)
    RelativeLayout bottomRt;
    /**
     * From the "arg0" extra: "1" hides the bottom bar and sends taps to checkPlus instead of the
     * detail screen.
     */
    String type;
    /**
     * Stays false until the first onScrolled call, which only sets it, so the letter index is not
     * updated from that first call.
     */
    boolean isinit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_list, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "我的患者");
        setBarColor();
        // Read before initview, which uses it to set the bottom bar's visibility.
        type=getStringExtra("arg0");
        // Registered here and unregistered in onDestroy; between the two, onPatDataChange reloads
        // the list.
        EventBus.getDefault().register(this);
        // The manager must exist before doRequest, which does nothing while it is null.
        manager = new PatListManager(this);
        initview();
        doRequest();
    }

    @Override
    protected void doRequest() {
        if (manager != null)
            manager.sendRequest();
    }

    private void initview() {
        initPlus();
        bottomRt.setVisibility("1".equals(type)?View.GONE:View.VISIBLE);
        patLetterView.setTextView(dialogTv);
        patLetterView.setOnTouchingLetterChangedListener(this);
        patRefreshLatout.setColorSchemeColors(0xff28b28e);
        patRefreshLatout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        patRv.setLayoutManager(linearLayoutManager);
        adapter = new PatListAdapter(R.layout.pat_item, new ArrayList<FollowDocpatVoResult>(), 3);
        patRv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        patRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the letter highlight is cleared.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    patLetterView.setSelectString("");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isinit) {
                    // findFirstVisibleItemPosition returns -1 when no item is visible, which the
                    // next line guards against.
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    // Example: with 3 VIPs lastVipindex is 2, so positions 0 to 2 show "*", while
                    // a VIP seen again at position 5 shows its group name.
                    FollowDocpatVoResult bean = position < 0 ? null : adapter.getItem(position);
                    // the VIP section at the top is marked with "*"
                    if (bean != null && bean.followDocpat.patVip && position <= adapter.lastVipindex)
                        patLetterView.setSelectString("*");
                    else if (bean != null)
                        patLetterView.setSelectString(bean.getPatGroupName());
                }
                isinit = true;
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // A result of -1 leaves the list where it is.
        int index = adapter.getOptionIndex(s);
        if (index == -1)
            return;
        patRv.scrollToPosition(index);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void OnBack(int action, Object obj, String msg, String msgExt) {
        switch (action) {
            case PatListManager.firstCode:
                loadingSucceed();
                // A null result is treated as an empty list, so the empty image shows and the
                // adapter is cleared.
                List<FollowDocpatVoResult> results = (List<FollowDocpatVoResult>) obj;
                if (results == null)
                    results = new ArrayList<FollowDocpatVoResult>();
                if (results.size() == 0) {
                    emptyIv.setVisibility(View.VISIBLE);
                } else {
                    emptyIv.setVisibility(View.GONE);
                }
                // sortPat changes results itself by adding the VIP block, so the list the adapter
                // gets is longer than the server's when VIPs exist.
                adapter.setNewData(sortPat(results));
                break;
            case PatListManager.secondCode:
                // On failure the adapter keeps its current data.
                loadingFailed();
                break;
        }

        // Runs for every action, so the pull-to-refresh spinner stops whether the request
        // succeeded or failed.
        if (patRefreshLatout.isRefreshing()) {
            patRefreshLatout.setRefreshing(false);
        }
        super.OnBack(action, obj, msg, msgExt);

    }


    @Override
    public void onItemClick(View view, int i) {
        if ("1".equals(type)) {
            // With type "1" the tapped item goes to checkPlus with true instead of opening its
            // details.
            checkPlus(adapter.getItem(i), true);
        } else {
            // The tapped item goes to PatDetailActivity as a Serializable extra.
            ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, adapter.getItem(i));
        }
    }

    /**
     * MAIN delivers the event on the UI thread whatever thread posted it, so the reload can touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatDataChange(PatDataChangeEvent event) {
        doRequest();
    }

    /** Sorts the patients and additionally lists the VIP patients at the top. */
    private List<FollowDocpatVoResult> sortPat(List<FollowDocpatVoResult> patList) {
        // The scan below sees patList as sortPats leaves it, so VIPs are collected in that order.
        SortPatComparator.sortPats(patList);
        List<FollowDocpatVoResult> vipPatients = new ArrayList<>();
        for (int i = 0; i < patList.size(); i++) {
            FollowDocpatVoResult bean = patList.get(i);
            if (bean.followDocpat.patVip) {
                vipPatients.add(bean);
            }
        }
        // Example: 3 VIPs give 2; none gives -1, so no position satisfies position <= -1 and "*"
        // never shows.
        adapter.setLastVipindex(vipPatients.size() - 1);
        // Each VIP then appears twice: [A, Bvip, C] becomes [Bvip, A, Bvip, C].
        patList.addAll(0, vipPatients);
        return patList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
