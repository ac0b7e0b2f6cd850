/*
 * Shows the confirmation screen after a consultation group application, with a back button, a
 * title and a colored bar. Its one clickable text view leaves through
 * ActivityUtile.startActivityClearTop to ConsultRemoteActivity.
 */
package com.app.ui.activity.consult.consultapply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.utiles.other.ActivityUtile;

public class ConsultGroupApplySuccessActivity extends NormalActionBar {

    @BindView(R.id.skip_consultgroup_tv)
    TextView skipConsultgroupTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_group_apply_success);
        // Binding must come after setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "提交成功");
        setBarColor();
    }


    @OnClick({R.id.skip_consultgroup_tv})
    @Override
    public void onClick(View v) {
        // super runs first so the base action bar can handle its own clicks before the id switch.
        super.onClick(v);
        switch (v.getId()){
            case R.id.skip_consultgroup_tv:
                ActivityUtile.startActivityClearTop(this, ConsultRemoteActivity.class);
                break;
        }
    }
}
