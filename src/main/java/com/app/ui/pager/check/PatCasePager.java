/*
 * Shows a patient case page with two entries that open report screens for the BookEmrPatient given
 * at construction. onViewCreated only inflates and binds, so no request is made here; onClick
 * picks the screen by the clicked view's id.
 */
package com.app.ui.pager.check;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.check.PatInspectActivity;
import com.app.ui.activity.doc.CheckReport1Activity;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

/**
 *  患者病历页
 */
public class PatCasePager extends BaseViewPager {
    private BookEmrPatient patient;
    private String patName;

    public PatCasePager(BaseActivity baseActivity, BookEmrPatient patient, String patName) {
        super(baseActivity);
        this.patient = patient;
        this.patName = patName;
    }

    @Override
    protected View onViewCreated() {
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.pat_case_pager, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.test_tv, R.id.check_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.test_tv:
                // The test entry passes the patient name and the patient; the check entry passes
                // only the patient.
                ActivityUtile.startActivityWithSerializable(PatInspectActivity.class, this.patName, patient);
                break;
            case R.id.check_tv:
                ActivityUtile.startActivityWithSerializable(CheckReport1Activity.class, patient);
                break;
        }

    }
}
