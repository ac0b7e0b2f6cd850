/*
 * Shows one endoscope report record passed as the "bean" extra and completes it with biopsy text
 * fetched by AliveCheckManager. onCreate closes the screen when the extra is missing; otherwise it
 * titles the bar with the check type and calls doRequest. The reply arrives in OnBack, which
 * stores the biopsy text and only then fills the views, so the views stay empty until the request
 * succeeds. A failed request only reports that loading failed.
 */
package com.app.ui.activity.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.report.AliveCheckManager;
import com.app.net.res.report.AliveCheck;
import com.app.net.res.report.EndoscopeReportDetail;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.StringBuilderUtil;

public class EndscopeReportDetailActivity extends NormalActionBar {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.source_tv)
    TextView sourceTv;
    @BindView(R.id.pat_area_tv)
    TextView patAreaTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.check_hos_tv)
    TextView checkHosTv;
    @BindView(R.id.check_result_tv)
    TextView checkResultTv;
    @BindView(R.id.live_check_tv)
    TextView liveCheckTv;
    @BindView(R.id.jugh_tv)
    TextView jughTv;
    @BindView(R.id.advice_tv)
    TextView adviceTv;
    @BindView(R.id.report_doc_tv)
    TextView reportDocTv;
    @BindView(R.id.assist_name_tv)
    TextView assistNameTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.chang_iv)
    ImageView changIv;

    EndoscopeReportDetail bean;
    AliveCheckManager aliveCheckManager;
    String aliveContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_endscope_report_detail, true);
        ButterKnife.bind(this);

        bean = (EndoscopeReportDetail) getObjectExtra("bean");

        // Every later step reads bean, so the activity ends before the bar or the request are set
        // up.
        if(bean == null){
            finish();
            return;
        }

        setBarTvText(1, bean.cHECK_TYPE);
        setBarBack();
        setBarColor();

        doRequest();
    }


    @Override
    protected void doRequest() {
        // The manager is created once and reused, so later doRequest calls resend with the report
        // number set the first time.
        if (aliveCheckManager == null) {
            aliveCheckManager = new AliveCheckManager(this);
            aliveCheckManager.setDjh(bean.dJH);
        }

        aliveCheckManager.requestAliveCheck();
    }

    private void refreshUi() {
        String name = "姓       名   " + bean.nAME;
        String source = "来       源   " + bean.lAIYUAN;
        // Only the ward falls back to 无 when empty or null. Other fields are concatenated as they
        // are, so a null one shows as the text null.
        String region = "病       区   " + (TextUtils.isEmpty(bean.bINGQU) ? "无" : bean.bINGQU);
        String startTime = "开始时间   " + bean.jCKSSJ;
        String endTime = "结束时间   " + bean.jCJSSJ;
        String checkAdress = "检查院区  " + bean.yQBS;
        String checkRes = "检查所见:\n" + bean.jCSJ;
        String liveCheck = "活检：" + (TextUtils.isEmpty(aliveContent) ? "" : aliveContent);
        String juge = "诊断：" + bean.zDJL;
        String adviceStr = "建议：" + bean.jYNR;
        String rDoc = "报告医生：" + bean.jCYS;
        String assist = "助       手：" + bean.zHUSHOU;
        String date = "报告日期：" + bean.bGRQ;

        checkResultTv.setText(checkRes);
        liveCheckTv.setText(liveCheck);
        jughTv.setText(juge);
        adviceTv.setText(adviceStr);
        reportDocTv.setText(rDoc);
        assistNameTv.setText(assist);
        reportDateTv.setText(date);


        // Colors only the value after the label. The label here is 12 characters, so a
        // two-character value gets the span from 12 to 14. Each label literal must match the one
        // used to build its string, or the colored range shifts.
        StringBuilderUtil.setColorSpan(name, "#777777", "姓       名   ".length(), name.length(), nameTv);
        StringBuilderUtil.setColorSpan(source, "#777777", "来       源   ".length(), source.length(), sourceTv);
        StringBuilderUtil.setColorSpan(region, "#777777", "病       区   ".length(), region.length(), patAreaTv);
        StringBuilderUtil.setColorSpan(startTime, "#777777", "开始时间   ".length(), startTime.length(), startTimeTv);
        StringBuilderUtil.setColorSpan(endTime, "#777777", "结束时间   ".length(), endTime.length(), endTimeTv);
        StringBuilderUtil.setColorSpan(checkAdress, "#777777", "检查院区  ".length(), checkAdress.length(), checkHosTv);


        // Uses the stomach drawable when the check type contains 胃 and the chang drawable
        // otherwise, so cHECK_TYPE must be non-null, as it already must be for the bar title.
        ImageLoadingUtile.loadImage(this, "", bean.cHECK_TYPE.contains("胃") ? R.drawable.stomach : R.drawable.chang, changIv);
    }


    @Override
    public void OnBack(final int function, final Object result, String msg, final String code) {
        switch (function) {
            // biopsy request succeeded
            case AliveCheckManager.REQUEST_CODE_FIRST:
                // aliveContent must be assigned before refreshUi runs, because refreshUi reads it
                // for the biopsy line.
                AliveCheck aliveCheck = (AliveCheck) result;
                aliveContent = aliveCheck.hjStr;
                refreshUi();
                loadingSucceed();
                break;
            // biopsy request failed
            case AliveCheckManager.REQUEST_CODE_SECOND:
                loadingFailed();
                break;
        }

        // The superclass handler runs for every code, after the local handling.
        super.OnBack(function, result, msg, code);
    }
}
