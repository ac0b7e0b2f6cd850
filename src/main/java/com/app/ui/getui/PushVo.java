/*
 * Holds a push payload's fields, annotated for Jackson, and maps a push code to a PushRefresh that
 * names the screen to open and the events to post. getRefreshClass compares the code with fixed
 * strings and calls one private builder. Most builders copy consultId, followId, id or code into
 * the target and refresh ids, choose a target class, and add BaseEvent subclasses aimed either by
 * targetClass or by a class-name list. Several builders branch again on consultType or serviceType
 * and add no events for other values. Two builders write back into this object's fields, so a
 * reused instance can change between calls.
 */
package com.app.ui.getui;

import android.text.TextUtils;

import com.app.ui.activity.conference.ConferenceCenterActivity;
import com.app.ui.activity.conference.ConferenceDetailActivity;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.ConsultTeamActivity;
import com.app.ui.activity.consult.pager.ConsultVideoActivity;
import com.app.ui.activity.hos.HosHelperActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.activity.prescription.PrescriptionDetailActivity;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.event.ChatLastEvent;
import com.app.ui.event.ChatVIPEvent;
import com.app.ui.event.ConferenceEvent;
import com.app.ui.event.ConsultDetailEvent;
import com.app.ui.event.ConsultPagerEvent;
import com.app.ui.event.ConsultPicDetailEvent;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.ui.event.ConsultRemotePagerEvent;
import com.app.ui.event.HosHelperEvent;
import com.app.ui.pager.main.MainHomePager;
import com.app.ui.pager.main.MainPatPager;
import com.app.ui.pager.pat.PatNewsPager;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Unknown JSON keys are skipped when Jackson builds this object, so extra push fields do not make
 * parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushVo implements Serializable {

    /**
     * A push-specific value that prescriptionCheckRefresh uses as both its target id and its
     * refresh id.
     */
    public String code;
    public String type;//推送类型
    public String id;
    /**
     * prescriptionIssueRefresh overwrites this flag with true as a side effect.
     */
    public boolean isDisturb;//是否开启免打扰
    public String consultType;//问诊类型VIDEO、DOCVIDEO、DOCPIC、TEAMPIC
    public String deviceId;//	设备号
    public String clientType;//客户端
    public Date pushTime;//推送时间
    public boolean isInvitee;
    public String consultId;
    /**
     * Boxed, so it stays null when never set.
     */
    public Boolean isDebug;//是否在调试环境
    public String serviceType;//业务类型
    public String followId;
    public String patAvatar;
    public String alertTitle;
    public String alertBody;
    public String userId;
    public String userType;

    public String getConsultId() {
        return consultId;
    }

    public String getType() {
        return type;
    }

    /*
     * 根据code 构建桌面refresh 数据
     */
    public PushRefresh getRefreshClass(String pushCode) {
        // Matching is case-sensitive, and a pushCode equals at most one of these distinct
        // literals, so at most one builder runs. A null or unknown code leaves r null and the
        // caller gets null. For example, "B8" reaches remoteRefresh(4), while "F1" matches
        // nothing.
        PushRefresh r = null;
        if ("A1".equals(pushCode)) {
            r = consultRefresh();
        }
        if ("A3".equals(pushCode)) {
            r = videoDocRefresh();
        }
        if ("A4".equals(pushCode)) {
            r = picDocRefresh();
        }
        if ("A5".equals(pushCode)) {
            r = consultUpdateRefresh();
        }
        if ("A11".equals(pushCode)) {
            r = videoEndRefresh();
        }
        if ("B1".equals(pushCode) || "B6".equals
                (pushCode)) {
            r = remoteInviteRefresh();
        }
        // The remote codes differ only in the pager code. B2, B8 and B9 give 4; B3 and B4 give 5;
        // B5 gives 3. All of them also send detail code 6.
        if ("B2".equals(pushCode) || "B8".equals(pushCode) ||
                "B9"
                        .equals(pushCode)) {
            r = remoteRefresh(4);
        }
        if ("B3".equals(pushCode) || "B4".equals(pushCode)) {
            r = remoteRefresh(5);
        }
        if ("B5".equals(pushCode)) {
            r = remoteRefresh(3);
        }
        // Lowercase f, unlike the other codes, so "F1" does not match here.
        if ("f1".equals(pushCode)) {
            r = followRefresh();
        }
        if ("S1".equals(pushCode)) {
            r = hosHelperRefresh();
        }
        // All three meeting codes share one builder keyed by id.
        if ("MEETING_CREATE".equals(pushCode) || "MEETING_MODIFY".equals
                (pushCode) || "MEETING_CANCEL".equals(pushCode)) {// 会议
            r = meetingRefresh();
        }
        if ("PRESCRIPTION_ISSUE".equals(pushCode)) {
            r = prescriptionIssueRefresh();
        }
        if ("PRESCRIPTION_CHECKING".equals(pushCode) ||
                "PRESCRIPTION_DELIVERY".equals(pushCode)) {
            r = prescriptionCheckRefresh();
        }
        return r;
    }

    /**
     * 处方审核
     */
    private PushRefresh prescriptionCheckRefresh() {
        // Both ids come from the code field rather than from id or consultId, and no events are
        // added; only PrescriptionDetailActivity is targeted.
        PushRefresh pushRefresh = new PushRefresh();
        pushRefresh.targetId = code;
        pushRefresh.targetClass = PrescriptionDetailActivity.class;
        pushRefresh.refreshId = code;
        return pushRefresh;
    }

    /**
     * 处方
     */
    private PushRefresh prescriptionIssueRefresh() {
        // targetId, refreshId and targetClass are left null here, so the result carries only
        // events.
        PushRefresh pushRefresh = new PushRefresh();
        // Writes back to this PushVo, so the caller sees isDisturb as true afterwards, whatever
        // the payload said.
        isDisturb = true;
        if ("CONSULT_INFO".equals(serviceType)) {
            ConsultPicDetailEvent picDetailEvent = new ConsultPicDetailEvent();
            // Matched by class name, so one event reaches both detail screens.
            picDetailEvent.addClasses(ConsultPicTxtDetailActivity.class, ConsultTeamDetailActivity.class);
            picDetailEvent.code = 1;
            picDetailEvent.consultId = id;
            pushRefresh.events.add(picDetailEvent);
            ConsultPagerEvent consultPagerEvent = new ConsultPagerEvent();
            consultPagerEvent.targetClass = ConsultTeamActivity.class;
            // Code 11 matches what picDocRefresh and consultUpdateRefresh send to
            // ConsultTeamActivity for TEAMPIC.
            consultPagerEvent.code = 11;
            consultPagerEvent.consultId = id;
            pushRefresh.events.add(picDetailEvent);
            pushRefresh.events.add(consultPagerEvent);
        }
        if ("FOLLOW".equals(serviceType)) {//关注会话
            // Mirrors followRefresh's events, but takes the chat id from id rather than followId.
            ChatLastEvent l = new ChatLastEvent();
            l.targetClass = MainPatPager.class;
            l.code = 1;
            pushRefresh.events.add(l);
            l = new ChatLastEvent();
            l.targetClass = PatNewsPager.class;
            l.code = 1;
            pushRefresh.events.add(l);
            ChatVIPEvent e = new ChatVIPEvent();
            e.targetClass = PatVIPChatActivity.class;
            e.code = 1;
            e.chatId = id;
            pushRefresh.events.add(e);
        }
        // A serviceType other than CONSULT_INFO or FOLLOW yields a refresh with no events.
        return pushRefresh;
    }

    /**
     * 问诊开启（创建）
     */
    private PushRefresh consultRefresh() {
        // Both ids come from consultId. A consultType outside VIDEO, DOCVIDEO, DOCPIC and TEAMPIC
        // leaves targetClass null and events empty.
        PushRefresh p = new PushRefresh();
        p.targetId = consultId;
        p.refreshId = consultId;
        if ("VIDEO".equals(consultType) || "DOCVIDEO".equals(consultType)) {
            ConsultPagerEvent e = new ConsultPagerEvent();
            e.targetClass = ConsultVideoActivity.class;
            // Pager code 7 is used for both video and DOCPIC creation; TEAMPIC uses 10 instead.
            e.code = 7;
            p.targetClass = ConsultDetailActivity1.class;
            p.events.add(e);
        }
        if ("DOCPIC".equals(consultType)) {
            ConsultPagerEvent e = new ConsultPagerEvent();
            e.targetClass = ConsultPicActivity.class;
            e.code = 7;
            p.targetClass = ConsultPicTxtDetailActivity.class;
            p.events.add(e);
        }
        if ("TEAMPIC".equals(consultType)) {
            // For TEAMPIC, the same code 10 goes to the team detail screen and to the team list.
            ConsultPagerEvent e = new ConsultPagerEvent();
            e.targetClass = ConsultTeamDetailActivity.class;
            e.code = 10;
            p.targetClass = ConsultTeamDetailActivity.class;
            p.events.add(e);
            e = new ConsultPagerEvent();
            e.targetClass = ConsultTeamActivity.class;
            e.code = 10;
            p.events.add(e);
        }
        return p;
    }

    /**
     * 视频开始
     */
    private PushRefresh videoDocRefresh() {
        // Only VIDEO and DOCVIDEO produce events: pager code 8 to ConsultVideoActivity, and detail
        // code 4 carrying the consult id.
        PushRefresh p = new PushRefresh();
        p.targetId = consultId;
        p.refreshId = consultId;
        if ("VIDEO".equals(consultType) || "DOCVIDEO".equals(consultType)) {
            ConsultPagerEvent e = new ConsultPagerEvent();
            e.targetClass = ConsultVideoActivity.class;
            e.code = 8;
            p.events.add(e);
            ConsultDetailEvent de = new ConsultDetailEvent();
            de.targetClass = ConsultDetailActivity1.class;
            de.code = 4;
            de.consultId = consultId;
            p.events.add(de);
            p.targetClass = ConsultDetailActivity1.class;
        }
        return p;
    }

    /**
     * 图文开始
     */
    private PushRefresh picDocRefresh() {
        // DOCPIC sends detail code 1 only to ConsultPicTxtDetailActivity. TEAMPIC sends detail
        // code 1 to ConsultTeamDetailActivity plus pager code 11 to ConsultTeamActivity.
        PushRefresh p = new PushRefresh();
        p.targetId = consultId;
        p.refreshId = consultId;
        if ("DOCPIC".equals(consultType)) {
            ConsultPicDetailEvent de = new ConsultPicDetailEvent();
            de.targetClass = ConsultPicTxtDetailActivity.class;
            de.code = 1;
            de.consultId = consultId;
            p.targetClass = ConsultPicTxtDetailActivity.class;
            p.events.add(de);
        }
        if ("TEAMPIC".equals(consultType)) {
            ConsultPicDetailEvent de = new ConsultPicDetailEvent();
            de.targetClass = ConsultTeamDetailActivity.class;
            de.code = 1;
            de.consultId = consultId;
            ConsultPagerEvent pagerEvent = new ConsultPagerEvent();
            pagerEvent.targetClass = ConsultTeamActivity.class;
            pagerEvent.code = 11;
            pagerEvent.consultId = consultId;
            p.targetClass = ConsultTeamDetailActivity.class;
            p.events.add(de);
            p.events.add(pagerEvent);
        }
        return p;
    }

    /**
     * 问诊更新
     */
    private PushRefresh consultUpdateRefresh() {
        // Same shape as creation and start, but with update codes: pager 9 and detail 5 for video;
        // pager 9 and picture detail 2 for DOCPIC; picture detail 2 and pager 11 for TEAMPIC.
        PushRefresh p = new PushRefresh();
        p.targetId = consultId;
        p.refreshId = consultId;
        if ("VIDEO".equals(consultType) || "DOCVIDEO".equals(consultType)) {
            ConsultPagerEvent e = new ConsultPagerEvent();
            e.targetClass = ConsultVideoActivity.class;
            e.code = 9;
            p.events.add(e);
            ConsultDetailEvent de = new ConsultDetailEvent();
            de.targetClass = ConsultDetailActivity1.class;
            de.code = 5;
            de.consultId = consultId;
            p.events.add(de);
            p.targetClass = ConsultDetailActivity1.class;
        }
        if ("DOCPIC".equals(consultType)) {
            ConsultPagerEvent e = new ConsultPagerEvent();
            e.targetClass = ConsultPicActivity.class;
            e.code = 9;
            p.events.add(e);
            ConsultPicDetailEvent de = new ConsultPicDetailEvent();
            de.targetClass = ConsultPicTxtDetailActivity.class;
            de.code = 2;
            de.consultId = consultId;
            p.events.add(de);
            p.targetClass = ConsultPicTxtDetailActivity.class;
        }
        if ("TEAMPIC".equals(consultType)) {
            ConsultPicDetailEvent de = new ConsultPicDetailEvent();
            de.targetClass = ConsultTeamDetailActivity.class;
            de.code = 2;
            de.consultId = consultId;
            ConsultPagerEvent pagerEvent = new ConsultPagerEvent();
            pagerEvent.targetClass = ConsultTeamActivity.class;
            pagerEvent.code = 11;
            pagerEvent.consultId = consultId;
            p.targetClass = ConsultTeamDetailActivity.class;
            p.events.add(de);
            p.events.add(pagerEvent);
        }
        return p;
    }

    /**
     * 视频未支付
     */
    private PushRefresh videoEndRefresh() {
        // Only video consults yield an event, detail code 6 with the consult id; other types
        // return the ids with no target or events.
        PushRefresh p = new PushRefresh();
        p.targetId = consultId;
        p.refreshId = consultId;
        if ("VIDEO".equals(consultType) || "DOCVIDEO".equals(consultType)) {
            ConsultDetailEvent de = new ConsultDetailEvent();
            de.targetClass = ConsultDetailActivity1.class;
            de.code = 6;
            de.consultId = consultId;
            p.events.add(de);
            p.targetClass = ConsultDetailActivity1.class;
        }
        return p;
    }

    /**
     * 多学科开启（邀请）
     */
    private PushRefresh remoteInviteRefresh() {
        // Used for B1 and B6. Unlike remoteRefresh, it adds no detail event, only pager code 3.
        PushRefresh p = new PushRefresh();
        p.targetId = consultId;
        p.refreshId = consultId;
        ConsultRemotePagerEvent e = new ConsultRemotePagerEvent();
        e.targetClass = ConsultRemoteActivity.class;
        e.code = 3;
        p.events.add(e);
        p.targetClass = ConsultRemoteDetailActivity.class;
        return p;
    }

    /**
     * 多学科
     */
    private PushRefresh remoteRefresh(int code) {
        // The parameter shadows the code field, so e.code gets the argument, while the detail
        // event always gets 6. For example, remoteRefresh(5) sends pager code 5 and detail code 6.
        PushRefresh p = new PushRefresh();
        p.targetId = consultId;
        p.refreshId = consultId;
        ConsultRemotePagerEvent e = new ConsultRemotePagerEvent();
        e.targetClass = ConsultRemoteActivity.class;
        e.code = code;
        p.events.add(e);
        ConsultRemoteDetailEvent re = new ConsultRemoteDetailEvent();
        re.targetClass = ConsultRemoteDetailActivity.class;
        re.code = 6;
        re.consultId = consultId;
        p.events.add(re);
        p.targetClass = ConsultRemoteDetailActivity.class;
        return p;
    }

    /**
     * 关注
     */
    private PushRefresh followRefresh() {
        // Keyed by followId. Two ChatLastEvent instances are needed because each names a single
        // targetClass, one per pager.
        PushRefresh p = new PushRefresh();
        p.targetId = followId;
        p.refreshId = followId;
        ChatLastEvent l = new ChatLastEvent();
        l.targetClass = MainPatPager.class;
        l.code = 1;
        p.events.add(l);
        l = new ChatLastEvent();
        l.targetClass = PatNewsPager.class;
        l.code = 1;
        p.events.add(l);
        ChatVIPEvent e = new ChatVIPEvent();
        e.targetClass = PatVIPChatActivity.class;
        e.code = 1;
        e.chatId = followId;
        p.events.add(e);
        p.targetClass = PatVIPChatActivity.class;
        return p;
    }

    /**
     * 医院助手
     */
    private PushRefresh hosHelperRefresh() {
        PushRefresh ref = new PushRefresh();
        // targetId is a fixed constant rather than a payload value, while refreshId still comes
        // from consultId.
        ref.targetId = "a1b2c3d4c5";
        ref.refreshId = consultId;
        HosHelperEvent l = new HosHelperEvent();
        // Aimed by class names rather than by targetClass; its code keeps the default 0.
        l.addClasses(MainHomePager.class, HosHelperActivity.class);
        ref.events.add(l);
        ref.targetClass = HosHelperActivity.class;
        return ref;
    }

    /**
     * 会议桌面刷新 通知
     */
    private PushRefresh meetingRefresh() {
        PushRefresh ref = new PushRefresh();
        ref.targetId = id;
        // Copies id into consultId when consultId is empty, so getConsultId returns the meeting id
        // after this call.
        if (TextUtils.isEmpty(consultId)) {
            consultId = id;
        }
        ref.refreshId = id;
        ConferenceEvent coe = new ConferenceEvent();
        // Code 5 reaches both conference screens through the class-name list.
        coe.code = 5;
        coe.conferenceId = id;
        coe.addClasses(ConferenceCenterActivity.class, ConferenceDetailActivity.class);
        ref.events.add(coe);
        ref.targetClass = ConferenceDetailActivity.class;
        return ref;
    }
}
