/*
 * Shows one followed patient's profile and lets the doctor toggle that patient's VIP status.
 * onCreate reads a FollowDocpatVoResult extra named "bean", and finishes at once if it is missing.
 * Otherwise doRequest loads details by followId through PatDetailManager. OnBack handles both
 * managers' results by request code: a loaded detail replaces bean and redraws the screen, and a
 * confirmed VIP change flips the local flag, redraws, and broadcasts a PatDataChangeEvent. The bar
 * action option() sends the VIP toggle, and row clicks open detail, consult, check-report and chat
 * screens.
 */
package com.app.ui.activity.office;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatChangeManager;
import com.app.net.manager.pat.PatDetailManager;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.FollowMessageVo;
import com.app.ui.activity.R;
import com.app.ui.activity.check.CheckReportTypeActivity;
import com.app.ui.activity.pat.PatConsultListActivity;
import com.app.ui.activity.pat.PatMsgActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.activity.plus.BasePlusActivity;
import com.app.ui.event.PatDataChangeEvent;
import com.app.ui.view.dialog.BindingDialog;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;

public class PatDetail2Activity extends BasePlusActivity
        implements BindingDialog.onSubmitClickListenr {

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
     * Every UI method reads bean.followDocpat and bean.sysPat, so both must be non-null once the
     * screen has data.
     */
    FollowDocpatVoResult bean;
    PatDetailManager detailManager;
    private PatChangeManager patChangeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_detail2, true);
        // Binding must follow setContentView, because the views it looks up only exist after the
        // layout is inflated.
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "患者档案");
        bean = (FollowDocpatVoResult) getObjectExtra("bean");
        // Returning right after finish stops doRequest from dereferencing a null bean.
        if (bean == null) {
            finish();
            return;
        }
        patChangeManager = new PatChangeManager(this);
        initPlus();
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The manager is created on the first call and reused on later calls.
        if (detailManager == null)
            detailManager = new PatDetailManager(this);
        detailManager.prepareDetail(bean.followDocpat.followId);
        detailManager.sendRequest();
    }

    @Override
    protected void option() {
        // The request asks for the opposite of the current flag. For example, patVip false sends
        // true, and only the success callback flips the local value. followId is turned into a
        // string by concatenation.
        patChangeManager.prepareChange(bean.followDocpat.followId + "",
                (!bean.followDocpat.patVip), bean.followDocpat.patDisplayname);
        patChangeManager.sendRequest();
        patChangeManager.attachView(this);
    }

    private void refreshUi() {
        // Bar slot 2 shows the action option() will perform: "取消vip" when the patient is VIP,
        // "设为vip" otherwise.
        setBarTvText(2, bean.followDocpat.patVip ? "取消vip" : "设为vip");
        ImageLoadingUtile.loadCircleImage(this, bean.sysPat.patAvatar, bean.sysPat.getSexIcon(), patIconIv);
        patDisplayNameTv.setText(bean.getPatName());
        isvipIv.setVisibility(bean.followDocpat.patVip ? View.VISIBLE : View.GONE);
        // The label is sex, two spaces, age and "岁"; an age of 30 gives "…  30岁".
        patSexAgeTv.setText(bean.sysPat.getSex() + "  " + bean.sysPat.getAge() + "岁");
        // A null or empty group name hides the level label rather than showing a blank one.
        if (TextUtils.isEmpty(bean.sysPat.groupName)) {
            patLevelTv.setVisibility(View.GONE);
        } else {
            patLevelTv.setVisibility(View.VISIBLE);
            patLevelTv.setText(bean.sysPat.groupName);
        }

    }

    @Override
    public void OnBack(int reqType, Object result, String error, String code) {
        switch (reqType) {
            case PatDetailManager.firstCode:
                // The server result replaces the extra entirely, so later clicks and toggles use
                // the freshly loaded data.
                bean = (FollowDocpatVoResult) result;
                refreshUi();
                loadingSucceed();
                break;
            case PatDetailManager.secondCode:
                loadingFailed();
                break;
            case PatChangeManager.firstCode:
                // VIP state was changed on the server
                bean.followDocpat.patVip = (!bean.followDocpat.patVip);
                refreshUi();
                // The event tells other subscribers that patient data changed, so they can refresh
                // without reloading this screen.
                EventBus.getDefault().post(new PatDataChangeEvent());
                break;
        }
        // release runs after every callback, including detail responses, before the base class
        // handles the result.
        patChangeManager.release();
        super.OnBack(reqType, result, error, code);
    }


    @Override
    @OnClick({R.id.tele_plus_tv, R.id.tele_msg_tv,
            R.id.tele_register_tv, R.id.pat_detail_rl,
            R.id.pat_consult_detail_rl, R.id.pat_check_detail_rl})
    public void onClick(View view) {
        // The base class sees the click first, then the id switch handles this screen's six views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tele_plus_tv:
                checkPlus(bean,false);
                break;
            case R.id.pat_detail_rl://患者信息
                ActivityUtile.startActivityWithSerializable(PatMsgActivity.class, bean);
                break;
            case R.id.pat_consult_detail_rl://患者会诊信息
                ActivityUtile.startActivityWithSerializable(PatConsultListActivity.class, bean);
                break;
            case R.id.pat_check_detail_rl://患者检验检查信息
                // The check-report screen receives only sysPat, while the detail and consult
                // screens receive the whole bean.
                ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class, bean.sysPat);
                break;
            case R.id.tele_msg_tv://vip聊天
                FollowMessageVo patientHomePageVo = new FollowMessageVo();
                patientHomePageVo.followDocpat = bean.followDocpat;
                patientHomePageVo.sysPat = bean.sysPat;

                // The chat screen is started with the followId and the fixed extra "1".
                ActivityUtile.startActivity(PatVIPChatActivity.class, patientHomePageVo.followDocpat.followId, "1");
                break;
            case R.id.tele_register_tv://免费挂号
                ToastUtile.showToast("功能暂未开放...");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
