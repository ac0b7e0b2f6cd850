/*
 * Shows a waiting dialog whose loading image is animated by a Handler loop. show resets the angle
 * and posts message 1. Each message redraws the image through ImageUtile.clipBitmap and posts
 * itself again 5 ms later while the dialog is showing. dismiss and cancel remove the pending
 * messages, which stops the loop.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.utiles.image.ImageUtile;
import com.gj.doctor.R;

public class DialogCustomWaiting extends Dialog {
    private Bitmap loadingBitmap;
    private ImageView progressView;
    private int rotateAngle = 0;
    private Handler rotateHandler;
    /**
     * Resource id for the caption; 0 keeps the layout's default text. It is read in onCreate, so
     * it must be set before the first show.
     */
    private int messageResId = 0;

    public DialogCustomWaiting(Context paramContext) {
        super(paramContext, R.style.DialogCustomWaiting);
        // The no-argument Handler binds to the Looper of the thread that builds the dialog, so the
        // dialog must be created on a thread that has one, normally the UI thread.
        this.rotateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1 && isShowing()) {
                    rotateAngle++;
                    // The angle cycles through 0 to 100: at 100 the increment gives 101, which
                    // resets to 0. That makes 101 frames per cycle, at least 505 ms at 5 ms apart.
                    if (rotateAngle > 100) {
                        rotateAngle = 0;
                    }
                    progressView.setImageBitmap(ImageUtile.clipBitmap(loadingBitmap, rotateAngle));
                    rotateHandler.sendEmptyMessageDelayed(1, 5);
                }
            }
        };
    }

    public void setMessageResId(int msgId){
        this.messageResId = msgId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_waiting);
        this.setCanceledOnTouchOutside(false);
        this.progressView = (ImageView) this.findViewById(R.id.img_progress);
        this.loadingBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.mipmap.loading_tailor);
        if(messageResId > 0){
            TextView contentTv = (TextView) findViewById(R.id.txt_custom_content);
            contentTv.setText(messageResId);
        }
    }

    @Override
    public void dismiss() {
        // Removing the pending messages stops the loop even before isShowing turns false.
        this.rotateHandler.removeMessages(1);
        super.dismiss();
    }

    @Override
    public void cancel() {
        this.rotateHandler.removeMessages(1);
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
        // The angle is reset so every showing starts its animation from 0.
        this.rotateAngle = 0;
        this.rotateHandler.sendEmptyMessageDelayed(1, 0);
    }
}
