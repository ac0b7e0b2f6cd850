/*
 * Lists remote consultation groups for the direction chosen by type. The adapter and
 * ConsultRemoteManager are both set up in onViewCreated with that type, and the first load starts
 * there. OnBack replaces the list and toggles the empty image. Tapping a row opens the detail
 * screen with a back label and the group's consultId.
 */
package com.app.ui.pager.consult;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.consult.pager.ConsultRemoteManager;
import com.app.net.res.consult.ConsultGroup;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.adapter.consult.ConsultRemoteAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.List;

public class ConsultRemotePager1 extends BaseViewPager implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    private ConsultRemoteManager remoteManager;
    private ConsultRemoteAdapter adapter;
    int type;//0我发起的、1我收到的

    public ConsultRemotePager1(BaseActivity baseActivity, int type) {
        super(baseActivity, true);
        this.type = type;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.view_refresh, null);
        ButterKnife.bind(this, view);

        lv.setOnLoadingListener(new Listener());
        adapter = new ConsultRemoteAdapter();
        // The adapter and the manager both receive the same type, so the rows and the query agree
        // on direction.
        adapter.setType(type);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        remoteManager = new ConsultRemoteManager(this);
        // The manager is only created here, so doRequest must not run before the view is created
        // or remoteManager is still null.
        remoteManager.setAction(type);
        doRequest();
        return view;
    }

    @Override
    public void doRequest() {
        remoteManager.loadGroups();
    }

    @Override
    public void OnBack(int what, Object data, String result, String extra) {
        // A successful reply replaces all items; a null or empty list shows the empty image, and
        // any other code counts as a failed load.
        if (what == BaseManager.WHAT_SUCCEED) {
            loadingSucceed();
            List<ConsultGroup> details = (List<ConsultGroup>) data;
            adapter.setItems(details);
            if (details == null || details.size() == 0) {
                emptyIv.setVisibility(View.VISIBLE);
            }else{
                emptyIv.setVisibility(View.GONE);
            }
        } else {
            loadingFailed();
        }
        lv.OnRenovationComplete();
        super.OnBack(what, data, result, extra);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConsultGroup details = (ConsultGroup) parent.getItemAtPosition(position);
        String back = "";
        // Type 0 gives the first label; every other value, not only 1, gives the second.
        if ((type == 0)) {
            back = "我发起的";
        } else {
            back = "我收到的";
        }
        // consultId is turned into a string by concatenation before being passed on.
        ActivityUtile.startActivity(ConsultRemoteDetailActivity.class, back, details.consultId + "");
    }

    class Listener implements RefreshMoreList.OnLoadingListener {
        @Override
        public void onLoading(boolean fromTop) {
            // Pull-down and load-more both reload the whole list, because fromTop is ignored.
            doRequest();
        }
    }
}
