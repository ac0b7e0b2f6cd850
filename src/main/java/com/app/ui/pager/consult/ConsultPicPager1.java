/*
 * Shows a list of consultations filtered by the type given to the constructor. Building the view
 * creates the adapter and starts the first load through ConsultVideosManager. OnBack replaces the
 * adapter's items and shows or hides the empty image. Tapping a row opens its detail screen and
 * marks it read locally. Pull-down and load-more both call doRequest, which reloads the whole
 * list.
 */
package com.app.ui.pager.consult;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.consult.pager.ConsultVideosManager;
import com.app.net.res.consult.ConsultInfo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.adapter.consult.ConsultPicAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.List;

public class ConsultPicPager1 extends BaseViewPager implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    private ConsultVideosManager videosManager;
    private ConsultPicAdapter adapter;
    int type;

    public ConsultPicPager1(BaseActivity baseActivity, int type) {
        super(baseActivity, true);
        this.type = type;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.view_refresh, null);
        ButterKnife.bind(this, view);

        lv.setOnLoadingListener(new Listener());
        adapter = new ConsultPicAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        doRequest();
        return view;
    }

    @Override
    public void doRequest() {
        // The manager is created on the first request and reused, while the filter is set again
        // before each load.
        if (videosManager == null) {
            videosManager = new ConsultVideosManager(this);
        }
        videosManager.setDocPicFilter(type);
        videosManager.loadVideos();
    }

    @Override
    public void OnBack(int what, Object data, String result, String extra) {
        // A successful reply replaces all items, with no paging; a null or empty list shows the
        // empty image.
        if (what == BaseManager.WHAT_SUCCEED) {
            loadingSucceed();
            List<ConsultInfo> infos = (List<ConsultInfo>) data;
            adapter.setItems(infos);
            if (infos == null || infos.size() == 0) {
                emptyIv.setVisibility(View.VISIBLE);
            }else{
                emptyIv.setVisibility(View.GONE);
            }
        } else {
            loadingFailed();
        }
        // The list's loading indicator is ended on both success and failure.
        lv.OnRenovationComplete();
        super.OnBack(what, data, result, extra);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // haveRead is set on the in-memory item and the adapter redrawn, so the row shows as read
        // without reloading the list.
        ConsultInfo consult = (ConsultInfo) parent.getItemAtPosition(position);
        ActivityUtile.startActivity(ConsultPicTxtDetailActivity.class, consult.consultId);
        consult.haveRead = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * fromTop is ignored, so both pull-down and load-more run the same full reload.
     */
    class Listener implements RefreshMoreList.OnLoadingListener {
        @Override
        public void onLoading(boolean fromTop) {
            doRequest();
        }
    }
}
