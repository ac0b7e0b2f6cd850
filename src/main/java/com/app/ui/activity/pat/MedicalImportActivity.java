/*
 * Edits one of the four history texts in a patient's health record and saves the whole record. The
 * "arg0" extra picks the field as type 0 to 3, and "bean" supplies the record, from which initview
 * fills the edit box and the title. The save action appears only for valid text. option sends all
 * four fields with the edited one replaced, and on success OnBack hands the returned record to
 * HealthRecordActivity and closes this screen.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.ModifyMedicalManager;
import com.app.net.res.pat.SysPatHealthRecordResult;
import com.app.net.res.pat.SysPatHealthRecordVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

/*修改诊疗信息
 * */

public class MedicalImportActivity extends NormalActionBar {

    @BindView(R.id.medical_content_ed)    EditText medicalContentEd;

    /**
     * 0 is the presenting complaint, 1 past history, 2 family history and 3 allergy history. Any
     * other value matches no case in initview or option.
     */
    int type;
    ModifyMedicalManager medicalManager;
    SysPatHealthRecordResult recordResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_import);
        construction();
    }

    private void construction() {

        ButterKnife.bind(this);

        setBarBack();
        // arg0 must be a decimal string; otherwise Integer.valueOf throws NumberFormatException.
        type = Integer.valueOf(getStringExtra("arg0"));
        recordResult = (SysPatHealthRecordResult) getObjectExtra("bean");

        medicalManager = new ModifyMedicalManager(this);

        setBarColor();


        // Without a record there is nothing to edit, so the screen closes before initview reads
        // it.
        if (recordResult == null){
            finish();
            return;
        }
        initview();

    }

    private void initview() {

        switch (type){
            case 0:

                setBarTvText(1,"修改所患疾病");
                medicalContentEd.setText(recordResult.presentingComplaint);

                break;

            case 1:
                setBarTvText(1,"修改既往史");
                medicalContentEd.setText(recordResult.pastHistory);

                break;

            case 2:
                setBarTvText(1,"修改家族史");
                medicalContentEd.setText(recordResult.familyHistory);

                break;

            case 3:
                setBarTvText(1,"修改过敏史");
                medicalContentEd.setText(recordResult.allergyHistory);

                break;
        }

        medicalContentEd.addTextChangedListener(new BaseActivity.TextChangeListener());

    }


    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed text of 1 to 1000 characters shows 保存 in the bar's right slot. Empty or longer
        // text blanks that slot, so 1001 characters hides the action.
        String string = s.toString().trim();
        if (string.length() > 1000) {
            setBarTvText(2, "");
        } else if (TextUtils.isEmpty(string)) {
            setBarTvText(2, "");
        } else {
            setBarTvText(2, "保存");
        }
    }


    @Override
    protected void option() {

        String medicalContent = medicalContentEd.getText().toString().trim();
            // The same rule of 1 to 1000 trimmed characters is enforced again here before any
            // request is sent.
            if (medicalContent.length() > 1000 || TextUtils.isEmpty(medicalContent)) {
                ToastUtile.showToast("输入内容非法");
                return;
            }

           switch (type){
               case 0:
                   // Every case sends all four fields: the edited one comes from the box and the
                   // other three come unchanged from recordResult. As a result, a save keeps the
                   // fields not being edited.
                   medicalManager.prepareModify(recordResult.patId,medicalContent,recordResult.pastHistory,recordResult.familyHistory,recordResult.allergyHistory);
                   break;

               case 1:
                   medicalManager.prepareModify(recordResult.patId,recordResult.presentingComplaint,medicalContent,recordResult.familyHistory,recordResult.allergyHistory);
                   break;

               case 2:
                   medicalManager.prepareModify(recordResult.patId,recordResult.presentingComplaint,recordResult.pastHistory,medicalContent,recordResult.allergyHistory);

                   break;

               case 3:
                   medicalManager.prepareModify(recordResult.patId,recordResult.presentingComplaint,recordResult.pastHistory,recordResult.familyHistory,medicalContent);
                   break;
           }

        medicalManager.sendRequest();
        medicalManager.setListener(this);
    }


    @Override
    public void OnBack(int reqType, Object dataBack, String msg, String other) {
        switch (reqType){

            // The saved record from the response goes to HealthRecordActivity, which rebinds its
            // header from it in onNewIntent.
            case ModifyMedicalManager.firstCode:
                medicalManager.dismissLoading();
                SysPatHealthRecordVo recordVo = (SysPatHealthRecordVo) dataBack;

                ActivityUtile.startActivityWithSerializable(HealthRecordActivity.class,recordVo.sysPatHealthRecord);
                finish();

                break;

            // Other codes only close the loading indicator, so the screen stays open with the
            // typed text kept.
            default:
                medicalManager.dismissLoading();
                break;
        }

        super.OnBack(reqType, dataBack, msg, other);

    }


}
