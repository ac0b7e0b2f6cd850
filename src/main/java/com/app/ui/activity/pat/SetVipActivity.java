/*
 * Screen that shows and toggles the VIP flag of one followed patient. onCreate reads the
 * FollowMessageVo passed under "bean", prepares a detail request for its followId and sends it.
 * The detail reply in OnBack sets the switch and only then opens the isInitCheck gate. After that,
 * each user toggle sends a change request, and the change reply posts EventBus events so that
 * other screens can refresh.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.PatChangeManager;
import com.app.net.manager.pat.PatDetailManager;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.FollowMessageVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.event.ChatVIPEvent;
import com.app.ui.event.PatDataChangeEvent;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class SetVipActivity extends NormalActionBar implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.pat_vip_btn)
    SwitchButton patVipBtn;

    private PatChangeManager patChangeManager;
    private FollowMessageVo followItem; // 当前处理的Vo
    private PatDetailManager patDetailManager;
    /**
     * Stays false until the detail reply has set the switch, and gates onCheckedChanged.
     */
    private boolean isInitCheck;  // 是否完成设置
    private boolean isVip; // 当前的状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_vip);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "设置为VIP");
        setBarColor();
        patChangeManager = new PatChangeManager(this);
        patDetailManager = new PatDetailManager(this);
        // followItem.followDocpat supplies both the followId used in each request and the display
        // name sent with a change.
        followItem = (FollowMessageVo) getObjectExtra("bean");
        patDetailManager.prepareDetail(followItem.followDocpat.followId);
        patVipBtn.setOnCheckedChangeListener(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        if (patDetailManager != null) {
            patDetailManager.sendRequest();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked in OnBack runs while this flag is still false, so loading the stored state
        // does not send it straight back as a change.
        if (!isInitCheck) {
            return;
        }
        // The followId becomes a String through concatenation with "", and the new checked state
        // is passed as a Boolean.
        patChangeManager.prepareChange("" + followItem.followDocpat.followId, Boolean.valueOf(isChecked), followItem.followDocpat.patDisplayname);
        patChangeManager.sendRequest();
        patChangeManager.setCallback(this);
    }

    @Override
    public void OnBack(int what, Object object, String message, String status) {
        switch (what) {
            case PatDetailManager.firstCode:
                // The server's current VIP value is kept in isVip and copied onto the switch.
                isVip = ((FollowDocpatVoResult) object).followDocpat.patVip;
                patVipBtn.setChecked(isVip);
                // The flag is set after setChecked, so only later toggles reach the change
                // request.
                isInitCheck = true;
                break;
            case PatChangeManager.firstCode:
                // The change reply posts a general patient-data event and then a ChatVIPEvent
                // aimed at PatVIPChatActivity.
                EventBus.getDefault().post(new PatDataChangeEvent());
                ChatVIPEvent vipEvent = new ChatVIPEvent();
                vipEvent.code = 3;
                vipEvent.targetClass = PatVIPChatActivity.class;
                EventBus.getDefault().post(vipEvent);
                break;
        }
        // This runs for every reply code, including the detail reply.
        patChangeManager.handleResult();
        super.OnBack(what, object, message, status);
    }
}
