/*
 * Lists conference meetings in a pull-to-refresh, load-more RecyclerView and routes taps on an
 * item to a meeting room, a details screen or a copy screen. onViewCreated binds the views and
 * runs initView, which creates the adapter, the dialogs and both network managers, before
 * doRequest, because doRequest returns early while listManager is null. Network results come back
 * through OnBack: list pages fill the adapter, and an entered meeting goes to enterVideoRoom. A
 * meeting that has a password and that the user has not joined first goes through a password
 * dialog, whose answer arrives in onInputText.
 */
package com.app.ui.pager.conference;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.conference.IntoMeetingManager;
import com.app.net.manager.conference.MeetingListManager;
import com.app.net.res.conference.MeetingRecordsVo;
import com.app.net.res.video.VideoHushiEnterRoom;
import com.app.net.res.video.VideoInfoVo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.conference.AddMeetCenterActivity;
import com.app.ui.activity.conference.ConferenceDetailActivity;
import com.app.ui.adapter.conference.ConferenceWaitAdapter;
import com.app.ui.dialog.AddGroupDialog;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doc.medical.education.ui.external.JoinRoomActivity;
import com.doc.medical.education.ui.external.RoomManager;
import com.gj.doctor.R;

import java.util.List;

public class ConferencePager extends BaseViewPager implements SwipeRefreshLayout.OnRefreshListener, ConferenceWaitAdapter.OnClickAdapter, AddGroupDialog.TextInputLlistenr, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Chooses which list loads: MEETING_WAIT (1010) or MEETING_RECORD (1100); any other value,
     * including the default -1, adds no load call before submit.
     */
    private int type = -1;
    private MeetingListManager listManager;
    private IntoMeetingManager intoMeetingManager;
    private ConferenceWaitAdapter adapter;
    private AddGroupDialog confirmPswDialog;
    private DialogCustomWaiting dialog;
    private final int MEETING_WAIT = 1010;
    private final int MEETING_RECORD = 1100;
    /**
     * Opt codes passed to the password dialog and returned in onInputText to decide between the
     * video room and the details screen.
     */
    private final int DIALOG_GO_VIDEO = 101;
    private final int DIALOG_GO_DETAIL = 102;
    /**
     * Meeting last tapped in any adapter callback; onInputText reads its id after the password
     * dialog.
     */
    private MeetingRecordsVo bean;

    public ConferencePager(BaseActivity baseActivity, int type) {
        super(baseActivity, true);
        this.type = type;
    }

    @Override
    protected View onViewCreated() {
        View root = View.inflate(baseActivity, R.layout.view_conference_wait, null);
        ButterKnife.bind(this, root);
        initView();
        doRequest();
        return root;
    }

    @Override
    public void doRequest() {
        if (null == listManager) {
            return;
        }
        // For example, type 1010 calls loadOngoing and 1100 calls loadFinished; submit then sends
        // the request either way.
        if (type == MEETING_WAIT) {
            listManager.loadOngoing();
        } else if (type == MEETING_RECORD) {
            listManager.loadFinished();
        }
        listManager.submit();
    }

    private void initView() {
        swipeLayout.setColorSchemeColors(baseActivity.getResources().getColor(R.color.green_patient));
        swipeLayout.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        adapter = new ConferenceWaitAdapter(type);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(false);
        adapter.openLoadMore(30, true);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnClickAdapter(this);
        View empty = View.inflate(baseActivity, R.layout.conference_empty_view, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView btAddMeeting = (TextView) empty.findViewById(R.id.add_meeting_tv);
        btAddMeeting.setOnClickListener(new MyOnClick());
        // Shown when the adapter has no data; its add-meeting button opens AddMeetCenterActivity
        // with "0" through MyOnClick.
        adapter.setEmptyView(empty);
        listManager = new MeetingListManager(this);
        confirmPswDialog = new AddGroupDialog(baseActivity, R.style.TextDialog);
        confirmPswDialog.setTitles("输入会议密码", "确定");
        confirmPswDialog.setTextInputListener(this);
        dialog = new DialogCustomWaiting(baseActivity);
        intoMeetingManager = new IntoMeetingManager(this);
    }

    @Override
    public void OnBack(int action, Object object, String msg, String other) {
        // Every callback first ends a pull-to-refresh spinner, whatever action arrived.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        switch (action) {
            // meeting list loaded
            case MeetingListManager.MEETING_LIST_REQUEST_CODE:
                List<MeetingRecordsVo> list = (List<MeetingRecordsVo>) object;
                // The first page replaces the adapter data so a refresh does not append to the old
                // list; later pages are appended.
                if (listManager.isFirstResultPage()) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // Keeps load-more enabled only while the manager reports another page.
                if (listManager.hasNextResultPage()) {
                    adapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    adapter.notifyDataChangedAfterLoadMore(false);
                }
                loadingSucceed();
                break;
            // meeting entered
            case IntoMeetingManager.INTO_REQUEST_CODE:
                VideoInfoVo videoInfoVo= (VideoInfoVo) object;
                // enterVideoRoom may stop to ask for permissions, and the waiting dialog closes
                // here in either case.
                enterVideoRoom(videoInfoVo.videoHushiEnterRoom);
                dialog.dismiss();
                break;
            // meeting list failed
            case MeetingListManager.MEETING_LIST_RESULT_CODE:
                loadingFailed();
                break;
        }
        // Every action, including ones not handled above, also reaches the base class.
        super.OnBack(action, object, msg, other);
    }


    @Override
    public void onGoMeeting(MeetingRecordsVo bean) {
        this.bean = bean;
        // A meeting without a password, or one the user has already joined, is entered directly
        // with its stored meetingPassword.
        if (bean.getHasPassword() && !bean.joinStatus) {//只要不是成员就要输密码
            confirmPswDialog.show(DIALOG_GO_VIDEO);
            return;
        }
        intoMeetingManager.setIntoParams(bean.id, bean.meetingPassword);
        intoMeetingManager.submit();
        dialog.show();
    }

    @Override
    public void onCopyMeeting(MeetingRecordsVo bean) {
        this.bean = bean;
        ActivityUtile.startActivityWithSerializable(AddMeetCenterActivity.class, "1", bean);
    }

    @Override
    public void onLookMeeting(MeetingRecordsVo bean) {
        this.bean = bean;
        // Same rule as onGoMeeting, but the dialog code leads to the details screen.
        if (bean.getHasPassword() && !bean.joinStatus) {
            confirmPswDialog.show(DIALOG_GO_DETAIL);
            return;
        }
        ActivityUtile.startActivity(ConferenceDetailActivity.class, bean.id);
    }

    @Override
    public void onInputText(String str, int opt) {
        // An empty password stops here with a toast; otherwise opt, the code given to show, picks
        // the target.
        if (TextUtils.isEmpty(str)) {
            ToastUtile.showToast("密码不能为空");
            return;
        }
        if (opt == DIALOG_GO_DETAIL) {
            // The details screen gets the typed password as an extra argument, while the video
            // path sends it as the entry password.
            ActivityUtile.startActivity(ConferenceDetailActivity.class, bean.id, str);
        } else if (opt == DIALOG_GO_VIDEO) {
            intoMeetingManager.setIntoParams(bean.id, str);
            intoMeetingManager.submit();
            dialog.show();
        }

    }

    @Override
    public void onCancel(int opt) {

    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more calls submit alone, without loadOngoing or loadFinished.
        if (null != listManager) {
            listManager.submit();
        }
    }

    public void enterVideoRoom(final VideoHushiEnterRoom data) {
        if (null == data) {
            return;
        }
        // Kept in a field so the permission callback can retry with the same data.
        videoHushiEnterRoom=data;
        DLog.logError("Linfo", " data : " + data.toString());
        // Only VIDEO_ROOM is checked here, while requestPermission asks for both COMMON and
        // VIDEO_ROOM.
        if (!checkPermission()) {
            requestPermission();
            return;
        }
        RoomManager.getInstance().setBaseUrl("https://api3tclass.3ttech.cn");
        // data.timeStamp + "" turns the timestamp into a String for createIntent.
        Intent intent = JoinRoomActivity.createIntent(baseActivity, data.uid, data.safeKey, data.timeStamp + "", data.expiresIn, data.classId, "VIDEOLIVE",
                "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseActivity.startActivity(intent);
    }

    private boolean checkPermission() {
        return PermissionManager.getInstance().hasPermissions(baseActivity, Permissions.VIDEO_ROOM);
    }

    private void requestPermission() {
        PermissionManager
                .getInstance()
                .requestPermissions(
                        baseActivity,
                        new PermissionManager.OnRequestPermissionsListener() {
                            @Override
                            public void onPermissionsResult(int result,
                                                            int requestCode) {
                                // 0 means the permissions were granted
                                if (result == 0) {
                                    // Retries with the room data saved in videoHushiEnterRoom
                                    // before the request.
                                    enterVideoRoom(videoHushiEnterRoom);
                                } else {
                                    PermissionManager.getInstance()
                                            .showPermissionToast("");
                                }
                            }

                            @Override
                            public void onDialogCancel(boolean openSetting) {

                            }
                        },
                        Permissions.COMMON,
                        Permissions.VIDEO_ROOM);
    }

    /**
     * Room data waiting on permissions; enterVideoRoom sets it and the permission callback reads
     * it.
     */
    private VideoHushiEnterRoom videoHushiEnterRoom;

    @Override
    public void afterPriceChanged(Editable s) {

    }

    public class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only add_meeting_tv is handled; any other id gets no action.
            switch (v.getId()) {
                case R.id.add_meeting_tv:
                    ActivityUtile.startActivity(AddMeetCenterActivity.class, "0");
            }
        }
    }
}
