/*
 * A conversation summary row read from JSON. It holds the follow record, the latest message and
 * its attachment, the unread count, and the patient or doctor on the other side.
 */
package com.app.net.res.pat;

import android.text.TextUtils;

import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.net.res.doc.SysAttachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @description: 病医之间的消息
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowMessageVo implements Serializable {

    public FollowDocpatResult followDocpat;

    public SysAttachment sysAttachment;

    public FollowMessage followMessage;

    /**
     * 未读消息数
     */
    public int unReadCount;
    /**
     * 患者信息
     */
    public SysPat sysPat;

    /**
     * 对方咨询人信息，医生消息时候存在
     */
    public SysDoc sysDoc;

    /**
     * When no follow record was delivered, an empty FollowDocpatResult is created and stored, so
     * callers can read its fields without a null check, and later calls return that same object.
     */
    public FollowDocpatResult getFollowDocpat() {
        if (null == followDocpat) {
            followDocpat = new FollowDocpatResult();
        }
        return followDocpat;
    }

    /**
     * 姓名显示
     *
     * @return
     */
    public String getdisplayName() {
        String name = "";
        // A non-empty patDisplayname from the follow record is used; otherwise the name comes from
        // sysPat.patName.
        if (!TextUtils.isEmpty(followDocpat.patDisplayname)) {
            name = followDocpat.patDisplayname;
        } else {
            name = sysPat.patName;
        }
        return name;
    }
}
