/*
 * Full-screen two-button confirmation popup: initView sets the sign_double_dialog layout and binds
 * the alert text, confirm text, cancel text and cancel container, so setTexts and setComfireColor
 * work only after that binding. Each of the three clickable views dismisses the popup and then
 * passes the clicked view to clickListener, if one is set, which can tell them apart by id.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gj.doctor.R;

public class SignDoublePopwin extends AbstartPopWindow {
    @BindView(R.id.alert_tv)
    TextView alertTv;

    @BindView(R.id.comfire_tv)
    TextView comfireTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;

    public SignDoublePopwin(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.sign_double_dialog);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // contentView is the root searched for the bound ids, so binding comes after the layout is
        // set.
        ButterKnife.bind(this,contentView);
    }

    public void setTexts(String alert,String comfire,String cancel){
        alertTv.setText(alert);
        comfireTv.setText(comfire);
        cancelTv.setText(cancel);
    }
    public void setComfireColor(String color){
        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for
        // an unknown string.
        comfireTv.setTextColor(Color.parseColor(color));
    }


    @OnClick({R.id.cancel_rl,R.id.cancel_tv,R.id.comfire_tv})
    public void onClick(View v) {
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
