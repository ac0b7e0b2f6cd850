/*
 * Patient detail screen built from a ZheErBean passed under "bean". It shows the patient's name,
 * gender and age, id number and case number, and copies those values into a SysPat that the report
 * buttons pass on. onClick dispatches by view id: two entries only show a toast, the check and
 * inspect entries open CheckReportResultActivity with "1" or "2", and the body and endoscope
 * entries open their own screens with the same SysPat.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.account.SysPat;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.ZheErBean;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.check.CheckReportResultActivity;
import com.app.ui.activity.report.BodyInspectReportActivity;
import com.app.ui.activity.report.EndoscopeActivity;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

/**
 * 病人详情
 */

public class ZheErPatActivity extends NormalActionBar {

    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_sex_age_tv)
    TextView patSexAgeTv;
    @BindView(R.id.pat_card_tv)
    TextView patCardTv;
    @BindView(R.id.pat_card_no_tv)
    TextView patCardNoTv;

    ZheErBean bean;
    SysPat sysPat;
    FollowDocpatVoResult followDocpatVoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhe_er_pat);
        // ButterKnife.bind must run before initview, because initview writes to the bound
        // TextViews.
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        bean = (ZheErBean) getObjectExtra("bean");
        initview();
    }

    private void initview() {
        // bean is read without a null check, so this requires the "bean" extra to be present.
        patNameTv.setText(bean.yhxm);
        // There are two spaces between gender and age. For example, a gender text G and an age of
        // 30 give "G  30岁".
        patSexAgeTv.setText(bean.getGender() + "  " + bean.getAge() + "岁");
        patCardNoTv.setText(bean.zjhm);
        patCardTv.setText("病案号:" + bean.bind);
        // sysPat copies the bean's yhid, zjhm, yhxm and bind fields so that the report screens
        // receive the same patient.
        sysPat = new SysPat();
        sysPat.patId = bean.yhid;
        sysPat.patIdcard = bean.zjhm;
        sysPat.patName = bean.yhxm;
        sysPat.illNumber = bean.bind;

        followDocpatVoResult = new FollowDocpatVoResult();
    }

    @Override
    @OnClick({R.id.tele_register_tv, R.id.tele_plus_tv, R.id.check_report_tv, R.id.inspect_report_tv, R.id.body_report_tv, R.id.enscope_report_tv})
    public void onClick(View v) {
        // The base class handles the click first, then the id switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tele_register_tv:
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.tele_plus_tv:
                ToastUtile.showToast("功能暂未开放...");
                break;
            case R.id.check_report_tv:
                // Both report buttons open the same activity and differ only in the "1" or "2"
                // string passed with sysPat.
                ActivityUtile.startActivityWithSerializable(CheckReportResultActivity.class, "1", sysPat);
                break;
            case R.id.inspect_report_tv:
                ActivityUtile.startActivityWithSerializable(CheckReportResultActivity.class, "2", sysPat);
                break;
            case R.id.body_report_tv:
                ActivityUtile.startActivityWithSerializable(BodyInspectReportActivity.class, sysPat);
                break;
            case R.id.enscope_report_tv:
                ActivityUtile.startActivityWithSerializable(EndoscopeActivity.class, sysPat);
                break;
            default:
                break;
        }
    }
}
