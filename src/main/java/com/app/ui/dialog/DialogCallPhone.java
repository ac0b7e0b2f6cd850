/*
 * Offers two service numbers to dial; any button click closes the dialog.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

public class DialogCallPhone extends Dialog {

    public DialogCallPhone(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_call_phone);

        // Binding happens after setContentView so the button ids can be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.call_phone_iv, R.id.call_phone_short_iv, R.id.call_phone_close_iv})
    public void onClick(View view) {
        // The close button matches no case, so it only reaches dismiss.
        switch (view.getId()) {
            case R.id.call_phone_iv:
                ActivityUtile.dialPhone(getContext().getString(R.string.login_service_phone));
                break;
            case R.id.call_phone_short_iv:
                ActivityUtile.dialPhone(getContext().getString(R.string.login_service_phone_short));
                break;
        }
        dismiss();
    }
}
