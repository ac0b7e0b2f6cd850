/*
 * Doctor detail result that extends SysDoc with hospital, department, notice, patient, review,
 * article and team data. Its getters replace a missing team list with an empty one, cap the
 * displayed teams at four, and build the service cards. The cards read prices and open flags from
 * the nested sysDoc field, not the inherited one.
 */
package com.app.net.res.doc;

import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.app.net.res.notice.SysDocNotice;
import com.app.net.res.team.TeamInfoVo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocVo extends SysDoc {

    public SysHos sysHos;
    public SysDept sysDept;
    public SysDocNotice sysDocNotice;
    public SysPat sysPat;
    public SysDoc sysDoc;
    public SysCommentResult sysComment;
    public List<DocArticleResult> docArticleResultList;
    public TeamInfoVo teamInfo;
    public List<TeamInfoVo> teamInfoList;

    //是否有公告信息
    public boolean isHasNotice() {
        return sysDocNotice != null;
    }


    public List<TeamInfoVo> getTeamInfoList() {
        if (teamInfoList == null || teamInfoList.size() == 0) {
            return new ArrayList<>();
        }
        return teamInfoList;
    }

    /**
     * Returns at most the first four teams. The sublist is a view backed by teamInfoList, so
     * changes to it show in the original list.
     */
    public List<TeamInfoVo> getTeamSubInfoList() {
        if (teamInfoList == null || teamInfoList.size() == 0) {
            return new ArrayList<>();
        }
        if (teamInfoList.size() > 4) {
            return teamInfoList.subList(0, 4);
        }
        return teamInfoList;
    }


    /**
     * Returns "0.0" when there is no team or no team price. Otherwise it returns the price as
     * text, with 起 appended when teamInfoList has more than one entry.
     */
    public String getTeamInfoPrice() {

        if (teamInfo == null) {
            return "0.0";
        } else {
            if (teamInfo.consultPrice == null)
                return "0.0";
        }
        String price = "" + teamInfo.consultPrice;
        if (teamInfoList != null && teamInfoList.size() > 1){
            price=price+"起";
        }
        return price;
    }

    //获取医生卡片服务
    public List<CardServiceBean> getServiceList() {
        List<CardServiceBean> cardServiceBeanList = new ArrayList<>();
        cardServiceBeanList.add(new CardServiceBean("预约挂号", true, -1, null));
        cardServiceBeanList.add(new CardServiceBean("图文咨询", sysDoc.getIsOpenPic(), sysDoc.consultCanReplyNumber, "￥" + sysDoc.getPicPrice()));
        cardServiceBeanList.add(new CardServiceBean("视频咨询", sysDoc.getIsOpenVideo(), -1, "￥" + sysDoc.getPicVideo()));
        cardServiceBeanList.add(new CardServiceBean("名医视频", sysDoc.getIsOpenFamousVideo(), -1, "￥" + sysDoc.getFamousVideo()));
        //团队咨询
        cardServiceBeanList.add(new CardServiceBean("团队咨询", teamInfo != null, sysDoc.consultCanReplyNumber, "￥" + getTeamInfoPrice()));
        return cardServiceBeanList;
    }

}
