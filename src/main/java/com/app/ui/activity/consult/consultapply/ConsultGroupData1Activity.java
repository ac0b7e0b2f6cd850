/*
 * Collects a patient's details for a consultation application and then hands the request on to
 * ConsultGroupData2Activity. The "arg0" extra picks which of two request objects is edited, and
 * every input writes to that one only. Text fields go through one shared ImportTextDialog, whose
 * request code sends the entered text to the right field in onInputText. A patient object arriving
 * through onNewIntent fills in name, id card and mobile, and marital status comes in as an
 * EventBus event. After each change, selectDatachange checks five required fields and enables the
 * bottom button only when all of them are filled.
 */
package com.app.ui.activity.consult.consultapply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.req.consult.ConsultGroupApplyAssReq;
import com.app.net.req.consult.ConsultGroupApplyReq;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.activity.pat.GroupSendActivity;
import com.app.ui.event.ConsultGroupSelectEvent;
import com.app.ui.view.ImportTextDialog;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.PhoneCheck;
import com.app.utiles.other.ToastUtile;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function：会诊申请页面1
 */
public class ConsultGroupData1Activity extends PopupViewActivity implements RadioGroup.OnCheckedChangeListener, ImportTextDialog.TextInputLlistenr {

    @BindView(R.id.apply_pat_name_tv)
    TextView applyPatNameTv;
    @BindView(R.id.apply_pat_sex_tv)
    TextView applyPatSexTv;
    @BindView(R.id.apply_pat_age_tv)
    TextView applyPatAgeTv;
    @BindView(R.id.apply_pat_card_tv)
    TextView applyPatCardTv;
    @BindView(R.id.apply_pat_phone_tv)
    TextView applyPatPhoneTv;
    @BindView(R.id.skip_pat_tv)
    TextView skipPatTv;
    @BindView(R.id.apply_pat_job_tv)
    TextView applyPatJobTv;
    @BindView(R.id.apply_pat_bed_tv)
    TextView applyPatBedTv;
    @BindView(R.id.apply_pat_bed_rt)
    RelativeLayout applyPatBedRt;
    @BindView(R.id.apply_pat_rg)
    RadioGroup applyPatRg;
    @BindView(R.id.bottom_btn)
    Button bottomBtn;
    @BindView(R.id.all_rt)
    RelativeLayout allRt;
    @BindView(R.id.apply_pat_marry_tv)
    TextView applyPatMarryTv;

    /**
     * Only one of docReq and assReq is set in onCreate, chosen by type, and the other stays null,
     * so each access has to branch on type.
     */
    private ConsultGroupApplyReq docReq;
    private ConsultGroupApplyAssReq assReq;
    private ImportTextDialog inputDialog;
    /**
     * These request codes are passed to showDialog and come back as the second argument of
     * onInputText, which tells it which field the text belongs to.
     */
    public final static int PAT_NAME = 952;
    public final static int PAT_AGE = 954;
    public final static int PAT_CARD = 955;
    public final static int PAT_PHONE = 956;
    public final static int PAT_JOB = 957;
    public final static int PAT_BED = 958;

