package com.app.ui.activity.consult;

import android.widget.RelativeLayout;

import com.app.ui.activity.plus.BasePlusActivity;
import com.app.ui.dialog.ConsultRefuseDialog;

/**
 * Base of the consult detail screens: on top of the plus, prescription and video flows it asks
 * the doctor for a refusal reason and hands it to onRefuse, where each screen sends its cancel.
 */
public class ConsultRefuseActivity extends BasePlusActivity {

    private ConsultRefuseDialog refuseDialog;
    private String refuseConsultId;

    /**
     * 拒绝咨询：输入理由后回调 onRefuse(理由, consultId)
     */
    protected void refuseConsult(RelativeLayout view, String consultId) {
        refuseConsultId = consultId;
        setInputMethod(false, view);
        if (refuseDialog == null) {
            refuseDialog = new ConsultRefuseDialog(this);
            refuseDialog.setOnReuseTextSelectListener(new ConsultRefuseDialog.OnReuseTextSelelct() {
                @Override
                public void onTextSelect(String text) {
                    onRefuse(text, refuseConsultId);
                }

                @Override
                public void onCancel() {
                }
            });
        }
        refuseDialog.show();
    }

    /**
     * The reason was entered; subclasses send the cancel request.
     */
    protected void onRefuse(String content, String consultId) {
    }
}
