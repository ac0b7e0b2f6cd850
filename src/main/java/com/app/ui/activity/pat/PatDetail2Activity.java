/*
 * Shows one followed patient's profile. The object passed in the "bean" extra supplies the follow
 * id, a detail request replaces it with fresh data, and refreshUi paints avatar, name, VIP badge,
 * sex, age and group from it. The bar's option action toggles VIP through PatChangeManager.
 * Network results come back through OnBack by event id, which updates bean, repaints and closes
 * the change dialog. Clicks on the six bound views open related screens with bean or part of it.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.utils.image.ImageLoader;
import com.app.utils.common.ActivityNavigator;
import com.app.utils.common.ToastUtils;
import com.app.net.manager.pat.PatChangeManager;
import com.app.net.manager.pat.PatDetailManager;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.FollowMessageVo;
import com.app.ui.activity.check.CheckReportTypeActivity;
import com.app.ui.activity.plus.BasePlusActivity;
import com.app.ui.event.RefreshEvent;
import com.app.ui.view.dialog.BindingDialog;
import com.gj.doctor.R;

import org.greenrobot.eventbus.EventBus;

public class PatDetail2Activity extends BasePlusActivity implements BindingDialog.OnDialogListener {

    @BindView(R.id.pat_icon_iv)
    ImageView patIconIv;
    @BindView(R.id.pat_displayName_tv)
    TextView patDisplayNameTv;
    @BindView(R.id.isvip_iv)
    TextView isvipIv;
    @BindView(R.id.pat_sex_age_tv)
    TextView patSexAgeTv;
    @BindView(R.id.pat_level_tv)
    TextView patLevelTv;

    /**
     * Current patient data. It starts as the extra passed in and is replaced whole by each
     * successful detail response.
     */
    FollowDocpatVoResult bean;

    private PatChangeManager patChangeManager;
    /**
     * Created lazily in doRequest so repeated reloads reuse one manager.
     */
    PatDetailManager detailManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_detail2, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "患者档案");
        bean = (FollowDocpatVoResult) getObjectExtra("bean");
        // Without a bean there is no follow id to request, so the screen closes before either
        // manager is created.
        if (bean == null) {
            finish();
            return;
        }
        // Set before doRequest because OnBack dismisses this manager's dialog on every event,
        // including the detail response.
        patChangeManager = new PatChangeManager(this);
        initPlus();
        doRequest();
    }

    @Override
    protected void doRequest() {
        if (detailManager == null) {
            detailManager = new PatDetailManager(this);
        }
        detailManager.setFollowId(bean.followDocpat.followId);
        detailManager.request();
    }

    @Override
    protected void option() {
        // Sends the opposite of the current VIP flag as the wanted state. The local flag stays as
        // it is until event 3401 in OnBack flips it, so a request that never succeeds leaves the
        // screen unchanged.
        patChangeManager.setChangeData("" + bean.followDocpat.followId, !bean.followDocpat.patVip, bean.followDocpat.patDisplayname);
        patChangeManager.request();
        patChangeManager.showDialog(this);
    }

    private void refreshUi() {
        // Bar slot 2 offers the next action: a VIP patient gets the cancel text, anyone else the
        // set text.
        setBarTvText(2, bean.followDocpat.patVip ? "取消vip" : "设为vip");
        ImageLoader.loadImage(this, bean.sysPat.patAvatar, bean.sysPat.getSexIcon(), patIconIv);
        patDisplayNameTv.setText(bean.getPatName());
        isvipIv.setVisibility(bean.followDocpat.patVip ? View.VISIBLE : View.GONE);
        // For getAge returning 30, the text is the sex, two spaces, then "30岁".
        patSexAgeTv.setText(bean.sysPat.getSex() + "  " + bean.sysPat.getAge() + "岁");
        // isEmpty treats both null and "" as empty, so the row is hidden in either case.
        if (TextUtils.isEmpty(bean.sysPat.groupName)) {
            patLevelTv.setVisibility(View.GONE);
        } else {
            patLevelTv.setVisibility(View.VISIBLE);
            patLevelTv.setText(bean.sysPat.groupName);
        }
    }

    @Override
    public void OnBack(int eventId, Object dataObj, String error, String url) {
        switch (eventId) {
            // vip state changed
            case 3401:
                // dataObj is not read here. Success is taken to mean that the negated flag
                // requested in option now holds, and RefreshEvent lets subscribers elsewhere
                // reload.
                bean.followDocpat.patVip = !bean.followDocpat.patVip;
                refreshUi();
                EventBus.getDefault().post(new RefreshEvent());
                break;
            // patient detail loaded
            case 3501:
                bean = (FollowDocpatVoResult) dataObj;
                refreshUi();
                loadingSucceed();
                break;
            // patient detail failed
            case 3502:
                loadingFailed();
                break;
        }
        // Runs for every event id, so the VIP dialog is closed after any response.
        patChangeManager.dismissDialog();
        super.OnBack(eventId, dataObj, error, url);
    }

    @OnClick({R.id.pat_detail_rl, R.id.pat_consult_detail_rl, R.id.pat_check_detail_rl,
            R.id.tele_register_tv, R.id.tele_msg_tv, R.id.tele_plus_tv})
    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the view id selects what happens.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pat_detail_rl:
                ActivityNavigator.startActivity(PatMsgActivity.class, bean);
                break;
            case R.id.pat_consult_detail_rl:
                ActivityNavigator.startActivity(PatConsultListActivity.class, bean);
                break;
            case R.id.pat_check_detail_rl:
                // The report screen gets only the sysPat part, not the whole bean.
                ActivityNavigator.startActivity(CheckReportTypeActivity.class, bean.sysPat);
                break;
            case R.id.tele_register_tv:
                ToastUtils.showToast("功能暂未开放...");
                break;
            case R.id.tele_msg_tv:
                FollowMessageVo voMsg = new FollowMessageVo();
                voMsg.followDocpat = bean.followDocpat;
                voMsg.sysPat = bean.sysPat;
                // The chat screen receives the follow id from voMsg and the fixed argument "1".
                ActivityNavigator.startActivityWithArgs(PatVIPChatActivity.class, voMsg.followDocpat.followId, "1");
                break;
            case R.id.tele_plus_tv:
                checkPlus(bean, false);
                break;

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
