/*
 * Confirmation screen shown after a meeting is created or modified; the arg0 mode picks the
 * wording, with "2" meaning a modification. The detail button asks IntoMeetingManager to enter the
 * MeetingRecords from the bean extra using its id and password. A reply with INTO_REQUEST_CODE
 * then opens the video room through the inherited enterVideoRoom. The list button returns to
 * ConferenceCenterActivity through startActivityClearTop.
 */
package com.app.ui.activity.conference;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.conference.IntoMeetingManager;
import com.app.net.res.conference.MeetingRecords;
import com.app.net.res.video.VideoInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.video.VideoManageActivity;
import com.app.utiles.other.ActivityUtile;

public class AddMeetingSuccessActivity extends VideoManageActivity {
    @BindView(R.id.content_tv)
    TextView contentTv;
    String type;
    MeetingRecords meetVo;
    private IntoMeetingManager intoMeetingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meeting_success);
        ButterKnife.bind(this);
        type = getStringExtra("arg0");
        // The bean has to be present, because the detail button reads its id and password.
        meetVo = (MeetingRecords) getObjectExtra("bean");
        String text ;
       if("2".equals(type)){
           text="会议修改成功，你可以";
       }else{
           text="会议发起成功，你可以";
       }
        contentTv.setText(text);

    }
    @Override
    @OnClick({R.id.meet_detial_tv, R.id.meet_list_tv})
    public void onClick(View v) {
        // Passes the view id, not the view, to the parent handler.
        super.onClick(v.getId());
        switch (v.getId()) {
            case R.id.meet_detial_tv:
                if (intoMeetingManager == null) {
                    intoMeetingManager = new IntoMeetingManager(this);
                }
                intoMeetingManager.setIntoParams(meetVo.id, meetVo.meetingPassword);
                intoMeetingManager.submit();
                // The dialog shown here is dismissed at the start of OnBack, whatever the reply
                // code.
                dialogShow();
                break;
            case R.id.meet_list_tv:
                ActivityUtile.startActivityClearTop(this, ConferenceCenterActivity.class);
                break;
        }
    }
    @Override
    public void OnBack(int what, Object vo, String msg,
                       String error) {
        dialogDismiss();
        switch (what) {
            // entering the video room
            case IntoMeetingManager.INTO_REQUEST_CODE:
                enterVideoRoom(((VideoInfoVo) vo).videoHushiEnterRoom);
                dialogDismiss();
                break;
        }
        super.OnBack(what, vo, msg, error);
    }

}
