/*
 * Holds a team profile as read from JSON, with its members, articles, ad wrappers and the
 * patient's link record. Three helpers shape this data for display. One returns a capped member
 * list, one returns a flag for whether the link record is present, and one returns the unwrapped
 * ad list, which is empty rather than null when no ads came back.
 */
package com.app.net.res.team;

import com.app.net.res.article.DocArticle;
import com.app.net.res.other.SysAdSetting;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamInfoVo implements Serializable {

    public double teamScoure;

    public double score;

    /**
     * 平均回复时长描述
     */
    public String teamConsultAvgReplyTimeDescription;

     /**
     * id
     */
    public String id;

    /**
     * docArticleList
     */
    public List<DocArticle> docArticleList;

    /**
     * 团队名称
     */
    public String teamName;

    /**
     * 团队介绍信息
     */
    public String teamResume;

    /**
     * 团队标签
     */
    public String teamSkill;

    /**
     * 团队头像
     */
    public String teamAvatar;

    /**
     * 团队公告
     */
    public String teamAddress;

    /**
     * 团队电话
     */
    public String teamPhone;

    /**
     * 团队二维码
     */
    public String teamQrcodeUrl;

    /**
     * teamQrcodeWechatUrl
     */
    public String teamQrcodeWechatUrl;

    /**
     * 咨询单价
     */
    public Double  consultPrice;

    /**
     * 团队所属医疗机构(科室)ID
     */
    public String deptId;

    /**
     * 医院ID
     */
    public String hosId;

    /**
     * 访问次数
     */
    public Integer cardViews;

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
     * 团队logo
     */
    public String teamLogo;

    /**
     * 创建者类别:p患者,d医生
     */
    public String creatorType;

    /**
     * 修改者类别:p患者,d医生
     */
    public String modifierType;
    /**
     * getSubMembers needs this list to be non-null.
     */
    public List<TeamMemberVo> members;
    /**
     * Non-null only when a link record came back. isfocus reads nothing else.
     */
    public FollowTeampat teampat;
    public int deptNum;
    public List<ServiceAdSettingVo> serviceAdSettingVoList;

    /**
     * Copies the first six members in order, indices 0 to 5, because only i <= 5 is kept. Ten
     * members give six, and three members give all three.
     */
    public List<TeamMemberVo> getSubMembers() {
        List<TeamMemberVo> vos = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            if (i <= 5) {
                vos.add(members.get(i));
            }
        }
        return vos;
    }

    public boolean isfocus() {
        return teampat != null;
    }

    /**
     * Takes the sysAdSetting out of each wrapper and keeps their order, so a wrapper with a null
     * setting adds a null entry. A missing list yields a new empty list.
     */
    public List<SysAdSetting> getSysAdSettings() {

        List<SysAdSetting> adSettings = new ArrayList<>();

        if (serviceAdSettingVoList == null) {
            return adSettings;
        }
        for (ServiceAdSettingVo vo : serviceAdSettingVoList) {
            adSettings.add(vo.sysAdSetting);
        }
        return adSettings;
    }
}
