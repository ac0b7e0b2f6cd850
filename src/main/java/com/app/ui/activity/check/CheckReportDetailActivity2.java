/*
 * Shows one lab report. onCreate reads an InspectOutpatientVo from the "bean" extra, binds the
 * views and gives the RecyclerView a vertical layout with CheckVerifyDetailsAdapter2 over an empty
 * list. It then calls setData. setData fills the header from bean.obj and the patient fields, each
 * as a label-plus-value span. Only afterwards does it hand bean.list to the adapter, so the header
 * still shows when there are no result rows.
 */
package com.app.ui.activity.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.check.Emr3VGpBrjyjgcx;
import com.app.net.res.check.InspectOutpatientVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.check.CheckVerifyDetailsAdapter2;
import com.app.utiles.other.StringUtile;

import java.util.ArrayList;
import java.util.List;

public class CheckReportDetailActivity2 extends NormalActionBar {
    @BindView(R.id.rl)
    RecyclerView rl;
    private CheckVerifyDetailsAdapter2 adapter;
    @BindView(R.id.verify_name_tv)
    TextView verifyNameTv;
    @BindView(R.id.verify_name_hint_tv)
    TextView verifyNameHintTv;
    @BindView(R.id.check_id_tv)
    TextView checkIdTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.check_type_tv)
    TextView checkTypeTv;
    @BindView(R.id.pat_sex_tv)
    TextView patSexTv;
    @BindView(R.id.check_doc_tv)
    TextView checkDocTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.auditor_name_tv)
    TextView auditorNameTv;
    @BindView(R.id.check_data_tv)
    TextView checkDataTv;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Starts empty so the adapter has a non-null list before setData runs. It is replaced by
     * bean.list only when that list has entries.
     */
    private List<Emr3VGpBrjyjgcx> list = new ArrayList<>();

    private InspectOutpatientVo bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report_detail2);
        setBarBack();
        setBarColor();
        bean = (InspectOutpatientVo) getObjectExtra("bean");
        setBarTvText(1, "检验报告");
        // Must run before rl is used two lines below, because the bound fields stay null until
        // this call.
        ButterKnife.bind(this);
        adapter = new CheckVerifyDetailsAdapter2(R.layout.item_check_verify_detail, list);
        rl.setLayoutManager(new LinearLayoutManager(this));
        rl.setAdapter(adapter);
        setData();
    }

    private void setData() {
        InspectOutpatientVo bean = this.bean;
        // With no obj the whole screen stays blank, result list included, because this return also
        // skips the adapter update at the end.
        if (bean.obj == null) {
            return;
        }
        verifyNameTv.setText(bean.obj.sheetName);
        Spanned spanned;
        // Each row passes a two-entry color array and a two-entry text array, pairing a fixed
        // label with the value from the report, for example "NO." followed by the sheet id.
        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"NO.",  bean.obj.sheetId});
        checkIdTv.setText(spanned);
        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"姓　　名：",  bean.patientName});
        patNameTv.setText(spanned);

        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"性　　别：",  bean.patientSex});
        patSexTv.setText(spanned);

        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"年　　龄：",  bean.patientAge + ""});
        patAgeTv.setText(spanned);

        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"标本类型：",  bean.obj.sample});
        checkTypeTv.setText(spanned);

        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"检    验    人：",  bean.obj.inspectionPersonnel});
        checkDocTv.setText(spanned);

        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"审    核    人：", bean.obj.verifyDocName});
        auditorNameTv.setText(spanned);

        spanned = StringUtile.getColorSpanned(new String[]{"#999999", "#333333"},
                new String[]{"检查时间：",  bean.obj.sheetTime});
        checkDataTv.setText(spanned);


        // A null or empty list returns here and leaves the adapter on its initial empty list.
        if (bean.list == null || bean.list.size() == 0) {
            return;
        }
        // The field is pointed at the bean's list as well as passed to setNewData, so later reads
        // of list see the report's rows.
        list = bean.list;
        adapter.setNewData(list);
    }
}
