/*
 * Shows the video consults of one status in a pull-to-refresh list and opens a consult's detail
 * screen when its row is tapped. onViewCreated builds the list and starts the first load.
 * doRequest asks ConsultVideosManager for the consults of the pager's type, and the result comes
 * back through OnBack, which fills the adapter and shows the empty image when the list is empty.
 * Refreshing and loading more both run the same doRequest.
 */
package com.app.ui.pager.consult;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.app.net.common.BaseManager;
import com.app.net.manager.consult.pager.ConsultVideosManager;
import com.app.net.res.consult.ConsultInfo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;
import com.app.ui.adapter.consult.ConsultVideoAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.List;

/**
 * Lists video consults by type (0 待处理, 1 进行中, 2 已结束) and opens the detail screen on tap.
 */
public class ConsultVideoPager extends BaseViewPager implements AdapterView.OnItemClickListener {

    RefreshMoreList lv;
    ImageView emptyIv;

    private ConsultVideosManager videosManager;
    private ConsultVideoAdapter adapter;
    /**
     * Status filter fixed at construction; doRequest passes it to the manager before every load.
     */
    int type;

    public ConsultVideoPager(BaseActivity baseActivity, int type) {
        super(baseActivity, true);
        this.type = type;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.view_refresh, null);
        lv = (RefreshMoreList) view.findViewById(R.id.lv);
        emptyIv = (ImageView) view.findViewById(R.id.empty_iv);

        lv.setOnLoadingListener(new Listener());
        adapter = new ConsultVideoAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        // The first load starts only after lv, emptyIv and adapter are set, because OnBack uses
        // all three.
        doRequest();
        return view;
    }

    @Override
    public void doRequest() {
        // The manager is created on the first request and reused for every refresh after that.
        if (videosManager == null) {
            videosManager = new ConsultVideosManager(this);
        }
        videosManager.setFilter(type);
        videosManager.loadVideos();
    }

    @Override
    public void OnBack(int what, Object data, String result, String extra) {
        if (what == BaseManager.WHAT_SUCCEED) {
            loadingSucceed();
            List<ConsultInfo> infos = (List<ConsultInfo>) data;
            adapter.setItems(infos);
            // A null result counts as empty, so the empty image shows and the adapter receives the
            // null.
            emptyIv.setVisibility(infos == null || infos.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            loadingFailed();
        }
        // Runs on both success and failure, so the list's refresh state always ends.
        lv.OnRenovationComplete();
        super.OnBack(what, data, result, extra);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConsultInfo consult = (ConsultInfo) parent.getItemAtPosition(position);
        // The tapped consult goes to the detail screen as a Serializable extra.
        ActivityUtile.startActivityWithSerializable(ConsultDetailActivity1.class, consult);
    }

    class Listener implements RefreshMoreList.OnLoadingListener {
        @Override
        public void onLoading(boolean fromTop) {
            // fromTop is ignored: a pull from the top and a load at the bottom both repeat the
            // full request.
            doRequest();
        }
    }
}
