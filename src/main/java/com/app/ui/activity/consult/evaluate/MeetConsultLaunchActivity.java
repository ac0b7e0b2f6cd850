/*
 * Lets the user pick one of three evaluation options and submits the chosen option's text through
 * MeetConsultEvaluateManager. onClick maps the tapped view to an index, and optionIndex keeps
 * index and the selected state of tvs in step. option submits only once an index exists. On
 * CODE_EVALUATE, OnBack posts events to the detail and pager screens and finishes.
 */
package com.app.ui.activity.consult.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.meet.MeetConsultEvaluateManager;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.ui.event.ConsultRemotePagerEvent;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;

public class MeetConsultLaunchActivity extends NormalActionBar {

    @BindViews({R.id.evaluate_good_tv, R.id.evaluate_fine_tv, R.id.evaluate_bad_tv})
    TextView[] tvs = new TextView[3];
    /**
     * Stays -1 until the first tap, then holds 0 to 2, the position in tvs. It never returns to
     * -1.
     */
    private int index = -1;
    private String consultId;
    private MeetConsultEvaluateManager manger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_meet_consult_launch);
        ButterKnife.bind(this);
        this.setBarTvText(1, "评价");
        this.setBarTvText(2, "提交");
        this.setBarColor();
        this.setBarBack();
        this.consultId = this.getStringExtra("arg0");
        manger = new MeetConsultEvaluateManager(this);
    }

    @Override
    @OnClick({R.id.evaluate_good_tv, R.id.evaluate_fine_tv, R.id.evaluate_bad_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.evaluate_good_tv:
                this.optionIndex(0);
                break;
            case R.id.evaluate_fine_tv:
                this.optionIndex(1);
                break;
            case R.id.evaluate_bad_tv:
                this.optionIndex(2);
                break;
        }
    }

    private void optionIndex(int index) {
        // Repeat taps on the current choice are ignored. Otherwise only the tapped view ends up
        // selected: optionIndex(2) selects tvs[2] and deselects tvs[0] and tvs[1].
        if (this.index == index) return;
        this.index = index;
        for (int i = 0; i < this.tvs.length; i++) {
            this.tvs[i].setSelected(index == i);
        }
    }

    @Override
    protected void option() {
        if (this.index == -1) {
            ToastUtile.showToast("请选择");
            return;
        }
        manger.setContext(this);
        // What is submitted is the visible label of the chosen view, not its index.
        String evaluation = this.tvs[this.index].getText().toString();
        manger.setEvaluation(this.consultId, evaluation);
        manger.submit();

    }

    @Override
    public void OnBack(int which, Object object, String msg, String code) {
        // Released on every callback, before which is checked.
        manger.release();
        if (which == MeetConsultEvaluateManager.CODE_EVALUATE) {
            //通知会诊详情页面
            ConsultRemoteDetailEvent detailEvent = new ConsultRemoteDetailEvent();
            detailEvent.targetClass = ConsultRemoteDetailActivity.class;
            detailEvent.code = 3;
            detailEvent.consultId = consultId;
            EventBus.getDefault().post(detailEvent);
            //通知会诊首页
            ConsultRemotePagerEvent pagerEvent = new ConsultRemotePagerEvent();
            pagerEvent.targetClass = ConsultRemoteActivity.class;
            // The pager event uses code 1 here, where the accept screen uses 2. The detail event's
            // code 3 and consultId match that screen.
            pagerEvent.code = 1;
            EventBus.getDefault().post(pagerEvent);
            this.finish();
        }
        super.OnBack(which, object, msg, code);
    }
}
