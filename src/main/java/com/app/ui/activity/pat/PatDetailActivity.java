/*
 * Shows one followed patient's details to a doctor and lets the doctor edit the remark name,
 * toggle the VIP flag and jump to related screens. onCreate reads the patient from the "bean"
 * extra, binds the views, and starts a detail request keyed by the follow id. Results come back
 * through OnBack, and each successful detail or change response calls bindData to refill the
 * views. The VIP switch and the remark-name dialog both send an update through changeManager. The
 * screen is registered with EventBus from onCreate until onDestroy and reloads itself when it
 * receives a group event with code 6.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatChangeManager;
import com.app.net.manager.pat.PatDetailManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.FollowMessageVo;
import com.app.ui.activity.R;
import com.app.ui.activity.check.CheckReportTypeActivity;
import com.app.ui.activity.plus.BasePlusActivity;
import com.app.ui.adapter.pat.BindPatAdapter;
import com.app.ui.dialog.AddGroupDialog;
import com.app.ui.event.PatDataChangeEvent;
import com.app.ui.event.PatGroupEvent;
import com.app.ui.pager.pat.PatGroupPager;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the checked-change listener for the VIP switch and as the text-input listener for the
 * remark-name dialog.
 */
public class PatDetailActivity extends BasePlusActivity implements CompoundButton.OnCheckedChangeListener, AddGroupDialog.TextInputLlistenr {

