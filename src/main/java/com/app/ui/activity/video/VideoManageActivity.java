/*
 * Fetches live class room data and opens the external room screen with it. getVideoInfo creates
 * the info manager on first use, prepares a group or single request, loads it and shows a dialog.
 * OnBack acts only after that manager exists, and on success it passes the nested room data to
 * enterVideoRoom. enterVideoRoom saves the room data and checks the video-room permissions; if
 * they are missing it requests them and enters from the grant callback. The room callbacks from
 * the external module only log.
 */
package com.app.ui.activity.video;

import android.content.Intent;

import com.app.net.manager.video.VideoAddUserManager;
import com.app.net.manager.video.VideoCreateManager;
import com.app.net.manager.video.VideoEditRoomManager;
import com.app.net.manager.video.VideoEnterManager;
import com.app.net.manager.video.VideoInfoManager;
import com.app.net.res.video.VideoEnterRoomBean;
import com.app.net.res.video.VideoHushiEnterRoom;
import com.app.net.res.video.VideoInfoVo;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.utiles.other.DLog;
import com.doc.medical.education.ui.Interface.AgencyRoomInterface;
import com.doc.medical.education.ui.external.JoinRoomActivity;
import com.doc.medical.education.ui.external.RoomManager;

/**
 * 视频上课 管理 界面
 */
public class VideoManageActivity extends NormalActionBar implements AgencyRoomInterface{
    private VideoCreateManager mVideoCreateManager;//直播房间的 创建
    private VideoEnterManager mVideoEnterManager;//进入直播房间
    private VideoInfoManager mVideoInfoManager;//直播的信息
    private VideoAddUserManager mVideoAddUserManager;
    private VideoEditRoomManager mVideoEditRoomManager;

    /**
     * Set when the info manager is created; OnBack uses it to skip results when this class has
     * made no request of its own.
     */
    private boolean isInit = false;
    /**
     * Room data kept across the permission request so that the grant callback can retry entry with
     * it.
     */
    private VideoHushiEnterRoom videoHushiEnterRoom;

    private void initManage(){
        isInit =true;
        mVideoInfoManager = new VideoInfoManager(this);
    }

    /**
     * 获取直播信息，type 为 1 时请求组信息
     * */
    public void getVideoInfo(int type,String consultId){
        // The manager is created on the first call only; later calls reuse it.
        if(mVideoInfoManager ==null){
            initManage();
        }
        // type 1 prepares the group-info request; any other value prepares the single info request
        // for the same consult id.
        if(type ==1){
            mVideoInfoManager.prepareGroupInfo(consultId);
        }else{
            mVideoInfoManager.prepareInfo(consultId);
        }
        mVideoInfoManager.load();
        // The dialog is dismissed in OnBack whatever the result code, once a request has been
        // made.
        dialogShow();
    }

    @Override
    public void OnBack(final int what, Object object, String msg, String other) {
        super.OnBack(what, object, msg, other);
        // Before any request the method returns here, so the dialog is not dismissed and the
        // result is left to the base class.
        if(!isInit){//不是当前类 请求的 数据 的不处理
            return;
        }

        switch (what) {
            case VideoInfoManager.STATUS_SUCCESS:{
                VideoInfoVo mVideoInfoVo = (VideoInfoVo)object;
                // A null room object in the response makes enterVideoRoom return without doing
                // anything.
                enterVideoRoom(mVideoInfoVo.videoHushiEnterRoom);
            }
            break;
            default:
                break;
        }
        dialogDismiss();
    }

    public void enterVideoRoom(VideoHushiEnterRoom videoHushiEnterRoom){
        if(videoHushiEnterRoom ==null){
            return;
        }
        this.videoHushiEnterRoom = videoHushiEnterRoom;
        DLog.logError("Linfo", " data : "+videoHushiEnterRoom.toString());
        // Without the permissions entry is deferred: the request callback calls this method again
        // with the saved room data.
        if (!checkPermission()){
            requestPermission();
            return;
        }

        RoomManager.getInstance().setBaseUrl("https://api3tclass.3ttech.cn");
        // Registers this activity as the room listener so that join, failure and exit events reach
        // the methods below.
        RoomManager.getInstance().setAgencyRoomInterface(this);
        // The timestamp becomes a string by concatenation, and the room mode argument is fixed to
        // "VIDEOLIVE".
        Intent intent = JoinRoomActivity.createIntent(VideoManageActivity.this,
                videoHushiEnterRoom.uid,
                videoHushiEnterRoom.safeKey,
                videoHushiEnterRoom.timeStamp + "",
                videoHushiEnterRoom.expiresIn,
                videoHushiEnterRoom.classId,
                "VIDEOLIVE", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean checkPermission() {
        //检测权限
        return PermissionManager.getInstance().hasPermissions(VideoManageActivity.this, Permissions.VIDEO_ROOM);
    }

    private void requestPermission() {
        //请求权限
        PermissionManager.getInstance().requestPermissions(VideoManageActivity.this, new PermissionManager.OnRequestPermissionsListener() {
            @Override
            public void onPermissionsResult(int result, int requestCode) {
                // A result of 0 means granted and retries entry; any other value shows the
                // permission toast and does not open the room.
                if (result != 0) {
                    PermissionManager.getInstance().showPermissionToast("");
                } else {
                    enterVideoRoom(videoHushiEnterRoom);
                }
            }

            @Override
            public void onDialogCancel(boolean openSetting) {
            }
        }, Permissions.BASE, Permissions.VIDEO_ROOM);
    }

    private VideoEnterRoomBean enterRoomBean;
    /**
     * Room events are only logged; no state in this activity changes.
     */
    @Override
    public void joinRoomSuccess() {
        DLog.logError("RoomManager", "joinRoomSuccess");
    }

    @Override
    public void joinRoomFailure(int resultCode) {
        DLog.logError("RoomManager", "joinRoomFailure");
    }

    @Override
    public void exitRoom() {
        DLog.logError("RoomManager", "exitRoom");
    }
}
