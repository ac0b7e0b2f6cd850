/*
 * Shows a list of push settings and lets each entry be switched on or off. onCreate binds views,
 * creates a list manager and a toggle manager, and starts the list request. OnBack dispatches
 * results by tag. A successful list fills a new adapter. A toggle result releases the toggle
 * manager, and when the tag is the enable code it broadcasts a TeamEvent over EventBus so
 * ConsultTeamPager can reflect the serve's new push status.
 */
package com.app.ui.activity.doc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.push.PushListManager;
import com.app.net.manager.push.PushOpenSettingManager;
import com.app.net.res.push.ServePushSettings;
import com.app.net.res.push.ServePushSettingsVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.push.PushAdapter;
import com.app.ui.event.TeamEvent;
import com.app.ui.pager.consult.ConsultTeamPager;
import com.app.utiles.other.EmptyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushSettingActivity extends NormalActionBar {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "推送设置");
        // Both managers must exist before doRequest below, which calls load on the list manager.
        mPushListManager = new PushListManager(this);
        mPushOpenSettingManager = new PushOpenSettingManager(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        mPushListManager.load();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PushAdapter mPushAdapter;
    private List<ServePushSettingsVo> list;
    private PushListManager mPushListManager;
    private PushOpenSettingManager mPushOpenSettingManager;

    @Override
    public void OnBack(int tag, Object object, String error_msg, String url) {
        super.OnBack(tag, object, error_msg, url);

        //推送列表
        if (tag == BaseManager.WHAT_SUCCEED) {
            // Unchecked cast of the list result; loadingSucceed is told whether it is empty, and
            // setData still runs in that case.
            list = (List<ServePushSettingsVo>) object;
            loadingSucceed(EmptyUtils.isEmpty(list));
            setData();
        } else if (tag == PushOpenSettingManager.ENABLE_CODE) {//开关推送
            // Only the enable tag posts the new status; the disable tag below just releases the
            // manager.
            mPushOpenSettingManager.release();
            postPushStatus((ServePushSettings) object);
        } else if (tag == PushOpenSettingManager.DISABLE_CODE) {
            mPushOpenSettingManager.release();
        } else {
            // Any tag other than the three above, such as a failed request from either manager, is
            // shown as a loading failure.
            loadingFailed();
        }
    }

    private void postPushStatus(ServePushSettings settings) {
        // The event lists ConsultTeamPager as its receiving class and carries the serve id and the
        // push status returned by the server, not the switch state the user set.
        TeamEvent teamEvent = new TeamEvent();
        teamEvent.addClasses(new Class[]{ConsultTeamPager.class});
        teamEvent.teamId = settings.serveId;
        teamEvent.enabled = settings.pushStatus;
        EventBus.getDefault().post(teamEvent);
    }

    /**
     * Each call installs a fresh layout manager and adapter, so an earlier adapter and its
     * listener are replaced; with an empty list the adapter is left without data.
     */
    private void setData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPushAdapter = new PushAdapter();
        recyclerView.setAdapter(mPushAdapter);
        if (!EmptyUtils.isEmpty(list))
            mPushAdapter.setNewData(list);
        mPushAdapter.setPushAdapterListener(new PushAdapter.PushAdapterListener() {
            @Override
            public void onPushChanged(String serveId, boolean isChecked, int position) {
                // Order matters here: the serve id and the new state are set first, then the
                // request is prepared and sent with this activity as the receiver of OnBack.
                mPushOpenSettingManager.setPushSetting(serveId, isChecked);
                mPushOpenSettingManager.load();
                mPushOpenSettingManager.sendRequest(PushSettingActivity.this);
            }
        });
    }
}
