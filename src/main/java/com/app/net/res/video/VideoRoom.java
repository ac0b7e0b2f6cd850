/*
 * Holds a video room's number, call ID, passwords, and start and end times. Two helpers each pick
 * one value from a pair of fields.
 */
package com.app.net.res.video;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoRoom implements Serializable {

        /**
     * 房间号
     */
    public String roomNo;

    /**
     * 呼号
     */
    public String roomCallid;

    /**
     * 房间密码
     */
    public String roomPassword;

    /*幽灵密码*/
    public String roomGhostPassword;

    /**
     * 开启时间
     */
    public Date startTime;

    /**
     * 结束时间
     */
    public Date endTime;

    /**
     * Prefers roomNo. When roomNo is null or empty, roomCallid is returned as it is, even if it is
     * empty too.
     */
    public String getRoomNumber() {
        if (!TextUtils.isEmpty(roomNo)) {
            return roomNo;
        }
        return roomCallid;
    }

    /**
     * Uses the same fallback as getRoomNumber: roomPassword if it is non-empty, otherwise
     * roomGhostPassword.
     */
    public String getRoomPwd() {
        if (!TextUtils.isEmpty(roomPassword)) {
            return roomPassword;
        }
        return roomGhostPassword;
    }
}
