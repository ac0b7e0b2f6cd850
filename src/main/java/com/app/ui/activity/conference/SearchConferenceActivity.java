/*
 * Searches meetings as the user types and lets them join, copy or view a result. Each non-empty
 * text change sends a MeetingListManager search, and the results fill ConferenceWaitAdapter in
 * OnBack. Adapter callbacks store the chosen meeting in bean. For a password-protected meeting the
 * user has not joined, the password dialog opens, tagged DIALOG_GO_VIDEO or DIALOG_GO_DETAIL so
 * onInputText knows which action to resume. Joining goes through IntoMeetingManager, whose reply
 * enters the video room.
 */
package com.app.ui.activity.conference;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.conference.IntoMeetingManager;
import com.app.net.manager.conference.MeetingListManager;
import com.app.net.res.conference.MeetingRecordsVo;
import com.app.net.res.video.VideoInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.video.VideoManageActivity;
import com.app.ui.adapter.conference.ConferenceWaitAdapter;
import com.app.ui.dialog.AddGroupDialog;
import com.app.ui.manager.KeyboardManager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

import java.util.List;

//会议搜索
public class SearchConferenceActivity extends VideoManageActivity implements ConferenceWaitAdapter.OnClickAdapter, AddGroupDialog.TextInputLlistenr {
    @BindView(R.id.rv)
    RecyclerView rv;

    private ConferenceWaitAdapter adapter;//adpater

    private MeetingListManager listManager;//会议列表管理器

    private IntoMeetingManager intoMeetingManager;//进入会议管理器

    private AddGroupDialog confirmPswDialog;//确认密码弹窗


    /**
     * Tags passed to confirmPswDialog.show and returned as onInputText's type, which decides
     * between joining the room and opening the detail page.
     */
    private final int DIALOG_GO_VIDEO=101;

    private final int DIALOG_GO_DETAIL=102;


    /**
     * Passed to the adapter as its mode for this screen.
     */
    private final int MEETINT_SEARCH=1200;

    /**
     * Holds the meeting across the password dialog, since onInputText receives only the text and
     * the type.
     */
    private MeetingRecordsVo bean;//选中item

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pat);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void option() {
        onBackPressed();
    }

    private void initview() {

        setBarTvText(2, "取消");
        setViewColor(-12791857, -13421773, -6710887, -1);

        searchPatEt.setVisibility(View.VISIBLE);
        searchPatEt.setHint("输入会议ID、会议名称");
        searchPatEt.setHintTextColor(-6710887);
        searchPatEt.addTextChangedListener(new BaseActivity.TextChangeListener());

        //初始化列表
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ConferenceWaitAdapter(MEETINT_SEARCH);
        rv.setAdapter(adapter);
        adapter.setOnClickAdapter(this);


        KeyboardManager.focusEditText(this,searchPatEt);


        listManager=new MeetingListManager(this);

        confirmPswDialog = new AddGroupDialog(this, R.style.TextDialog);
        confirmPswDialog.setTitles("输入会议密码", "确定");
        confirmPswDialog.setTextInputListener(this);


        intoMeetingManager=new IntoMeetingManager(this);

    }



    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field sends no request, so the previous results stay listed.
        if (s.length()==0){
            return;
        }

        listManager.search(s.toString());
        // One request per text change; each reply is handled in OnBack.
        listManager.submit();
    }

    @Override
    public void OnBack(int tag, Object object, String string, String exception) {
        switch (tag) {
            case MeetingListManager.MEETING_LIST_REQUEST_CODE:
                List<MeetingRecordsVo> list= (List<MeetingRecordsVo>) object;
                // A null or empty result empties the list in place and shows a toast instead of
                // calling setNewData.
                if (list==null||list.size()==0){
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    ToastUtile.showToast("没有符合条件的会议");
                }else {
                    adapter.setNewData(list);
                }
                break;
            case IntoMeetingManager.INTO_REQUEST_CODE:
                enterVideoRoom(((VideoInfoVo)object).videoHushiEnterRoom);
                break;

        }
        // The progress dialog is dismissed for every tag, including search replies that never
        // showed it.
        dialogDismiss();
        super.OnBack(tag, object, string, exception);
    }



    @Override
    public void onCancel(int type) {

    }

    @Override
    public void onGoMeeting(MeetingRecordsVo bean) {
        this.bean = bean;

        // Only a meeting that has a password and that the user has not joined asks for the
        // password; otherwise the stored meetingPassword is sent as is.
        if (bean.getHasPassword() && !bean.joinStatus){
            confirmPswDialog.show(DIALOG_GO_VIDEO);

            return;
        }

        intoMeetingManager.setIntoParams(bean.id,bean.meetingPassword);
        intoMeetingManager.submit();
        // Progress stays shown until OnBack dismisses it.
        dialogShow();



    }

    @Override
    public void onCopyMeeting(MeetingRecordsVo bean) {
        this.bean = bean;
        // The copy opens the create screen with "1" and the chosen meeting.
        ActivityUtile.startActivityWithSerializable(AddMeetCenterActivity.class, "1",bean);

    }

    @Override
    public void onLookMeeting(MeetingRecordsVo bean) {
        this.bean = bean;

        // Uses the same password rule as onGoMeeting, but resumes by opening the detail page.
        if (bean.getHasPassword() && !bean.joinStatus){
            confirmPswDialog.show(DIALOG_GO_DETAIL);

            return;
        }
        ActivityUtile.startActivity( ConferenceDetailActivity.class,bean.id);

    }

    @Override
    public void onInputText(String text, int type) {
        // An empty password is rejected and the pending action is not run.
        if (TextUtils.isEmpty(text)) {
            ToastUtile.showToast("密码不能为空");
            return;
        }

        // Both branches use the typed password in place of the meeting's stored one.
        if (type==DIALOG_GO_DETAIL){
            ActivityUtile.startActivity( ConferenceDetailActivity.class,bean.id,text);
        }else if (type==DIALOG_GO_VIDEO){
            intoMeetingManager.setIntoParams(bean.id,text);
            intoMeetingManager.submit();
            dialogShow();
        }

    }

    @Override
    public void afterPriceChanged(Editable editable) {

    }

}
