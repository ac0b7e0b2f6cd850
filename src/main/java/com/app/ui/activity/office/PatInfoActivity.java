/*
 * Shows a BookEmrPatient's basic details, read from the "bean" extra. onCreate binds the views
 * first, then bindData copies each field into its label.
 */
package com.app.ui.activity.office;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;

public class PatInfoActivity extends NormalActionBar {
    @BindView(R.id.pat_name_tv) TextView patNameTv;
    @BindView(R.id.pat_gender_tv) TextView patGenderTv;
    @BindView(R.id.pat_age_tv) TextView patAgeTv;
    @BindView(R.id.pat_phone_tv) TextView patPhoneTv;
    @BindView(R.id.pat_IDCard_tv) TextView patIDCardTv;
    @BindView(R.id.pat_ill_num_tv) TextView patIllNumTv;
    @BindView(R.id.pat_nation_tv) TextView patNationTv;
    @BindView(R.id.pat_origin_tv) TextView patOriginTv;
    @BindView(R.id.pat_marry_tv) TextView patMarryTv;
    @BindView(R.id.pat_occupation_tv) TextView patOccupationTv;
    @BindView(R.id.pat_address_tv) TextView patAddressTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_info);
        setBarBack();
        setBarColor();
        setBarTvText(1, "基本信息");
        // Binding must come after setContentView and before bindData, because bindData writes
        // through these fields.
        ButterKnife.bind(this);

        BookEmrPatient patient = (BookEmrPatient) getObjectExtra("bean");
        bindData(patient);
    }

    private void bindData(BookEmrPatient bean) {
        // With no extra the labels keep their layout text, and the activity stays open rather than
        // finishing.
        if (bean == null)
            return;
        // Null string fields are shown as empty text.
        patNameTv.setText(bean.name == null ? "" : bean.name);
        patGenderTv.setText(bean.sex == null ? "" : bean.sex);
        // Age is shown with "岁" appended, so 45 gives "45岁".
        patAgeTv.setText(bean.age + "岁");
        patPhoneTv.setText(bean.getPhone());
        patIDCardTv.setText(bean.getIdCardNo());
        patIllNumTv.setText(bean.patCardNo == null ? "" : bean.patCardNo);
        patNationTv.setText(bean.folk == null ? "" : bean.folk);
        patOriginTv.setText(bean.getBirthPlace());
        patMarryTv.setText(bean.isMarry == null ? "" : bean.isMarry);
        patOccupationTv.setText(bean.occupation == null ? "" : bean.occupation);
        patAddressTv.setText(bean.address == null ? "" : bean.address);
    }
}
