/*
 * Shows a paged list of team consultations filtered by status type. doRequest loads the first
 * page, and scrolling to the bottom asks the manager for the next one. OnBack replaces the list on
 * the first page and appends on later pages, sets whether more can load, and a failed load-more
 * steps the page back. Two EventBus subscribers react to TeamEvent: one reloads for team types 1
 * and 2, and the other updates a row's push status.
 */
package com.app.ui.pager.consult;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.consult.pager.TeamConsultListManager;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.consult.ConsultTeamAdapter;
import com.app.ui.event.TeamEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.doctor.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultTeamPager extends BaseViewPager {

    @BindView(R.id.lv)
    RefreshMoreList lv;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    int type;
    private ConsultTeamAdapter adapter;

    TeamConsultListManager consultListManager;

    public ConsultTeamPager(BaseActivity baseActivity, int type) {
        super(baseActivity, true);
        this.type = type;
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.view_list_refresh_empty, null);
        ButterKnife.bind(this, view);

        initList();

        EventBus.getDefault().register(this);

        doRequest();
        return view;
    }

    private void initList() {
        lv.setOnLoadingListener(new LoadingListener());
        adapter = new ConsultTeamAdapter(baseActivity);
        lv.setAdapter(adapter);
    }

    @Override
    public void doRequest() {
        // The manager is created once and reused; each call resets the filter and refreshes from
        // the first page.
        if (consultListManager == null) {
            consultListManager = new TeamConsultListManager(this);
        }
        consultListManager.setStatusFilter(type);
        consultListManager.refresh();
    }

    @Override
    public void OnBack(int what, Object data, String result, String extra) {
        // Callbacks that arrive before the view is built are dropped, because the adapter does not
        // exist yet.
        if (adapter == null) {
            return;
        }
        switch (what) {
            case TeamConsultListManager.REQUEST_CODE_LIST:
                loadingSucceed();
                List infos = (List) data;
                // The first page replaces the items and later pages are appended. For example, a
                // first page of 10 and then a second page of 10 leave 20 rows.
                if (consultListManager.isFirstPage()) {
                    adapter.setItems(infos);
                } else {
                    adapter.addAll(infos);
                }
                lv.setLoadMore(consultListManager.hasNextPage());
                // The empty image follows the adapter's total count rather than this reply, so an
                // empty later page keeps the rows already shown.
                emptyIv.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            case TeamConsultListManager.REQUEST_CODE_MORE:
                // A failed load-more moves the manager back a page so the next attempt asks for
                // the same page, then falls through to the common failure handling.
                consultListManager.loadPreviousPage();
                // fall through
            default:
                loadingFailed();
                break;
        }
        lv.OnRenovationComplete();
        // The extra argument is replaced with an empty string before the superclass sees it.
        super.OnBack(what, data, result, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TeamEvent event) {
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        // Only team types 1 and 2 cause a reload, which restarts from the first page.
        boolean doRefresh = (event.teamType == 1) || (event.teamType == 2);
        if (doRefresh){
            doRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushStatusChange(TeamEvent event) {
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        // The adapter changes the row for event.teamId to event.enabled without any new request.
        adapter.updatePushStatus(event.teamId, event.enabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class LoadingListener implements RefreshMoreList.OnLoadingListener {

        @Override
        public void onLoading(boolean fromTop) {
            // A pull from the top restarts from the first page. Otherwise the next page is
            // requested, which relies on the manager already created by the doRequest call in
            // onViewCreated.
            if (fromTop) {
                doRequest();
            } else {
                consultListManager.loadNextPage();
            }
        }

    }
}
