/*
 * One message-box entry read from JSON, addressed to a doctor or a patient, with a title, body,
 * type, read state and timestamps.
 */
package com.app.net.res.other;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysMessagebox implements Serializable {

    /**
     * 消息编号
     */
    public String messageId;

    /**
     * 医生看的是病人id ， 病人看到的是医生id
     */
    public String userId;

    /**
     * 医生PCD_123456 ， 病人MONA_123456
     */
    public String userType;

    /**
     * 消息主题
     */
    public String messageTitle;

    /**
     * 消息内容
     */
    public String messageBody;

    /**
     * 消息类型，默认TEXT，
     * IMAGE，AUDIO，ARTICLE，CONSULTINFO，PRESCRIPTION，MODIFY_OPERATOR_DOC
     */
    public String msgType;

    /**
     * 定向消息接收者的消息列表， 类似个人聊天数据
     */
    public String messageJson;

    /**
     * 消息状态
     */
    public Boolean isread;

    /**
     * 读取时间
     */
    public Date readTime;

    /**
     * 创建时间
     */
    public Date createTime;

    public String userAvatar;

    /**
     * A null or empty msgType gives TEXT, so callers always get a type name. Any other stored
     * value is returned unchanged, even one outside the documented set.
     */
    public String getMsgType() {
        if (TextUtils.isEmpty(msgType)) {
            return "TEXT";
        }
        return msgType;
    }
}
