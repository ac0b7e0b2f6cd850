/*
 * Shows a menu of report kinds for one patient, plus a list of patients returned for patId.
 * onCreate reads the patient bean and the "arg0" flag, sets up the list and calls doRequest, which
 * asks AuthorListManager for the patients. OnBack checks that comPatId is in the reply before it
 * fills the list and marks the selection; if comPatId is missing, it closes the screen. Each menu
 * tap starts a report screen with sysPat. The medical record entry instead gets patId and
 * comPatId, and list taps can change comPatId when canSelect is non-empty.
 */
package com.app.ui.activity.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.plus.AuthorListManager;
import com.app.net.res.account.SysPat;
import com.app.net.res.pat.SysCommonPat;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.pat.MedicalRecordActivity;
import com.app.ui.activity.report.BodyInspectReportActivity;
import com.app.ui.activity.report.EndoscopeActivity;
import com.app.ui.adapter.pat.AuthorListAdapter;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CheckReportTypeActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.check_hos_tv)
    TextView checkHosTv;

    private SysPat sysPat;
    private String patId, comPatId;
    AuthorListAdapter adapter;
    AuthorListManager authorListManager;

    //非空时可在列表中切换就诊人
    String canSelect = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report_type, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "查报告单");
        setBarBack();
        // sysPat must be present in the intent, because patId and comPatId are read from it right
        // away; comPatId is the value the returned list must contain.
        sysPat = (SysPat) getObjectExtra("bean");
        canSelect = getStringExtra("arg0");
        patId = sysPat.patId;
        comPatId = sysPat.getComPatId();

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthorListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The manager is built once and reused, so a later doRequest only refreshes patId and
        // resends.
        if (authorListManager == null)
            authorListManager = new AuthorListManager(this);
        authorListManager.setPatId(patId);
        authorListManager.send();
    }

    @Override
    public void OnBack(int type, Object bean, String msg, String errorStr) {
        switch (type) {
            case AuthorListManager.REQUEST_CODE:
                loadingSucceed();
                List<SysCommonPat> pats = (List<SysCommonPat>) bean;
                // Rejects a reply that lacks the current patient, an empty list for example; this
                // path returns before super.OnBack runs.
                if (!testPat(comPatId, pats)) {
                    ToastUtile.showToast("就诊人异常");
                    finish();
                    return;
                }
                adapter.setNewData(pats);
                adapter.setSelectPat(comPatId);
                break;
            case AuthorListManager.RESPONSE_CODE:
                loadingFailed();
                break;
        }
        super.OnBack(type, bean, msg, errorStr);
    }

    /**
     * Scans the list and stops at the first entry whose compatId equals comPatId. With entries A,
     * B, C and comPatId B, it returns true after two checks; with an empty list it returns false.
     */
    private boolean testPat(String comPatId, List<SysCommonPat> pats) {
        boolean ret = false;
        for (SysCommonPat sysCommonPat : pats) {
            if (sysCommonPat.compatId.equals(comPatId)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    @Override
    @OnClick({R.id.inspect_report_tv, R.id.test_report_tv, R.id.body_report_tv, R.id.endoscope_report_tv, R.id.num_sick_ll})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.inspect_report_tv://检验报告
                // Both report lists open the same activity. The string "2" here and "1" below is
                // what tells them apart.
                ActivityUtile.startActivityWithSerializable(CheckReportResultActivity.class, "2", sysPat);
                break;
            case R.id.test_report_tv://检查报告
                ActivityUtile.startActivityWithSerializable(CheckReportResultActivity.class, "1", sysPat);
                break;
            case R.id.endoscope_report_tv://内镜报告
                ActivityUtile.startActivityWithSerializable(EndoscopeActivity.class, sysPat);
                break;
            case R.id.body_report_tv://体检报告
                ActivityUtile.startActivityWithSerializable(BodyInspectReportActivity.class, sysPat);
                break;
            case R.id.num_sick_ll:
                String visitNums = "";
                // The record screen gets the current comPatId, which may have been changed by a
                // list tap, whereas the report screens above always get the sysPat read in
                // onCreate.
                ActivityUtile.startActivity(MedicalRecordActivity.class, visitNums, patId, comPatId);//病历
                break;
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing "arg0" extra also locks
        // the list.
        if (TextUtils.isEmpty(canSelect))
            return;
        // Selects the row by position, then reads the chosen patient back from the adapter to
        // update comPatId; patId is left as it was.
        adapter.setSelectPat(i);
        comPatId = adapter.getSelectPat().compatId;
    }
}
