/*
 * Renders one row per patient record showing its complaint text, and turns taps on six buttons in
 * the row into screen launches. convert attaches a fresh OnItemchildClick, holding that row's
 * patient, to each button. The listener then picks the target activity, and an extra string
 * argument, by the tapped view's id and hands the patient to ActivityUtile.
 */
package com.app.ui.adapter.check;

import android.view.View;

import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.check.PatDiseaseRecordActivity;
import com.app.ui.activity.check.PatInspectActivity;
import com.app.ui.activity.doc.CheckReport1Activity;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.List;

public class InspectionAdapter extends BaseQuickAdapter<BookEmrPatient> {

    public InspectionAdapter(int layoutResId, List<BookEmrPatient> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookEmrPatient item) {

        helper.setText(R.id.tag_tv, item.complaint);
        // Each button gets its own listener bound to this item on every bind, so a recycled row
        // opens the patient it currently shows, not one bound earlier.
        helper.setOnClickListener(R.id.hos_rt, new OnItemchildClick(item));
        helper.setOnClickListener(R.id.check_report_rt, new OnItemchildClick(item));
        helper.setOnClickListener(R.id.disease_record_rt, new OnItemchildClick(item));
        helper.setOnClickListener(R.id.option_rt, new OnItemchildClick(item));
        helper.setOnClickListener(R.id.out_hos_rt, new OnItemchildClick(item));
        helper.setOnClickListener(R.id.check_report1_rt, new OnItemchildClick(item));
    }

    public class OnItemchildClick implements View.OnClickListener {

        private BookEmrPatient patient;

        public OnItemchildClick(BookEmrPatient patient) {
            this.patient = patient;
        }


        @Override
        public void onClick(View v) {
            // Four ids go to PatDiseaseRecordActivity and differ only in the string passed with
            // the patient (2, 3, 4 or 5). check_report_rt passes 1 to PatInspectActivity, and
            // check_report1_rt passes the patient alone to CheckReport1Activity. An id not listed
            // here does nothing.
            switch (v.getId()) {
                case R.id.hos_rt:
                    ActivityUtile.startActivityWithSerializable(PatDiseaseRecordActivity.class, "2", patient);
                    break;
                case R.id.disease_record_rt:
                    ActivityUtile.startActivityWithSerializable(PatDiseaseRecordActivity.class, "3", patient);
                    break;
                case R.id.check_report_rt:
                    ActivityUtile.startActivityWithSerializable(PatInspectActivity.class, "1", patient);
                    break;
                case R.id.check_report1_rt:
                    ActivityUtile.startActivityWithObject(CheckReport1Activity.class, patient);
                    break;
                case R.id.option_rt:
                    ActivityUtile.startActivityWithSerializable(PatDiseaseRecordActivity.class, "4", patient);
                    break;
                case R.id.out_hos_rt:
                    ActivityUtile.startActivityWithSerializable(PatDiseaseRecordActivity.class, "5", patient);
                    break;
            }
        }
    }
}