    @BindView(R.id.pat_pic_iv)
    ImageView patPicIv;
    @BindView(R.id.pat_displayName_tv)
    TextView patDisplayNameTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_sex_old_address_tv)
    TextView patSexOldAddressTv;
    @BindView(R.id.set_pat_display_tv)
    TextView setPatDisplayTv;
    @BindView(R.id.pat_vip_btn)
    SwitchButton patVipBtn;
    @BindView(R.id.pat_send_msg_btn)
    TextView patSendMsgBtn;
    @BindView(R.id.compat_rv)
    RecyclerView compatRv;
    @BindView(R.id.compat_list_ll)
    LinearLayout compatListLl;
    @BindView(R.id.set_pat_group_tv)
    TextView setPatGroupTv;

    /**
     * Shows the patient's bound common-patient list inside compatRv.
     */
    BindPatAdapter bindPatAdapter;

    PatDetailManager detailManager;//详情

    /**
     * Starts as the object passed in the "bean" extra and is replaced by each detail response; a
     * change response replaces only its followDocpat.
     */
    FollowDocpatVoResult patData;//患者信息

    /**
     * Carries both kinds of edit: VIP toggles from onCheckedChanged and remark-name changes from
     * onInputText.
     */
    PatChangeManager changeManager;

    private AddGroupDialog addGroupDialog;
    /**
     * Passed to addGroupDialog.show and checked again in onInputText, so only text from the
     * remark-name prompt is treated as a name change.
     */
    public static final int NAME_CODE = 854;//名字code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_detail, true);
        // Fills the @BindView fields through the generated binder; it must run before compatRv is
        // configured below, or that field is still null.
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();

        changeManager = new PatChangeManager(this);

        // The extra must be present and carry followDocpat, because the next lines read its
        // followId without a null check.
        patData = (FollowDocpatVoResult) getObjectExtra("bean");
        detailManager = new PatDetailManager(this);
        // Only prepares the request for this follow id; it is actually sent from doRequest a few
        // lines later.
        detailManager.prepareDetail(patData.followDocpat.followId);

        // A single dialog is built once and reused; bindData resets its title and prefilled text
        // on each refresh.
        addGroupDialog = new AddGroupDialog(this, R.style.TextDialog);
        addGroupDialog.setTextInputListener(this);

        compatRv.setLayoutManager(new LinearLayoutManager(this));
        bindPatAdapter = new BindPatAdapter();
        compatRv.setAdapter(bindPatAdapter);

        initPlus();

        doRequest();
        // Registration happens after the first request is sent, and onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        // If the manager has not been created yet, no request is sent.
        if (detailManager != null) {
            detailManager.sendRequest();
        }
    }

    /**
     * Runs after every successful detail or change response, so each view is set completely every
     * time rather than only on first load.
     */
    private void bindData() {

        setBarTvText(1, patData.getPatName());
        //患者头像
        ImageLoadingUtile.loadCircleImage(this, patData.sysPat.patAvatar, patData.sysPat.getSexIcon(), patPicIv);
        //性别年龄地址
        patSexOldAddressTv.setText(patData.sysPat.getSex() + "  " + patData.sysPat.getAge() + "岁  " + (TextUtils.isEmpty(patData.sysPat.patAreaname) ? "" : patData.sysPat.patAreaname));
        //患者备注名
        if (TextUtils.isEmpty(patData.followDocpat.patDisplayname)) {
            // With no remark name, the real name moves to the main label, the second name line is
            // hidden, the setting shows "未设置" and the dialog opens empty; otherwise the remark
            // name is shown on top, the real name below it, and the dialog is prefilled.
            patDisplayNameTv.setText(patData.sysPat.patName);
            patNameTv.setVisibility(View.GONE);
            setPatDisplayTv.setText("未设置");
            addGroupDialog.setTitles("备注名", "确定");
        } else {
            patDisplayNameTv.setText(patData.followDocpat.patDisplayname);
            patNameTv.setText(patData.sysPat.patName);
            setPatDisplayTv.setText(patData.followDocpat.patDisplayname);
            patNameTv.setVisibility(View.VISIBLE);
            addGroupDialog.setTitlesAndText("备注名", "确定", patData.followDocpat.patDisplayname);
        }
        //是否是vip
        patVipBtn.setChecked(patData.followDocpat.patVip);
        patVipBtn.setOnCheckedChangeListener(this);//设置完状态后才能关联监听
        //患者分组
        setPatGroupTv.setText(patData.getPatGroupsString());
        //绑定就诊人
        compatListLl.setVisibility(patData.getCommonPatList().size() == 0 ? View.GONE : View.VISIBLE);
        bindPatAdapter.setNewData(patData.getCommonPatList());
    }

    @OnClick({R.id.pat_dispalyName_rt, R.id.pat_info_rt, R.id.hos_report_tv,R.id.tele_register_tv,R.id.tele_plus_tv,
            R.id.consult_record_tv, R.id.health_note_tv, R.id.prescription_tv, R.id.pat_send_msg_btn,
            R.id.add_follow_tv, R.id.set_pat_group_tv})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the switch dispatches on the clicked view's
        // id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pat_dispalyName_rt:
                // Showing the dialog with NAME_CODE is what routes the entered text to the
                // remark-name branch of onInputText.
                addGroupDialog.show(NAME_CODE);
                break;
            case R.id.pat_info_rt:
                //基本信息
                ActivityUtile.startActivityWithSerializable(PatInfo1Activity.class, patData);
                break;
            case R.id.hos_report_tv:
                //报告检查
                ActivityUtile.startActivityWithSerializable(CheckReportTypeActivity.class,"true", patData.sysPat);
                break;
            case R.id.consult_record_tv:
                //会话记录
                ActivityUtile.startActivityWithSerializable(PatConsultListActivity.class, patData);
                break;
            case R.id.health_note_tv:
                //健康档案
                ActivityUtile.startActivityWithSerializable(HealthRecordActivity.class, patData);
                break;
            case R.id.tele_register_tv:
                //电话挂号
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.tele_plus_tv:
                //加号
                canSelect = "true";
                checkPlus(patData,false);
                break;
            case R.id.prescription_tv:
                //开处方
                if (!baseApplication.getSysDoc().prescriptionStatus) {
                    dialogtype = 2;
                }
                prescriptionOption();
                break;
            case R.id.pat_send_msg_btn:
                //发消息
                FollowMessageVo followMessageVo = new FollowMessageVo();
                followMessageVo.followDocpat = patData.followDocpat;
                followMessageVo.sysPat = patData.sysPat;
                // The chat screen receives only the follow id and the flag "1", not the
                // FollowMessageVo object built above.
                ActivityUtile.startActivity(PatVIPChatActivity.class, followMessageVo.followDocpat.followId, "1");
                break;
            case R.id.add_follow_tv:
                ToastUtile.showToast("该功能正在筹备中，敬请期待");
                break;
            case R.id.set_pat_group_tv:
                ActivityUtile.startActivityWithSerializable(PatGroupManagerActivity.class, "2", patData);
                break;
        }
    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        // The left dialog button dials the service phone number held in a string resource.
        ActivityUtile.dialPhone(getString(R.string.login_service_phone));
    }

    @Override
    protected void getPrescriptionToken() {
        super.getPrescriptionToken();
        SysDoc doc = baseApplication.getSysDoc();
        if (TextUtils.isEmpty(docToken)) {
            prescriptionTkoenManager.requestToken(doc.docId, null, "DOC");
            prescriptionTkoenManager.sendRequest();
            dialogShow();
        } else if (TextUtils.isEmpty(patToken)) {
            prescriptionTkoenManager.requestToken(patData.followDocpat.patId, patData.sysPat.sysCommonPat.compatId, "PAT");
            prescriptionTkoenManager.sendRequest();
            dialogShow();
        } else {
            this.serviceId = patData.followDocpat.followId;
            this.serviceType = "FOLLOW";
            bookPrescription();
        }
    }

    @Override
    public void afterPriceChanged(Editable priceText) {

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The follow id is converted to a string, and the current remark name is sent along so
        // that a VIP change alone keeps the existing name.
        changeManager.prepareChange(patData.followDocpat.followId + "", isChecked, patData.followDocpat.patDisplayname);
        changeManager.setListener(this);
        changeManager.sendRequest();
    }

    @Override
    public void onCancel(int requestCode) {

    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {
            case PatDetailManager.firstCode:
                loadingSucceed();
                // A detail response replaces the whole patient object, including sysPat and the
                // group and common-patient lists.
                patData = (FollowDocpatVoResult) object;
                bindData();
                break;
            case PatDetailManager.secondCode:
                loadingFailed();
                break;
            case PatChangeManager.firstCode:
                changeManager.reset();
                FollowDocpatResult followDocpatResult = (FollowDocpatResult) object;
                // A change response replaces only followDocpat; sysPat and the lists from the last
                // detail load are kept.
                patData.followDocpat = followDocpatResult;
                bindData();
                //设置信息更新成功
                EventBus.getDefault().post(new PatDataChangeEvent());
                //更新组数据
                PatGroupEvent event = new PatGroupEvent();
                // The group event is addressed to PatGroupPager with code 7 so that pager
                // refreshes its group data.
                event.code = 7;
                event.targetClass = PatGroupPager.class;
                EventBus.getDefault().post(event);
                break;
        }
        // The base class receives every result after the cases above, including codes this switch
        // does not handle.
        super.OnBack(what, object, msg, other);
    }


    @Override
    public void onInputText(String text, int code) {
        if (code == NAME_CODE) {
            // Names longer than ten characters are rejected with a toast, so an 11-character name
            // is refused and a 10-character name is sent; an empty string passes this check.
            if (text.length() > 10) {
                ToastUtile.showToast("备注名过长");
            } else {
                // Passes null for the VIP flag, where the switch path passes the new checked
                // state.
                changeManager.prepareChange(patData.followDocpat.followId + "", null, text);
                changeManager.sendRequest();
                changeManager.setListener(this);
            }
        }
    }

    //接收分组事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatGroupEvent event) {
        // Events addressed to another class name are ignored.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        switch (event.code) {
            case 6:
                // Code 6 fetches the patient's details again, and the response then goes through
                // OnBack and bindData.
                doRequest();//刷新页面
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, matching the registration made in
        // onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
