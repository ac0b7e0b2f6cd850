/*
 * Models the link between a patient and a team as read from JSON: the last message in that
 * pairing, VIP and enabled flags, and who created or last changed the link. It has no behaviour of
 * its own. TeamInfoVo keeps one of these, and isfocus there is true whenever it is non-null.
 */
package com.app.net.res.team;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowTeampat implements Serializable {
    /**
     * id
     */
    public String id;

    /**
     * 团队iD
     */
    public String teamId;

    /**
     * 患者iD
     */
    public String patId;

    /**
     * 最后一条聊天记录ID
     */
    public String lastMsgId;

    /**
     * 最后一条消息时间
     */
    public Date lastMsgTime;

    /**
     * 患者昵称
     */
    public String patDisplayname;

    /**
     * VIP
     */
    public Boolean vipStatus;

    /**
     * 删除标记
     */
    public Boolean enabled;

    /**
     * 创建者ID
     */
    public String creatorId;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 修改者ID
     */
    public String modifierId;

    /**
     * 修改时间
     */
    public Date modifyTime;

    /**
     * 创建者类别:p患者,d医生
     */
    public String creatorType;

    /**
     * 修改者类别:p患者,d医生
     */
    public String modifierType;
}
