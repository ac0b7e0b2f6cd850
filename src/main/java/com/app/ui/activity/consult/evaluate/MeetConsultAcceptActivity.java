/*
 * Shows a five-question evaluation and submits the answers through
 * MeetConsultEvaluateAcceptManager. onClick maps each tapped view id to an (option, group) pair,
 * and optionIndex records the choice in indexs and makes that view the only selected one in its
 * group. option refuses to submit until every group has a choice, then builds the request from the
 * choices and consultId. When the manager reports CODE_ACCEPT through OnBack, the screen posts
 * events addressed to ConsultRemoteDetailActivity and ConsultRemoteActivity, then finishes.
 */
package com.app.ui.activity.consult.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.meet.MeetConsultEvaluateAcceptManager;
import com.app.net.req.meet.MeetConsultEvaluateAcceptReq;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.ui.event.ConsultRemotePagerEvent;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;

public class MeetConsultAcceptActivity extends NormalActionBar {

    @BindViews({R.id.fit_tv, R.id.fit_no_tv})
    TextView[] fitTvs = new TextView[2];
    @BindViews({R.id.suggest_tv, R.id.suggest_no_tv})
    TextView[] suggestTvs = new TextView[2];
    //流程规范程度
    @BindViews({R.id.quality_good_tv, R.id.quality_fine_tv, R.id.quality_bad_tv})
    TextView[] qualityTvs = new TextView[3];
    //材料完整规范程度
    @BindViews({R.id.auxiliary_good_tv, R.id.auxiliary_fine_tv, R.id.auxiliary_bad_tv})
    TextView[] auxiliaryTvs = new TextView[3];
    //既往史重要性
    @BindViews({R.id.repeat_good_tv, R.id.repeat_fine_tv, R.id.repeat_bad_tv})
    TextView[] repeatTvs = new TextView[3];
    /**
     * There is one entry per question group, in the order fit, suggest, quality, auxiliary,
     * repeat. Each entry holds the chosen option's position in that group's array, or -1 while
     * nothing has been chosen.
     */
    private int[] indexs = new int[]{-1, -1, -1, -1, -1};

