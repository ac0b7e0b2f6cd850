/*
 * A LinearLayout that inflates the consult group detail layout into itself, binds its text views,
 * and fills them from the consult record of a ConsultGroupVoResult. Every constructor ends in
 * initView, so the fields are bound before setViewText can run. Only the content views and the
 * patient lines are written; the label views keep whatever text the layout gives them.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultGroupVoResult;
import com.gj.doctor.R;

public class GroupDetailMessage1View extends LinearLayout{

    @BindView(R.id.consult_group_predesc_text_tv)
    TextView consultGroupPredescTextTv;
    @BindView(R.id.consult_pre_content_tv)
    TextView consultPreContentTv;
    @BindView(R.id.consult_main_desc_text_tv)
    TextView consultMainDescTextTv;
    @BindView(R.id.consult_content_tv)
    TextView consultContentTv;
    @BindView(R.id.consult_goal_text_tv)
    TextView consultGoalTextTv;
    @BindView(R.id.consult_goal_tv)
    TextView consultGoalTv;
    @BindView(R.id.consult_img_text_tv)
    TextView consultImgTextTv;

    @BindView(R.id.pat_name_sex_old_tv)
    TextView patNameSexOldTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.pat_id_tv)
    TextView patIdTv;
    @BindView(R.id.pat_job_tv)
    TextView patJobTv;
    @BindView(R.id.pat_hosid_tv)
    TextView patHosidTv;

    public GroupDetailMessage1View(Context context) {
        super(context);
        initView(context);
    }

    public GroupDetailMessage1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupDetailMessage1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {

        View view = View.inflate(context, R.layout.consult_group_detail_message, this);
        ButterKnife.bind(this, view);
    }


    /**
     * groupVoResult and its consult must be non-null, or this throws a NullPointerException. The
     * three content views get the raw strings. The patient lines get a label prefix joined with
     * the value by string concatenation, so a null value shows as the text "null".
     */
    public void setViewText(ConsultGroupVoResult groupVoResult) {
        consultPreContentTv.setText(groupVoResult.consult.beforeDiagnose);
        consultContentTv.setText(groupVoResult.consult.consultContent);
        consultGoalTv.setText(groupVoResult.consult.consultReason);

        // The name, gender and age are joined with single spaces, and the age is followed by a
        // unit suffix. For example, a name, a gender and age 30 give the prefix, then the name, a
        // space, the gender, a space, then 30 and the suffix.
        String name =  "就诊人:" + groupVoResult.consult.consulterName
                + " "+ groupVoResult.consult.consulterGender
                +" "+ groupVoResult.consult.consulterAge+"岁";
        patNameSexOldTv.setText(name);
        patPhoneTv.setText("手机号:"+groupVoResult.consult.consulterMobile);
        patIdTv.setText("身份证号:"+groupVoResult.consult.consulterIdcard);
        patJobTv.setText("患者职业:"+groupVoResult.consult.consulterJob);
        patHosidTv.setText("患者住院号:"+groupVoResult.consult.consulterInhosno);
    }

}
