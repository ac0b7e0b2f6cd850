/*
 * Carries the home-screen data read from JSON: ad banners, the doctor's profile,
 * pending-consultation and unread-message counters, notices, articles and consult tasks. Its one
 * method, getHosListContent, turns the notice list into display rows that each hold a title and a
 * formatted date.
 */
package com.app.net.res.other;

import com.app.net.res.account.SysDoc;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.pat.HosNotice;
import com.app.utiles.time.DateUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IndexModel implements Serializable {

    public List<SysAdSetting> sysAdSettingList;

    /**
     * 医生信息
     */
    public SysDoc sysDoc;

    /**
     * 团队图文咨询状态
     */
    public boolean teamPicConsultStatus;
    /**
     * 图文咨询待处理
     */
    public int picConsultNeedHandleCount;
    /**
     * 视频咨询待处理
     */
    public int videoConsultNeedHandleCount;
    /**
     * 待处理团队咨询
     */
    public int consultGroupNeedHandleCount;
    /**
     * 病人给的未读消息数量
     */
    public int docpicNoReadMessageCount;
    /**
     * 团队给的未读消息数量
     */
    public int teampicNoReadMessageCount;
    /**
     * 系统消息给的未读消息数量
     */
    public int adminSysMessageCount;
    /**
     * 患者消息和系统消息出入到聊天界面的消息总数量。就是以上三个消息数的和
     */
    public int totalNoReadMessageCount;

    /**
     * 公告列表
     */
    public List<SysInformation> hosNoticeList;

    public List<SysInformation> sysInformationList;

    /**
     * hasHosNotice is filled only from JSON; getHosListContent looks at hosNoticeList itself and
     * does not read this flag.
     */
    public boolean hasHosNotice;

    public List<DocArticleVo> docArticleVoList;

    public List<ConsultTask> consultTaskList;

    /**
     * 获取首页公告select内容
     */
    public List<HosNotice> getHosListContent() {
        // A new list is built on each call, and hosNoticeList itself is left unchanged.
        List<HosNotice> list = new ArrayList<>();
        // A null or empty notice list still yields a one-row list with a fixed placeholder title
        // and an empty date, so the caller always has at least one row to show.
        if (null == hosNoticeList || hosNoticeList.size() == 0) {
            HosNotice s = new HosNotice();
            s.title = "最近一个月暂无新公告，祝您生活愉快(*^_^*)";
            s.date = "";
            list.add(s);
            return list;
        }

        for (int i = 0; i < hosNoticeList.size(); i++) {
            SysInformation notice = hosNoticeList.get(i);
            HosNotice s = new HosNotice();
            s.title = notice.title;
            // createTime is formatted through DateUtile with its DATE_FORMAT pattern; each notice
            // gives exactly one row, in the same order as the source list.
            s.date = DateUtile.formatDate(notice.createTime, DateUtile.DATE_FORMAT);
            list.add(s);
        }

        return list;
    }

}