    /**
     * This value is parsed from the "arg0" string extra, and Integer.valueOf throws
     * NumberFormatException if that extra is missing or not numeric.
     */
    int type;
    /**
     * Holds the last patient received through onNewIntent.
     */
    FollowDocpatVoResult selectpat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_group_data1);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "填写就诊资料");
        setBarColor();
        initSeteleView(allRt);
        inputDialog = new ImportTextDialog(this, R.style.TextDialog);
        inputDialog.setInputListener(this);
        // type 为 0 时使用 assReq，否则使用 docReq
        type = Integer.valueOf(getStringExtra("arg0"));
        if (type == 0) {
            assReq = (ConsultGroupApplyAssReq) getObjectExtra("bean");
            // Starts with the same value the outpatient radio button writes, so consulterInhosno
            // is not empty from the start.
            assReq.consulterInhosno = "门诊";
        } else {
            docReq = (ConsultGroupApplyReq) getObjectExtra("bean");
            docReq.consulterInhosno = "门诊";
        }
        applyPatRg.setOnCheckedChangeListener(this);
        // The button starts disabled and grey; only selectDatachange enables it, once every
        // required field is present.
        bottomBtn.setEnabled(false);
        bottomBtn.setTextColor(getResources().getColor(R.color.color99));
        // Registering lets onBack receive selection events, and onDestroy unregisters again.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.apply_pat_name_rt, R.id.apply_pat_card_rt, R.id.apply_pat_phone_rt, R.id.skip_pat_tv, R.id.apply_pat_job_rt, R.id.apply_pat_marry_rt, R.id.apply_pat_bed_rt, R.id.bottom_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.apply_pat_name_rt:
                inputDialog.setTitleAndContent("姓名", applyPatNameTv.getText());
                inputDialog.showDialog(PAT_NAME);
                break;
            case R.id.apply_pat_card_rt:
                inputDialog.setTitleAndContent("身份证号", applyPatCardTv.getText());
                inputDialog.showDialog(PAT_CARD);
                break;
            case R.id.apply_pat_phone_rt:
                inputDialog.setTitleAndContent("手机号", applyPatPhoneTv.getText());
                inputDialog.showDialog(PAT_PHONE);
                break;
            case R.id.skip_pat_tv:
                ActivityUtile.startActivity(GroupSendActivity.class, "1");
                break;
            case R.id.apply_pat_job_rt:
                inputDialog.setTitleAndContent("患者职业", applyPatJobTv.getText());
                inputDialog.showDialog(PAT_JOB);
                break;
            case R.id.apply_pat_marry_rt:
                // Passes "7" with no payload, and onBack accepts a marital status only from events
                // whose position is 7.
                ActivityUtile.startActivityWithSerializable(ConsultImportActivity.class, "4", "7", (Serializable) null);
                break;
            case R.id.apply_pat_bed_rt:
                inputDialog.setTitleAndContent("患者住院号", applyPatBedTv.getText());
                inputDialog.showDialog(PAT_BED);
                break;
            case R.id.bottom_btn:
                // The same type code goes along with the matching request object, so the next
                // screen receives one consistent pair.
                if (type == 0) {
                    ActivityUtile.startActivityWithSerializable(ConsultGroupData2Activity.class, "0", assReq);
                } else {
                    ActivityUtile.startActivityWithSerializable(ConsultGroupData2Activity.class, "1", docReq);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Outpatient hides the bed row and restores the default value. Hospitalization shows the
        // row and copies the bed text as it is. If that text is empty, consulterInhosno becomes
        // empty and the button stays disabled until a number is entered.
        switch (checkedId) {
            case R.id.apply_pat_outpatient_rb:
                applyPatBedRt.setVisibility(View.GONE);
                if (type == 0) {
                    assReq.consulterInhosno = "门诊";
                } else {
                    docReq.consulterInhosno = "门诊";
                }
                break;
            case R.id.apply_pat_Hospitalization_rb:
                applyPatBedRt.setVisibility(View.VISIBLE);
                String remark = applyPatBedTv.getText().toString();
                if (type == 0) {
                    assReq.consulterInhosno = remark;
                } else {
                    docReq.consulterInhosno = remark;
                }
                break;

        }
        // The check runs for any checkedId, including ids not matched above.
        selectDatachange();
    }

    @Override
    public void onInputText(String data, int type) {
        // Empty text returns before dismiss, so the dialog stays open; every validation failure
        // below does the same, leaving the user in the dialog to correct the input.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        switch (type) {
            case PAT_NAME:
                // A name longer than 10 characters is rejected, so an 11-character name only shows
                // a toast and nothing is stored.
                if (data.length() > 10) {
                    ToastUtile.showToast("输入名字过长");
                    return;
                }
                if (this.type == 0) {
                    assReq.consulterName = data;
                } else {
                    docReq.consulterName = data;
                }
                applyPatNameTv.setText(data);
                break;
            case PAT_CARD:
                if (!IdCardUtils.isIdCard(data)) {
                    ToastUtile.showToast("请填写正确身份证号");
                    return;
                }
                if (this.type == 0) {
                    assReq.consulterIdcard = data;
                } else {
                    docReq.consulterIdcard = data;
                }
                applyPatCardTv.setText(data);
                // Sex and age are shown from the id card but not stored in the request.
                applyPatSexTv.setText(IdCardUtils.getSexByIdCard(data));
                applyPatAgeTv.setText(IdCardUtils.getAgeByIdCard(data) + "");
                break;
            case PAT_PHONE:
                if (!PhoneCheck.isPhone(data)) {
                    ToastUtile.showToast("请填写正确手机号");
                    return;
                }
                if (this.type == 0) {
                    assReq.consulterMobile = data;
                } else {
                    docReq.consulterMobile = data;
                }
                applyPatPhoneTv.setText(data);
                break;
            case PAT_JOB:
                if (this.type == 0) {
                    assReq.consulterJob = data;
                } else {
                    docReq.consulterJob = data;
                }
                applyPatJobTv.setText(data);
                break;
            case PAT_BED:
                // The bed number writes consulterInhosno, the same field the hospitalization radio
                // option copies.
                if (this.type == 0) {
                    assReq.consulterInhosno = data;
                } else {
                    docReq.consulterInhosno = data;
                }
                applyPatBedTv.setText(data);
                break;
        }
        inputDialog.dismiss();
        selectDatachange();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "bean" extra must be a FollowDocpatVoResult with a non-null sysPat. Name, id card
        // and mobile go into the request, while sex and age are displayed from sysPat's getters
        // rather than worked out from the card.
        selectpat = (FollowDocpatVoResult) intent.getSerializableExtra("bean");
        if (this.type == 0) {
            assReq.consulterName = selectpat.sysPat.patName;
            assReq.consulterIdcard = selectpat.sysPat.patIdcard;
            assReq.consulterMobile = selectpat.sysPat.patMobile;
        } else {
            docReq.consulterName = selectpat.sysPat.patName;
            docReq.consulterIdcard = selectpat.sysPat.patIdcard;
            docReq.consulterMobile = selectpat.sysPat.patMobile;
        }
        applyPatNameTv.setText(selectpat.sysPat.patName);
        applyPatSexTv.setText(selectpat.sysPat.getSex());
        applyPatAgeTv.setText(selectpat.sysPat.getAge());
        applyPatCardTv.setText(selectpat.sysPat.patIdcard);
        applyPatPhoneTv.setText(selectpat.sysPat.patMobile);
        selectDatachange();
    }

    /**
     * Only the displayed sex changes; no request field is updated and the button check does not
     * run.
     */
    @Override
    public void onOptionSingle(String val) {
        applyPatSexTv.setText(val);
    }

    private void selectDatachange() {
        // The button is disabled first and re-enabled only if all five fields pass. Any single
        // empty field, for example a missing maritalStatus, returns early and leaves it disabled.
        bottomBtn.setEnabled(false);
        if (type == 0) {
            if (TextUtils.isEmpty(assReq.consulterName)) {
                return;
            }
            if (TextUtils.isEmpty(assReq.consulterIdcard)) {
                return;
            }
            if (TextUtils.isEmpty(assReq.consulterMobile)) {
                return;
            }
            if (TextUtils.isEmpty(assReq.consulterInhosno)) {
                return;
            }
            if (TextUtils.isEmpty(assReq.maritalStatus)) {
                return;
            }
            bottomBtn.setTextColor(getResources().getColor(R.color.colorfffefe));
            bottomBtn.setEnabled(true);
        } else {
            if (TextUtils.isEmpty(docReq.consulterName)) {
                return;
            }
            if (TextUtils.isEmpty(docReq.consulterIdcard)) {
                return;
            }
            if (TextUtils.isEmpty(docReq.consulterMobile)) {
                return;
            }
            if (TextUtils.isEmpty(docReq.consulterInhosno)) {
                return;
            }
            if (TextUtils.isEmpty(docReq.maritalStatus)) {
                return;
            }
            bottomBtn.setTextColor(getResources().getColor(R.color.colorfffefe));
            bottomBtn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受事件推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultGroupSelectEvent event) {
        // Events whose matchesName check fails for this class name are ignored, so selections
        // meant for other screens do not change this one.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        // Only position 7 sets the marital status, both on screen and in the active request, and
        // the button check runs afterwards.
        if (event.position == 7) {
            applyPatMarryTv.setText(event.remark);
            if (type == 0) {
                assReq.setMaritalStatus(event.remark);
            } else {
                docReq.setMaritalStatus(event.remark);
            }
        }
        selectDatachange();
    }

}
