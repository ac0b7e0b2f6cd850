/*
 * Screen where the user writes a consultation opinion of at most 200 characters and sends it
 * through one of two managers, picked by the type extra: "1" uses ConsultIdeaManager and "2" uses
 * MeetConsultEvaluateAcceptManager. onCreate reads the id and type, and init creates only the
 * manager that type needs, so setReq must branch on the same values. option validates the text and
 * calls setReq, which shows a waiting dialog. OnBack dismisses the dialog, posts a detail-page
 * event for a recognised success code and closes the screen.
 */
package com.app.ui.activity.consult;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.consult.ConsultIdeaManager;
import com.app.net.manager.meet.MeetConsultEvaluateAcceptManager;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.event.ConsultDetailEvent;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;

//咨询意见点评活动
public class ConsultIdeaActivity extends NormalActionBar{

    @BindView(R.id.msg_et)
    CountNumImportView msgEt;

    private String id;
    private String type;

    private ConsultIdeaManager consultIdeaManager;
    private MeetConsultEvaluateAcceptManager manger;
    private DialogCustomWaiting dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_remark);
        setBarTvText(1, "咨询意见");
        setBarTvText(2, "完成");
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);

        // arg0 is the consultation id sent with the request; arg1 selects the manager in init and
        // setReq.
        id = getStringExtra("arg0");
        type = getStringExtra("arg1");
        // This 200 and the check in option must stay in step; option re-checks the trimmed text,
        // which is what gets sent.
        msgEt.setNumLimit(200);
        init();
    }


    private void init() {
        // At most one manager is created, so setReq's branches must test the same type strings.
        if("1".equals(type)) {
            consultIdeaManager = new ConsultIdeaManager(this);
        }
        if("2".equals(type)) {
            manger = new MeetConsultEvaluateAcceptManager(this);
        }
        dialog = new DialogCustomWaiting(this);
    }

    @Override
    protected void option() {
        // Blank or whitespace-only input is rejected, and length is measured after trimming: 205
        // characters with 3 trailing spaces becomes 202 and is still refused.
        String str = msgEt.getText().toString().trim();
        if(TextUtils.isEmpty(str)) {
            ToastUtile.showToast("请输入内容");
            return;
        }
        if(str.length()>200) {
            ToastUtile.showToast("咨询意见不能超过200字");
            return;
        }
        setReq(str);
    }

    private void setReq(String idea) {
        // Shown before the request; OnBack dismisses it whatever the result code.
        dialog.show();
        if("1".equals(type)) {
            consultIdeaManager.setIdea(id, idea);
            consultIdeaManager.sendIdea();
        }
        if("2".equals(type)) {
            manger.setEvaluation(id, idea);
            manger.submit();

        }
    }

    @Override
    public void OnBack(int what, Object object, String error, String whatStr) {
        // Dismissing first closes the dialog on failures too; those reach default and leave the
        // screen open.
        dialog.dismiss();
        switch (what) {
            // Meet-consult acceptance tells ConsultRemoteDetailActivity, with code 4, the
            // consultation id and whatStr as patient name.
            case MeetConsultEvaluateAcceptManager.CODE_ACCEPT:
                //通知详情页并关闭当前页面
                ConsultRemoteDetailEvent remoteEvent = new ConsultRemoteDetailEvent();
                remoteEvent.targetClass = ConsultRemoteDetailActivity.class;
                remoteEvent.code = 4;
                remoteEvent.consultId = id;
                remoteEvent.patientName = whatStr;
                // Cleared after copying, so super.OnBack receives an empty whatStr in both success
                // cases.
                whatStr = "";
                EventBus.getDefault().post(remoteEvent);
                finish();
                break;
            // The idea path notifies ConsultDetailActivity1 with code 3 and the patient name, but
            // sends no consultation id.
            case BaseManager.WHAT_SUCCEED:
                //通知详情页并关闭当前页面
                ConsultDetailEvent event = new ConsultDetailEvent();
                event.targetClass = ConsultDetailActivity1.class;
                event.code = 3;
                event.patientName = whatStr;
                whatStr = "";
                EventBus.getDefault().post(event);
                finish();
                break;

            default:
                break;
        }
        super.OnBack(what, object, error, whatStr);
    }
}
