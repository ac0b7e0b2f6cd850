/*
 * Wraps one consultation detail response, holding the ConsultInfo, video data, attachments,
 * messages and team members, and derives display strings and status codes from them.
 * getConsultStatus and getPicTxtState both switch on consult.consultStatus using the ConsultInfo
 * status strings, but each maps them to its own set of numbers. Several helpers return a fallback
 * when consult is null. getTeamMemberList and getDocIdList store an empty member list back into
 * the field in place of null.
 */
package com.app.net.res.consult;

import android.text.TextUtils;

import com.app.net.res.doc.FollowDocpat;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.team.TeamMemberVo;
import com.app.utiles.time.DateUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 咨询详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfoVo implements Serializable {

    public ConsultInfo consult;
    public ConsultVideoResult video;
    public List<SysAttachment> attaList;
    public List<ConsultMessageVo> messageList;
    public List<TeamMemberVo> teamMemberList;
    public int waitCount;
    public FollowDocpat followDocpat;
    public boolean consultJoinStatus;


    public static final String TYPE_DOCPIC = "DOCPIC";  //普通图文
    public static final String TYPE_TEAM = "TEAMPIC";     //多人图文
    public static final String TYPE_DOCVIDEO = "DOCVIDEO";    //在线平台视频

    public static final String TYPE_VIDEO = "VIDEO";    //名医在线视频

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_READYANSWER = 1;      //待回复
    public static final int STATUS_INCONSULTATION = 2;   //待咨询;
    public static final int STATUS_ANSWERHASBEEN = 3;    //等待回复
    public static final int STATUS_CANCEL = 4;           //取消
    public static final int STATUS_REJECT = 5;           //拒绝


    /**
     * 获取咨询是否进行中，并且是否是自己的
     * 1. 待回复
     * 2. 进行中
     * 3. 已进行(也是待回复）
     * 4. 取消了
     * 5. 已结束
     * @param docId
     * @return
     */
    public int getConsultStatus(String docId) {
        int status = STATUS_UNKNOWN;
        // GOING with no doctor yet gives STATUS_READYANSWER. With a doctor it gives
        // STATUS_INCONSULTATION when that doctor equals the given docId, and STATUS_ANSWERHASBEEN
        // otherwise. Both finished states map to STATUS_REJECT and CANCEL maps to STATUS_CANCEL.
        // Anything else, such as NEEDPAY, stays STATUS_UNKNOWN.
        switch(consult.consultStatus) {
            case ConsultInfo.MDT_ONGOING:
                status = STATUS_READYANSWER;
                if (!TextUtils.isEmpty(consult.docId)) {
                    status = docId.equals(consult.docId) ? STATUS_INCONSULTATION: STATUS_ANSWERHASBEEN;

                }

                break;
            case ConsultInfo.MDT_EVALUATED:
            case ConsultInfo.MDT_NOT_EVALUATED:
                status = STATUS_REJECT;
                break;
            case ConsultInfo.MDT_CANDEL:
                status = STATUS_CANCEL;
                break;

            default:
        }

        return status;
    }

    /**
     * 获取病人的信息
     * @return
     */
    public String getPatInfo() {
        if (consult == null) return "";

        // Joins name, gender label and age with spaces; a 30-year-old male gives the name followed
        // by " 男 30岁". An absent age prints as 0.
        return consult.consulterName + " " + consult.getConsulterGender() + " " + consult.consulterAge + "岁";
    }


    /**
     * 获取consultID
     * @return
     */
    public String getConsultID() {

        if (consult == null) return "";
        return consult.consultId;
    }

    /**
     * 获取咨询支付款项
     * @return
     */
    public String getConsultFee() {
        if (consult == null) return "不详";
        // The fee is a double, so a fee of 50 is shown as "支付50.0元".
        return "支付" + consult.consultFee + "元";
    }

    /**
     * 获取疾病名称
     * @return
     */
    public String getIllnessName() {
        if (consult == null) return "";
        if (TextUtils.isEmpty(consult.illnessName)) return "未填写";
        return consult.illnessName;
    }

    /**
     * 获取病情主诉
     * @return
     */
    public String getConsultContent() {
        if (consult == null) return "";

        return "病情主诉: " + consult.consultContent;

    }

    /**
     * 获取图片列表
     *
     * @return
     */
    public List<String> getConsultImagesList() {

        List<String> images = new ArrayList<>();
        if (attaList == null || attaList.size() == 0) return images;
        // Adds one entry per attachment without checking fileType, so the list lines up index for
        // index with attaList and with getThumbnailImagesList.
        for ( int i = 0 ; i < attaList.size() ; i ++) {
            images.add(attaList.get(i).getImage());
        }
        return images;
    }

    /**
     * 获取缩略图列表
     *
     * @return
     */
    public List<String> getThumbnailImagesList() {

        List<String> images = new ArrayList<>();
        if (attaList == null || attaList.size() == 0) return images;
        for ( int i = 0 ; i < attaList.size() ; i ++) {
            images.add(attaList.get(i).getThumbnailPic());
        }
        return images;
    }


    public String getConsultCreateTime() {
        if (consult == null) return "";

        return DateUtile.formatDate(consult.createTime, DateUtile.DATE_TIME_FORMAT);
    }


    public int getTeamNum() {

        if (teamMemberList == null || teamMemberList.size() == 0) return 0;
        return teamMemberList.size();
    }

    /**
     * 获取组队成员
     * @return
     */
    public List<TeamMemberVo> getTeamMemberList() {
        // A null or empty list is replaced by a new list that is also stored in the field, so the
        // caller always gets a non-null list it can add to.
        if (teamMemberList == null || teamMemberList.size() == 0) return teamMemberList = new ArrayList<>();

        return teamMemberList;
    }



    /**
     * 获取组队成员的账号ID
     * @return
     */
    public List<String> getDocIdList() {
        List<String> docIdList = new ArrayList<>();
        if (teamMemberList == null) teamMemberList = new ArrayList<>();
        for (int i = 0; i < teamMemberList.size(); i++) {
            docIdList.add(teamMemberList.get(i).docId);
        }
        return docIdList;
    }


    /**
     * 是否是属于该消息团队成员
     * @param docId
     * @return
     */
    public boolean isBelongTeam(String docId) {
        // Returns false before getDocIdList runs when there are no members or no id; otherwise it
        // looks for an exact match among the members' docIds.
        if (teamMemberList == null || TextUtils.isEmpty(docId)) return false;
        List<String> docList = getDocIdList();

        return docList.contains(docId) ? true : false;

    }

    /**
     * 是否有对话记录
     * @return
     */
    public boolean isReplyHistory() {
        return consult.lastReplyTime != null;
    }


    public static final int TEAMPIC_UNI = 1;
    public static final int TEAMPIC_READY = 2;
    public static final int TEAMPIC_ANSWERED = 3;
    public static final int TEAMPIC_CANCEL = 4;


    /**
     * 获取图文咨询类型
     * @return
     */
    public int getPicTxtState() {
        if (consult == null) return TEAMPIC_UNI;

        // A known status overwrites this 0. An unlisted status such as NEEDPAY returns 0, which
        // matches none of the TEAMPIC constants. GOING splits on startTime: not started gives
        // TEAMPIC_UNI, started gives TEAMPIC_READY.
        int type = 0;
        switch (consult.consultStatus){
            case ConsultInfo.MDT_ONGOING:
                type = consult.startTime == null ?
                        TEAMPIC_UNI : TEAMPIC_READY;
                break;
            case ConsultInfo.MDT_EVALUATED:
            case ConsultInfo.MDT_NOT_EVALUATED:
                type = TEAMPIC_ANSWERED;
                break;
            case ConsultInfo.MDT_CANDEL:
                type = TEAMPIC_CANCEL;
                break;
            default:

        }

        return type;
    }


    /**
     * 获取过期日期描述
     * @return
     */
    public String getOverDate() {
        if (consult.createTime == null) return "24小时未回复则自动退款";
        // The deadline is the creation time plus 24 × 60 × 60 × 1000 = 86,400,000 ms. That product
        // fits in an int before it is added to the long timestamp.
        Date date = new Date( consult.createTime.getTime() + (24 * 60 * 60 * 1000));

        return "若您未在" + DateUtile.formatDate(date, DateUtile.DATE_TIME_FORMAT) + "前（24小时内）处理该咨询,系统将自动取消申请并为患者退款";

    }

}
