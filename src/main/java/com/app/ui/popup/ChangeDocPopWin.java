/*
 * Popup asking to confirm agreeing to or refusing a doctor. setDoctorStatus stores the id and
 * status and restyles the confirm button, and a confirm tap hands them to the OnComfirmListener.
 * Any of the three clickable views closes the popup.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gj.doctor.R;

/**确认是否同意或拒绝医生的弹窗*/
public class ChangeDocPopWin extends AbstartPopWindow {

     /**
      * Bound inside the superclass constructor through initView; having no initializer keeps that
      * binding from being overwritten.
      */
     @BindView(R.id.comfire_tv)TextView comfireTv;

     private OnComfirmListener confirmListener;
     private String doctorId;
     private String status;

    public ChangeDocPopWin(Activity activity) {
        super(activity);
    }

    public void setDoctorStatus(String id,String status){
        this.doctorId=id;
        this.status=status;
        // Statuses other than REFUSE and AGREE leave the button's text and colour unchanged.
        if("REFUSE".equals(status)){
            comfireTv.setTextColor(Color.parseColor("#FF4848"));
            comfireTv.setText("确定拒绝");
        }else if("AGREE".equals(status)){
            comfireTv.setTextColor(Color.parseColor("#1A96D5"));
            comfireTv.setText("确定同意");
        }
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.change_doc_view);
        ButterKnife.bind(this,contentView);
    }

    @OnClick({R.id.cancel_tv,R.id.content_rl,R.id.comfire_tv})
    public void onClick(View view){
        int id=view.getId();
        switch (id){
            case R.id.comfire_tv:
                if(null!=confirmListener){
                    // doctorId and status are null if setDoctorStatus was never called.
                    confirmListener.onComfirm(doctorId,status);
                }
                break;
        }
        dismiss();
    }

    public void setConfirmListener(OnComfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnComfirmListener {
        void onComfirm(String doctorId,String status);
    }
}
