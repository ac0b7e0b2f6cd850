/*
 * Shows a one-button notice whose message is either plain or styled text. The setters store the
 * content and the button label, and each call to show applies them to the views. The confirm
 * button notifies the listener, if one is set, and then closes the dialog.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.gj.doctor.R;

public class ArtWarnDialog extends Dialog implements View.OnClickListener {
    private TextView contentTv;
    private SpannableString contentSpannable;
    private TextView confirmTv;
    private String contentText;
    private String buttonText;
    private OnDialogClick listener;

    public ArtWarnDialog(Context paramContext) {
        super(paramContext, R.style.DialogCustomWaiting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.art_warn_dialog);
        contentTv = findViewById(R.id.content_tv);
        confirmTv = findViewById(R.id.dialog_povitive_tv);
        confirmTv.setOnClickListener(this);
    }

    public void setSpannableContent(SpannableString content, String button){
        this.contentSpannable = content;
        this.buttonText = button;
        // Each setter clears the other form, so at most one of contentText and contentSpannable is
        // set at a time.
        contentText = null;
    }

    public void setTextContent(String content, String button){
        this.contentText = content;
        this.buttonText = button;
        contentSpannable = null;
    }

    private void refreshContent(){
        // If neither form was set, the message view keeps its previous text.
        if(contentSpannable != null){
            contentTv.setText(contentSpannable);
        }
        if(contentText != null){
            contentTv.setText(contentText);
        }
        confirmTv.setText(buttonText);
    }

    @Override
    public void show() {
        // The views only exist after onCreate, which runs during the first super.show, so the
        // content has to be applied after that call.
        super.show();
        refreshContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_povitive_tv://确定按钮
                if (listener != null) {
                    listener.onRightClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClick listener) {
        this.listener = listener;
    }
}
