/*
 * A single chat message between doctor and patient, which is also a multi-type list item whose
 * item type marks the sending side. The message carries text or an attachment. Helpers choose
 * between the uploaded attachment and a local file path, format an audio duration, and check the
 * message type against a fixed list of seven known names.
 */
package com.app.net.res.pat;

import android.text.TextUtils;

import com.app.net.res.doc.SysAttachment;
import com.app.utiles.other.NumberUtile;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description: 病医之间的消息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowMessage extends MultiItemEntity implements Serializable {

    /**
     * These two values are the item types set by setMsgSenderType, so a multi-item adapter can
     * pick a layout for each sender.
     */
    public final static int PAT_TYPE = 103; //病人发给医生
    public final static int DOC_TYPE = 104;// 医生发给病人

    /**
     * 消息编号
     */
    public String messageId;

    /**
     * 发送者编号,可能是医生编号，也有可能是注册用户id
     */
    public String msgSenderId;

    /**
     * PAT, DOC ,VISITOR
     */
    public String msgSenderType;

    /**
     * 接收者编号，可能是医生编号，也有可能是注册用户id
     */
    public String msgReceiverId;

    /**
     * PAT, DOC ,VISITOR
     */
    public String msgReceiverType;

    /**
     * 消息主要内容
     */
    public String msgText;

    /**
     * 消息图片id
     */
    public String attaId;

    /**
     * 留言ID
     */
    public String sendId;

    /**
     * 1表示普通留言 2表示系统留言
     */
    public int sendType;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 是否已读
     */
    public Boolean readStatus;

    /**
     * 已读时间
     */
    public Date readTime;

    public String msgType;

    public Boolean enable;

    public SysAttachment sysAttachment;

    /**
     * 音频时长，单位毫秒
     */
    public String duration;

    /**
     * 是否7n上传失败
     */
    public boolean is7NError;

    public String localityPath;

    public ConsultBean consultBean;

    public Article article;
    public String docArticleTitle;

    public String followId;

    /**
     * Setting an attachment also clears is7NError, so the message no longer counts as a failed
     * upload.
     */
    public void addImage(SysAttachment attachment) {
        this.is7NError = false;
        this.sysAttachment = attachment;
    }

    /**
     * Any sender type other than DOC, including PAT and VISITOR, gets PAT_TYPE. The argument must
     * be non-null because equals is called on it.
     */
    public void setMsgSenderType(String msgSenderType) {
        this.msgSenderType = msgSenderType;
        if (msgSenderType.equals("DOC")) {
            setItemType(FollowMessage.DOC_TYPE);
        } else {
            setItemType(FollowMessage.PAT_TYPE);
        }
    }

    public String getImage() {
        String url = "";
        // getImage prefers the attachment's URL and falls back to the local path; getAttachmentUrl
        // below checks them in the reverse order.
        if (null != sysAttachment && !TextUtils.isEmpty(sysAttachment.url)) {
            url = sysAttachment.url;
        } else {
            url = localityPath;
        }
        return url;
    }

    public String getAttachmentUrl() {
        if (!TextUtils.isEmpty(localityPath)) {
            return localityPath;
        }
        return sysAttachment == null ? "" : sysAttachment.url;

    }

    public String getAttaId() {
        // The id comes from the attachment rather than the attaId field, and is an empty string
        // when there is no attachment.
        return sysAttachment == null ? "" : sysAttachment.attaId;
    }

    /**
     * 音频时长
     *
     * @return
     */
    public String getDuration() {
        if (TextUtils.isEmpty(this.duration)) {
            return "";
        }
        String time = "";
        // The millisecond string is parsed with 0 as the fallback, then cut down to whole seconds.
        // For example, 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as 2′5″.
        int duration = NumberUtile.parseInt(this.duration, 0) / 1000;
        int minute = duration / 60;
        if (minute > 0) {
            time = minute + "′";
        }
        duration = duration % 60;
        // Zero parts are left out, so 60000 ms shows only 1′, and anything under one second gives
        // an empty string.
        if (duration > 0) {
            time = time + duration + "″";
        }
        return time;
    }

    public List<String> getMsgTypeList() {
        List<String> msgTypes = new ArrayList<>();
        msgTypes.add("TEXT");
        msgTypes.add("IMAGE");
        msgTypes.add("AUDIO");
        msgTypes.add("ARTICLE");
        msgTypes.add("CONSULTINFO");
        msgTypes.add("PRESCRIPTION");
        msgTypes.add("MODIFY_OPERATOR_DOC");
        return msgTypes;
    }

    /**
     * Returns true only when msgType is one of the names from getMsgTypeList; a null or unlisted
     * msgType gives false.
     */
    public boolean isKnowMsgType() {
        boolean isKnow = false;
        for (int i = 0; i < getMsgTypeList().size(); i++) {
            if (getMsgTypeList().contains(msgType)) {
                isKnow = true;
                break;
            }
        }
        return isKnow;
    }
}
