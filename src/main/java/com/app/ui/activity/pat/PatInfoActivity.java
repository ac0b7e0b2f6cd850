/*
 * Read-only screen that fills eleven text views once during onCreate, from the BookEmrPatient
 * passed in the "bean" extra.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.action.NormalActionBar;
import com.gj.doctor.R;

public class PatInfoActivity extends NormalActionBar {

    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_gender_tv)
    TextView patGenderTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.pat_IDCard_tv)
    TextView patIDCardTv;
    @BindView(R.id.pat_ill_num_tv)
    TextView patIllNumTv;
    @BindView(R.id.pat_nation_tv)
    TextView patNationTv;
    @BindView(R.id.pat_origin_tv)
    TextView patOriginTv;
    @BindView(R.id.pat_marry_tv)
    TextView patMarryTv;
    @BindView(R.id.pat_occupation_tv)
    TextView patOccupationTv;
    @BindView(R.id.pat_address_tv)
    TextView patAddressTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_info);
        setBarBack();
        setBarColor();
        setBarTvText(1, "基本信息");
        // Binding must come after setContentView because the required lookups search the layout
        // just set. Doing it earlier would throw.
        ButterKnife.bind(this);
        BookEmrPatient bPat = (BookEmrPatient) getObjectExtra("bean");
        bindData(bPat);

    }

    private void bindData(BookEmrPatient bPat) {
        // With no patient, every view keeps its layout text.
        if (bPat != null) {
            // Plain fields that are null become empty text, while the three getter results are set
            // as returned.
            patNameTv.setText(bPat.name == null ? "" : bPat.name);
            patGenderTv.setText(bPat.sex == null ? "" : bPat.sex);
            // age is appended without a check, so 42 gives "42岁".
            patAgeTv.setText(bPat.age + "岁");
            patPhoneTv.setText(bPat.getPhone());
            patIDCardTv.setText(bPat.getIdCardNo());
            patIllNumTv.setText(bPat.patCardNo == null ? "" : bPat.patCardNo);
            patNationTv.setText(bPat.folk == null ? "" : bPat.folk);
            patOriginTv.setText(bPat.getBirthPlace());
            patMarryTv.setText(bPat.isMarry == null ? "" : bPat.isMarry);
            patOccupationTv.setText(bPat.occupation == null ? "" : bPat.occupation);
            patAddressTv.setText(bPat.address == null ? "" : bPat.address);
        }
    }
}
