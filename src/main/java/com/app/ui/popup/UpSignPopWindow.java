/*
 * Popup of fixed 270 dp width offering two sign choices, photo_sign_tv and image_sign_tv. Either
 * tap dismisses the popup and passes the tapped view to clickListener, if set, so the caller
 * decides what each choice does by its id.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.app.utiles.other.DensityUtils;
import com.gj.doctor.R;

public class UpSignPopWindow extends AbstartPopWindow implements View.OnClickListener {

    public UpSignPopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {

        setContentLayout(R.layout.up_sign_dialog);
        setWidth(DensityUtils.dp2px(activity, 270.0F));
        setHeight(LayoutParams.WRAP_CONTENT);

        findView(R.id.photo_sign_tv).setOnClickListener(this);
        findView(R.id.image_sign_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the listener runs, so the listener sees the popup already
        // closed.
        dismiss();
        switch (v.getId()) {
            case R.id.photo_sign_tv:

                break;
            case R.id.image_sign_tv:

                break;
        }
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
