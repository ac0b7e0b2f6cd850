/*
 * One team member as read from JSON: the doctor's name, title, department, hospital and avatar,
 * the member level and sort index, and the enabled flag and audit fields. It is a plain data
 * holder used in TeamInfoVo's member list.
 */
package com.app.net.res.team;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamMemberVo implements Serializable {
    /**
     * 团队ID
     */
    public String teamId;

    public String docName;

    public String docTitle;
    public String deptName;

    public String hosName;
    /**
     * 成员级别(1负责人,2:擅长,3:普通)
     */
    public String memLevel;

    /**
     * 队员头像
     */
    public String docAvatar;

    /**
     * 医生ID
     */
    public String docId;
    /**
     * 排序号
     */
    public Integer showIndex;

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
