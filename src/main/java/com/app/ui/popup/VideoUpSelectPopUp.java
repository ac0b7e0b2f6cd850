/*
 * Popup for choosing to record or upload a video; every button click also goes to the action bar's
 * onClick, and onDismiss finishes the action bar unless a record or upload choice closed the
 * popup.
 */
package com.app.ui.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.action.NormalActionBar;
import com.gj.doctor.R;

public class VideoUpSelectPopUp extends CustomPopupWindow {
    private NormalActionBar actionBar;
     /**
      * Set to 1 by a record or upload choice just before dismissing; onDismiss reads it and resets
      * it to 0.
      */
     public int selectedType;
    public VideoUpSelectPopUp(View view, NormalActionBar actionBar) {
        super(view);
        ButterKnife.bind(this, view);
        this.actionBar = actionBar;

    }

    @OnClick({R.id.record_video_tv, R.id.up_video_tv, R.id.cancel_rl, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_video_tv:
            case R.id.up_video_tv:
                actionBar.onClick(view);
                selectedType=1;
                dismiss();
                break;
            case R.id.cancel_rl:
            case R.id.cancel_tv:
                actionBar.onClick(view);
                dismiss();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if(selectedType==1){
            selectedType=0;
        }else{
            actionBar.finish();
        }
    }
}
