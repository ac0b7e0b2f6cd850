/*
 * Shows one check report. The header fields come from a CheckReportResult passed in the launching
 * intent, and the result rows are fetched by request and listed in a RecyclerView. onCreate binds
 * the views, fills the header through setData, then calls doRequest. The reply arrives in OnBack
 * and is handed to the adapter. The passed object is needed throughout, both for the header text
 * and for the request parameters.
 */
package com.app.ui.activity.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.check.CheckReportDetailManager;
import com.app.net.res.check.CheckDetailResult;
import com.app.net.res.check.CheckReportResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.check.CheckVerifyDetailsAdapter;
import com.app.utiles.other.StringUtile;

import java.util.List;

public class CheckReportDetailActivity extends NormalActionBar {

    CheckReportDetailManager manager;
    List<CheckDetailResult> list;
    private CheckVerifyDetailsAdapter adapter;
    /**
     * Read once in onCreate from the "bean" extra; setData and doRequest dereference it without a
     * null check, so the launching intent must carry it.
     */
    CheckReportResult bean;

    @BindView(R.id.check_id_tv)
    TextView checkIdTv;
    @BindView(R.id.check_sample_id_tv)
    TextView checkSampleIdTv;
    @BindView(R.id.send_check_data_tv)
    TextView sendCheckDataTv;
    @BindView(R.id.check_data_tv)
    TextView checkDataTv;
    @BindView(R.id.verify_name_hint_tv)
    TextView verifyNameHintTv;
    @BindView(R.id.verify_name_tv)
    TextView verifyNameTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.dept_name_tv)
    TextView deptNameTv;
    @BindView(R.id.pat_sex_tv)
    TextView patSexTv;
    @BindView(R.id.dept_area_tv)
    TextView deptAreaTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.bed_number_tv)
    TextView bedNumberTv;
    @BindView(R.id.check_doc_name_send_tv)
    TextView checkDocNameSendTv;
    @BindView(R.id.check_type_tv)
    TextView checkTypeTv;
    @BindView(R.id.check_doc_name_tv)
    TextView checkDocNameTv;
    @BindView(R.id.check_confirm_doc_name_tv)
    TextView checkConfirmDocNameTv;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Lists the detail rows; its layout manager and adapter are set in onCreate before any request
     * is sent.
     */
    @BindView(R.id.rl)
    RecyclerView rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_verify_detail);
        // Must follow setContentView and come before setData, which writes to the bound views.
        ButterKnife.bind(this);

        setBarTvText(1, "\u68c0\u9a8c\u8be6\u60c5");
        setBarBack();
        setBarColor();

        bean = (CheckReportResult) getObjectExtra("bean");
        manager = new CheckReportDetailManager(this);
        rl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckVerifyDetailsAdapter();
        // The adapter is attached before doRequest so that a reply in OnBack always has an adapter
        // to receive the rows.
        rl.setAdapter(adapter);
        setData();
        doRequest();
    }

    /**
     * Fills the header from bean alone, with no request data. verifyNameTv gets inspectType as
     * plain text. Every other view gets a Spanned built from a fixed label and one bean field,
     * with the same two-colour array each time.
     */
    private void setData() {
        verifyNameTv.setText(bean.inspectType);
        // One colour for each of the two strings in every array passed below; #999999 is the
        // lighter grey and #333333 the darker one.
        String[] color = new String[]{"#999999", "#333333"};
        Spanned sPatName = StringUtile.getColorSpanned(color, new String[]{"\u59d3\u3000\u3000\u540d\uff1a", bean.name});
        patNameTv.setText(sPatName);
        Spanned sPatCheckDept = StringUtile.getColorSpanned(color, new String[]{"\u79d1\u3000\u3000\u5ba4\uff1a", bean.inspectDept});
        deptNameTv.setText(sPatCheckDept);
        Spanned sPatBed = StringUtile.getColorSpanned(color, new String[]{"\u6027\u3000\u3000\u522b\uff1a", bean.showGender()});
        patSexTv.setText(sPatBed);
        Spanned sPatDept = StringUtile.getColorSpanned(color, new String[]{"\u75c5\u3000\u3000\u533a\uff1a", bean.inpatientArea});
        deptAreaTv.setText(sPatDept);
        Spanned sPatAge = StringUtile.getColorSpanned(color, new String[]{"\u5e74\u3000\u3000\u9f84\uff1a", bean.age});
        patAgeTv.setText(sPatAge);
        Spanned sPatSex = StringUtile.getColorSpanned(color, new String[]{"\u75c5\u3000\u3000\u5e8a\uff1a", bean.bedNo});
        bedNumberTv.setText(sPatSex);
        Spanned sPatSampleType = StringUtile.getColorSpanned(color, new String[]{"\u9001\u68c0\u533b\u751f\uff1a", bean.billingDoc});
        checkDocNameSendTv.setText(sPatSampleType);
        Spanned sPatSparget = StringUtile.getColorSpanned(color, new String[]{"\u6807\u672c\u7c7b\u578b\uff1a", bean.specimenType});
        checkTypeTv.setText(sPatSparget);
        Spanned sCheckDoc = StringUtile.getColorSpanned(color, new String[]{"\u68c0\u9a8c\u533b\u751f\uff1a", bean.inspectDoc});
        checkDocNameTv.setText(sCheckDoc);
        Spanned sConfirmDoc = StringUtile.getColorSpanned(color, new String[]{"\u5ba1\u6838\u533b\u751f\uff1a", bean.examineDoc});
        checkConfirmDocNameTv.setText(sConfirmDoc);
        // The record id is shown after a plain "NO." prefix and is also the first request
        // parameter in doRequest.
        Spanned sCheckId = StringUtile.getColorSpanned(color, new String[]{"NO.", bean.recordId});
        checkIdTv.setText(sCheckId);
        Spanned sCheckSampleId = StringUtile.getColorSpanned(color, new String[]{"\u68c0\u9a8c\u6837\u672c\u53f7\uff1a", bean.sampleNum});
        checkSampleIdTv.setText(sCheckSampleId);
        Spanned sCheckSendDate = StringUtile.getColorSpanned(color, new String[]{"\u9001\u68c0\u65e5\u671f\uff1a", bean.billingDate});
        sendCheckDataTv.setText(sCheckSendDate);
        Spanned sCheckDate = StringUtile.getColorSpanned(color, new String[]{"\u68c0\u9a8c\u65e5\u671f\uff1a", bean.inspectDate});
        checkDataTv.setText(sCheckDate);
    }

    /**
     * The detail is requested by the report's recordId together with bean.name; the result of
     * loadDetail comes back through OnBack.
     */
    @Override
    protected void doRequest() {
        manager.setRecordParams(bean.recordId, bean.name);
        manager.loadDetail();
    }

    /**
     * Any id other than WHAT_SUCCEED, including unknown ones, counts as a failure, and both paths
     * then reach the parent's OnBack.
     */
    @Override
    public void OnBack(int id, Object object, String ex, String url) {
        switch (id) {
            default:
                loadingFailed();
                break;
            case BaseManager.WHAT_SUCCEED:
                loadingSucceed();
                // On success the object is cast to a list of rows without any check and passed to
                // the adapter's addData.
                List<CheckDetailResult> list = (List<CheckDetailResult>) object;
                adapter.addData(list);
                break;
        }
        super.OnBack(id, object, ex, url);
    }
}
