/*
 * Edits a suggestion note of up to 200 characters for a consult, prefilled from arg2, and sends it
 * through the manager chosen by arg1. On success the note goes to the matching detail screen
 * inside an event, and this screen closes. A type other than "1" or "2" creates no manager, and
 * then 完成 sends nothing.
 */
package com.app.ui.activity.consult;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.net.manager.consult.ConsultRemarkManager;
import com.app.net.manager.meet.MeetConsultManager;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.event.ConsultDetailEvent;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;

//建议完善资料：arg0 consultId，arg1 "1" 视频咨询 / "2" 远程会诊，arg2 原备注
public class ConsultRemarkActivity extends NormalActionBar {

    CountNumImportView msgEt;

    private String id;
    private String type;
    private String remark;

    private ConsultRemarkManager consultRemarkManager;
    private MeetConsultManager meetConsultManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_remark);
        setBarTvText(1, "建议完善");
        setBarTvText(2, "完成");
        setBarColor();
        setBarBack();
        msgEt = (CountNumImportView) findViewById(R.id.msg_et);

        id = getStringExtra("arg0");
        type = getStringExtra("arg1");
        // This limit matches the 200 check in option, so the two must change together.
        msgEt.setNumLimit(200);
        msgEt.setText(getStringExtra("arg2"));
        if ("1".equals(type)) {
            consultRemarkManager = new ConsultRemarkManager(this);
        }
        if ("2".equals(type)) {
            meetConsultManager = new MeetConsultManager(this);
        }
    }

    @Override
    protected void option() {
        // The text is trimmed first, so a note made only of spaces counts as empty.
        String str = msgEt.getText().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtile.showToast("请输入内容");
            return;
        }
        if (str.length() > 200) {
            ToastUtile.showToast("内容不能超过200字");
            return;
        }
        // Kept in a field because OnBack, which runs later, puts the note in the event.
        remark = str;
        dialogShow();
        if ("1".equals(type)) {
            consultRemarkManager.setRemark(id, str);
            consultRemarkManager.sendRemark();
        }
        if ("2".equals(type)) {
            meetConsultManager.askPerfect(id, str);
            meetConsultManager.submit("");
        }
    }

    @Override
    public void OnBack(int what, Object object, String error, String whatStr) {
        dialogDismiss();
        switch (what) {
            case ConsultRemarkManager.remarkCode:
                //通知详情页并关闭当前页面（备注放在 doctorName）
                ConsultDetailEvent event = new ConsultDetailEvent();
                event.targetClass = ConsultDetailActivity1.class;
                event.code = 1;
                event.doctorName = remark;
                EventBus.getDefault().post(event);
                // The base handler is given an empty message for this code.
                whatStr = "";
                finish();
                break;
            case MeetConsultManager.CODE_OPERATE:
                //备注放在 patientName
                ConsultRemoteDetailEvent remoteEvent = new ConsultRemoteDetailEvent();
                remoteEvent.targetClass = ConsultRemoteDetailActivity.class;
                remoteEvent.code = 1;
                remoteEvent.consultId = id;
                remoteEvent.patientName = remark;
                EventBus.getDefault().post(remoteEvent);
                finish();
                break;
        }
        // Runs for every code, including errors, after any event is posted.
        super.OnBack(what, object, error, whatStr);
    }
}
