/*
 * Popup choosing a video type: the two type rows pass the tapped view on to the action bar's
 * onClick and close the popup, while cancel only closes it.
 */
package com.app.ui.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.action.NormalActionBar;
import com.gj.doctor.R;

public class VideoTypePopUp extends CustomPopupWindow {
    private NormalActionBar actionBar;

    public VideoTypePopUp(View view, NormalActionBar actionBar) {
        super(view);
        // Binding the passed view attaches the three click listeners that lead to onClick.
        ButterKnife.bind(this, view);
        this.actionBar = actionBar;
    }

    @OnClick({R.id.weixin_type_ll, R.id.all_type_ll, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin_type_ll:
            case R.id.all_type_ll:
                actionBar.onClick(view);
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
        }
    }
}
