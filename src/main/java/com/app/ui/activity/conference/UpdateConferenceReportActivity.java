/*
 * Lets the user write a meeting report with images and submit it. The meeting id comes from the
 * "arg0" extra. The bar's "提交" action calls option, which sends the text and image ids through
 * UpdateReportManager. On success it posts a ConferenceEvent with code 1 aimed at
 * ConferenceDetailActivity and closes the screen.
 */
package com.app.ui.activity.conference;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.conference.UpdateReportManager;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseUnImageActivity;
import com.app.ui.event.ConferenceEvent;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.ui.view.images.ImagesLayout;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;

public class UpdateConferenceReportActivity extends BaseUnImageActivity{
    @BindView(R.id.lmages_view)
    ImagesLayout lmagesView;
    @BindView(R.id.add_content_ed)
    CountNumImportView addContentEd;

    private UpdateReportManager updateReportManager;//提交会议纪要

    /**
     * A null or empty id makes option do nothing.
     */
    public String id;//会议id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_conference_report);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();

        showLineView();
        setBarTvText(1, "会议纪要");
        setBarTvText(2, "提交");

        id=getStringExtra("arg0");

        initsView();
    }
    
    
    public void initsView(){
        initPhotoView();


        // Input is capped at 2000 characters.
        addContentEd.setNumLimit(2000);
        addContentEd.setHintText("输入会议内容");
        addContentEd.setEditTextStyle(15.0F, -10066330);
        addContentEd.setCountTxt(15.0F);



        updateReportManager=new UpdateReportManager(this);


    }

    @Override
    protected void option() {
        if (TextUtils.isEmpty(id)){
            return;
        }
        // Submission waits until isUping no longer reports an upload in progress.
        if (isUping()){
            ToastUtile.showToast("上传文件，等待一下");
            return;
        }

        if (updateReportManager!=null){
            // Sends the meeting id, the typed text and the ids from getIds; progress shows until
            // OnBack.
            updateReportManager.setReportParams(id,addContentEd.getText().toString(),getIds());
            updateReportManager.submit();
            dialogShow();
        }
    }

    @Override
    public void OnBack(int tag, Object object, String string, String exception) {
        switch (tag) {
            // On success the screen dismisses progress, shows a toast, notifies the detail screen
            // and finishes.
            case UpdateReportManager.REPORT_REQUEST_CODE:
                dialogDismiss();
                ToastUtile.showToast("上传成功");
                ConferenceEvent conferenceEvent=new ConferenceEvent();
                conferenceEvent.targetClass=ConferenceDetailActivity.class;
                conferenceEvent.code=1;
                EventBus.getDefault().post(conferenceEvent);
                finish();

                break;
            // This code only dismisses progress, so the screen stays open and the text is kept.
            case UpdateReportManager.REPORT_RESULT_CODE:
                dialogDismiss();

                break;
        }
        super.OnBack(tag, object, string, exception);

    }
}