    private MeetConsultEvaluateAcceptManager manager;
    private String consultId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_meet_consult_accept);
        // Must follow setContentView, because binding looks the views up in the content just set
        // and a missing required view throws.
        ButterKnife.bind(this);
        this.setBarTvText(1, "评价");
        this.setBarTvText(2, "提交");
        this.setBarColor();
        this.setBarBack();
        consultId = this.getStringExtra("arg0");
        manager = new MeetConsultEvaluateAcceptManager(this);
    }

    @Override
    @OnClick(
            {
                    R.id.fit_tv, R.id.fit_no_tv,
                    R.id.suggest_tv, R.id.suggest_no_tv,
                    R.id.quality_good_tv, R.id.quality_fine_tv, R.id.quality_bad_tv,
                    R.id.auxiliary_good_tv, R.id.auxiliary_fine_tv, R.id.auxiliary_bad_tv,
                    R.id.repeat_good_tv, R.id.repeat_fine_tv, R.id.repeat_bad_tv
            })
    public void onClick(View v) {
        super.onClick(v);
        // The second argument to optionIndex is the group (0 fit, 1 suggest, 2 quality, 3
        // auxiliary, 4 repeat) and the first is the position within that group's array. Ids not
        // listed here do nothing.
        switch (v.getId()) {
            case R.id.fit_tv:
                optionIndex(0, 0);
                break;
            case R.id.fit_no_tv:
                optionIndex(1, 0);
                break;
            case R.id.suggest_tv:
                optionIndex(0, 1);
                break;
            case R.id.suggest_no_tv:
                optionIndex(1, 1);
                break;
            //流程规范程度
            case R.id.quality_good_tv:
                optionIndex(0, 2);
                break;
            case R.id.quality_fine_tv:
                optionIndex(1, 2);
                break;
            case R.id.quality_bad_tv:
                optionIndex(2, 2);
                break;
            //材料完整规范程度
            case R.id.auxiliary_good_tv:
                optionIndex(0, 3);
                break;
            case R.id.auxiliary_fine_tv:
                optionIndex(1, 3);
                break;
            case R.id.auxiliary_bad_tv:
                optionIndex(2, 3);
                break;
            //既往史重要性
            case R.id.repeat_good_tv:
                optionIndex(0, 4);
                break;
            case R.id.repeat_fine_tv:
                optionIndex(1, 4);
                break;
            case R.id.repeat_bad_tv:
                optionIndex(2, 4);
                break;
        }
    }

    private void optionIndex(int index, int group) {
        // Tapping the current choice again does nothing, so a choice can be switched but never
        // cleared back to -1. For example, tapping quality_fine_tv calls optionIndex(1, 2):
        // indexs[2] becomes 1, and the loop selects qualityTvs[1] and deselects [0] and [2].
        if (indexs[group] == index) return;
        indexs[group] = index;
        TextView[] tvs = this.getTvs(group);
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setSelected(index == i);
        }
    }

    /**
     * Returns null for a group outside 0 to 4, so callers must pass only the five group numbers
     * used in onClick.
     */
    private TextView[] getTvs(int index) {
        TextView[] tvs = null;
        switch (index) {
            case 0:
                tvs = this.fitTvs;
                break;
            case 1:
                tvs = this.suggestTvs;
                break;
            case 2:
                tvs = this.qualityTvs;
                break;
            case 3:
                tvs = this.auxiliaryTvs;
                break;
            case 4:
                tvs = this.repeatTvs;
                break;
        }
        return tvs;
    }

    @Override
    protected void option() {
        // If any group is still -1, a toast is shown and nothing is sent, so the request never
        // goes out with a partial answer set.
        for (int i = 0; i < indexs.length; i++) {
            if (indexs[i] == -1) {
                ToastUtile.showToast("请把选项选择完");
                return;
            }
        }
        MeetConsultEvaluateAcceptReq req = new MeetConsultEvaluateAcceptReq();
        req.consultId = consultId;
        // The two yes/no groups become booleans, true when position 0 (fit_tv or suggest_tv) is
        // chosen. The three graded groups send the visible text of the chosen view. With indexs
        // {1, 0, 2, 0, 1}, equalDiagnose is false, transfer is true, and medicalScore is
        // quality_bad_tv's text.
        req.equalDiagnose = indexs[0] == 0;
        req.transfer = indexs[1] == 0;
        req.medicalScore = this.qualityTvs[indexs[2]].getText().toString();
        req.recordScore = this.auxiliaryTvs[indexs[3]].getText().toString();
        req.pastHistoryScore = this.repeatTvs[indexs[4]].getText().toString();
        manager.setReq(req);
        manager.setContext(this);
        manager.submit();
    }

    @Override
    public void OnBack(int which, Object object, String msg, String code) {
        // The manager is released on every callback, before which is checked.
        manager.release();
        if (which == MeetConsultEvaluateAcceptManager.CODE_ACCEPT) {
            //通知会诊详情页面
            ConsultRemoteDetailEvent detailEvent = new ConsultRemoteDetailEvent();
            detailEvent.targetClass = ConsultRemoteDetailActivity.class;
            detailEvent.code = 3;
            detailEvent.consultId = consultId;
            EventBus.getDefault().post(detailEvent);
            //通知会诊首页
            ConsultRemotePagerEvent pagerEvent = new ConsultRemotePagerEvent();
            pagerEvent.targetClass = ConsultRemoteActivity.class;
            // The pager event carries code 2, where the launch screen sends 1. super.OnBack still
            // runs after finish.
            pagerEvent.code = 2;
            EventBus.getDefault().post(pagerEvent);
            this.finish();
        }
        super.OnBack(which, object, msg, code);
    }
}
