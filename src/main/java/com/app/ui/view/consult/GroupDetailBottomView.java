/*
 * Bottom action bar of a group consultation. Each constructor inflates consult_group_bottom_btn
 * into this layout and binds the fields. setViewText hides every child of groupLt and then reveals
 * the buttons of one case, and every button click arrives in onClick. The fields are usable only
 * after the constructor's binding, so hideAllButtons and setViewText depend on it.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.consult.ConsultGroupVoResult;
import com.gj.doctor.R;

public class GroupDetailBottomView extends LinearLayout {
    @BindView(R.id.group_lt)
    LinearLayout groupLt;
    @BindView(R.id.cancel_apply)
    TextView cancelApply;
    @BindView(R.id.refuse_group_consult)
    TextView refuseGroupConsult;
    @BindView(R.id.finish_group_consult)
    TextView finishGroupConsult;
    @BindView(R.id.change_consult_group_time)
    TextView changeConsultGroupTime;
    @BindView(R.id.invite_consult_tv)
    TextView inviteConsultTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.plan_consult_group_time)
    TextView planConsultGroupTime;
    @BindView(R.id.start_consult_group)
    TextView startConsultGroup;
    @BindView(R.id.evaluate_consult_group)
    TextView evaluateConsultGroup;
    @BindView(R.id.diagnosis_consult_group)
    TextView diagnosisConsultGroup;

    public GroupDetailBottomView(Context context) {
        super(context);
        initView(context);
    }

    public GroupDetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated views to this LinearLayout and returns it, so
        // the binding searches the bar's own children.
        View view = View.inflate(context, R.layout.consult_group_bottom_btn, this);
        // The returned unbinder is not kept, so the bindings last for the lifetime of the view.
        ButterKnife.bind(this, view);
    }

    public void setViewText(ConsultGroupVoResult groupVoResult) {
        // Hiding everything first means only the buttons named in the chosen case stay visible.
        // For example, case 2 leaves just the evaluate button, and case 3 leaves none.
        hideAllButtons();
        switch (0) {
            case 0:
                cancelApply.setVisibility(VISIBLE);
                remarkTv.setVisibility(VISIBLE);
                break;
            case 1:
                cancelApply.setVisibility(VISIBLE);
                finishGroupConsult.setVisibility(VISIBLE);
                remarkTv.setVisibility(VISIBLE);
                startConsultGroup.setVisibility(VISIBLE);
                break;
            case 2:
                evaluateConsultGroup.setVisibility(VISIBLE);
                break;
            case 3:
                break;
            case 4:
                refuseGroupConsult.setVisibility(VISIBLE);
                remarkTv.setVisibility(VISIBLE);
                planConsultGroupTime.setVisibility(VISIBLE);
                break;
            case 5:
                finishGroupConsult.setVisibility(VISIBLE);
                changeConsultGroupTime.setVisibility(VISIBLE);
                inviteConsultTv.setVisibility(VISIBLE);
                startConsultGroup.setVisibility(VISIBLE);
                break;
            case 6:
                evaluateConsultGroup.setVisibility(VISIBLE);  //评价专家组
                diagnosisConsultGroup.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * These ten ids match the buttons the view binder gives a listener. Each click arrives here
     * through the debounced listener and is dispatched on view.getId().
     */
    @OnClick({R.id.cancel_apply, R.id.finish_group_consult, R.id.refuse_group_consult, R.id.change_consult_group_time, R.id.invite_consult_tv, R.id.remark_tv, R.id.plan_consult_group_time, R.id.start_consult_group, R.id.evaluate_consult_group, R.id.diagnosis_consult_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_apply:
                break;
            case R.id.finish_group_consult:
                break;
            case R.id.refuse_group_consult:
                break;
            case R.id.change_consult_group_time:
                break;
            case R.id.invite_consult_tv:
                break;
            case R.id.remark_tv:
                break;
            case R.id.plan_consult_group_time:
                break;
            case R.id.start_consult_group:
                break;
            case R.id.evaluate_consult_group:
                break;
            case R.id.diagnosis_consult_group:
                break;
        }
    }

    /**
     * Hides every direct child of groupLt, whatever its type. groupLt must already be bound, or
     * this throws.
     */
    public void hideAllButtons() {
        for (int i = 0; i < groupLt.getChildCount(); i++) {
            groupLt.getChildAt(i).setVisibility(GONE);
        }
    }
}
