/*
 * A non-cancelable dialog that shows upload progress and then a success message. show() resets the
 * bar to 0% and shows the title set by setUploadTitle. The caller then sends progress through
 * updateProgress, with a count and a total, or updateProgressPercent, with a fraction. Last,
 * showSucceedMessage replaces the progress panel with the success panel. dismiss() brings the
 * progress panel back and sets the bar to zero, so a reused dialog starts fresh.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.utiles.other.DLog;
import com.app.utiles.other.NumberUtile;
import com.gj.doctor.R;

import java.text.DecimalFormat;

public class DialogUploadProgress extends Dialog {
    @BindView(R.id.progress_ll)
    LinearLayout progressLl;
    @BindView(R.id.upload_title_tv)
    TextView uploadTitleTv;
    @BindView(R.id.upload_progress_tv)
    TextView uploadProgressTv;
    @BindView(R.id.succeed_ll)
    LinearLayout succeedLl;
    @BindView(R.id.upload_succeed_title_tv)
    TextView uploadSucceedTitleTv;
    @BindView(R.id.upload_succeed_tv)
    TextView uploadSucceedTv;
    @BindView(R.id.upload_pb)
    ProgressBar uploadPb;
    private String uploadTitle;
    private OnDialogClick dialogClickListener;

    public DialogUploadProgress(@NonNull Context context) {
        super(context, R.style.DialogCustomWaiting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_progress);
        ButterKnife.bind(this);
        // Back presses and outside touches cannot close the dialog; only code can.
        setCancelable(false);
        succeedLl.setVisibility(View.GONE);
    }

    public void setUploadTitle(String uploadTitle) {
        this.uploadTitle = uploadTitle;
    }

    public void showDefaultSucceedMessage() {
        showSucceedMessage("您可以返回文章编辑页面查看或继续上传");
    }

    public void showSucceedMessage(String message) {
        uploadSucceedTitleTv.setText("上传成功");
        uploadSucceedTv.setText(message);
        progressLl.setVisibility(View.INVISIBLE);
        succeedLl.setVisibility(View.VISIBLE);
    }

    public void updateProgress(int current, int total) {
        uploadPb.setMax(total);
        uploadPb.setProgress(current);
        // The percent is truncated, not rounded: 3 of 8 gives 37.5, shown as 37%. With a total of
        // 0, the int cast turns infinity into Integer.MAX_VALUE and NaN into 0.
        uploadProgressTv.setText((int) (current * 100d / total) + "%");
    }

    public void updateProgressPercent(double progress) {
        // progress is a fraction. It is first cut to two decimals and then scaled and rounded, so
        // 0.456 becomes 0.46 and then 46.
        DecimalFormat df = new DecimalFormat("0.00");
        String number = df.format(progress);
        double d = NumberUtile.toDouble(number, 0);
        int p = (int) Math.round(d * 100);
        DLog.logError("DialogUploadProgress", "上传进度：" + "progress：" + d + " p:" + p + " number:" + number);
        uploadPb.setMax(100);
        uploadPb.setProgress(p);
        uploadProgressTv.setText(p + "%");
    }

    private void resetProgress() {
        updateProgressPercent(0);
        uploadTitleTv.setText(uploadTitle);
    }

    @OnClick(R.id.upload_stop_tv)
    public void onViewClicked(View v) {
        // dialogClickListener must be set through setDialogClickListener before the stop button is
        // tapped.
        if (v.getId() == R.id.upload_stop_tv)
            dialogClickListener.onRightClick();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which creates the dialog and binds the views used here.
        resetProgress();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        progressLl.setVisibility(View.VISIBLE);
        succeedLl.setVisibility(View.GONE);
        updateProgressPercent(0);
    }

    public void setDialogClickListener(OnDialogClick listener) {
        dialogClickListener = listener;
    }
}
