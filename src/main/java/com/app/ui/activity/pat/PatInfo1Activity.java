/*
 * Shows one patient's basic details and opens the phone dialer for the number shown. onCreate
 * binds the views and sets up the action bar, then reads the FollowDocpatVoResult from the "bean"
 * extra. setData fills the six text fields from it, so binding must come before setData.
 */
package com.app.ui.activity.pat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;

/**
 * 文件描述：患者详情界面1 -- 基本信息界面
 */
public class PatInfo1Activity extends NormalActionBar {
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_gender_tv)
    TextView patGenderTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.pat_address_tv)
    TextView patAddressTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.pat_IDCard_tv)
    TextView patIDCardTv;

    FollowDocpatVoResult patData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_info1);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "基本信息");
        setBarBack();
        // setData reads sysPat with no null checks, so the extra must carry a result with sysPat
        // set.
        patData = (FollowDocpatVoResult) getObjectExtra("bean");
        setData();
    }

    private void setData() {
        patNameTv.setText(patData.sysPat.patName);
        patGenderTv.setText(patData.sysPat.getSex());
        patAgeTv.setText(patData.sysPat.getAge());
        patAddressTv.setText(patData.sysPat.patAreaname);
        patPhoneTv.setText(patData.sysPat.patMobile);
        patIDCardTv.setText(patData.sysPat.getPatIdcard());
    }

    @Override
    @OnClick(R.id.call_phone_rt)
    public void onClick(View view) {
        // The base class handles the click first; only the call button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.call_phone_rt://拨打电话
                // The number is read back from the text view that setData filled. ACTION_DIAL only
                // opens the dialer with it filled in and does not place the call.
                String phone = patPhoneTv.getText().toString().trim();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

}
