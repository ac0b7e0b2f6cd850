/*
 * Holds one consultation order read from JSON: the current doctor, the patient, status, fees,
 * refund data, reply counters and attachments, plus display helpers over those fields.
 * consultStatus drives getStateNumber, which getStateDescription uses to build a label and cache
 * it in consultStatusDescription. getPromptMsg later reads that same field to build coloured text.
 * lastReplierType chooses between doctor and patient fields for the last reply, and consultType
 * maps to a type label. Several getters turn empty text into empty strings.
 */
package com.app.net.res.consult;

import android.text.Spanned;
import android.text.TextUtils;

import com.app.net.res.doc.SysAttachment;
import com.app.net.res.doc.SysDocVo;
import com.app.net.res.team.ServeBaseInfo;
import com.app.utiles.other.StringUtile;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图文多人信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfo implements Serializable {

    /**
     * Values of consultType recognised by getName, which also matches the literal "VIDEO".
     */
    public static final String TYPE_DOCPIC = "DOCPIC";  //普通图文
    public static final String TYPE_TEAM = "TEAMPIC";     //多人图文
    public static final String TYPE_DOCVIDEO = "DOCVIDEO";    //在线医生视频


    public String compatId;
    /**
     * 咨询ID
     */
    public String consultId;
    /**
     * 当前接单医生ID
     */
    public String docId;
    /**
     * 当前接单医生姓名
     */
    public String docName;

    /**
     * 当前接单医生职称名称
     */
    public String docTitle;

    /**
     * 接单医生科室
     */
    public String deptId;

    /**
     * 接单医生科室名称
     */
    public String deptName;
    /**
     * 医生所在的医院ID
     */
    public String hosId;

    /**
     * 医院名称
     */
    public String hosName;

    /**
     * 角色ID
     */
    public String assId;

    /**
     * 团队名称
     */
    public String teamName;

    /**
     * 期望医生ID
     */
    public String hopeDocId;

    /**
     * 期望时间
     */
    public String hopeTime;

    /**
     * 咨询明细单号
     */
    public String consultInfoNo;

    /**
     * 咨询类型
     */
    public String consultType;

    /**
     * 咨询类型名称
     */
    public String consultTypeName;

    /**
     * 咨询人身份证号码
     */
    public String consulterIdcard;

    /**
     * 患者ID
     */
    public String patId;

    /**
     * 患者姓名
     */
    public String patName;

    /**
     * 咨询人姓名
     */
    public String consulterName;
    /**
     * 咨询人电话
     */
    public String consulterMobile;
    /**
     * 咨询人年龄
     */
    public int consulterAge;

    /**
     * 咨询人性别
     */
    public String consulterGender;

    /**
     * 疾病名称
     */
    public String illnessName;

    /**
     * 患病时间
     */
    public String illnessTime;

    /**
     * 希望帮助的内容
     */
    public String expectedHelpContent;

    /**
     * 病情主诉（咨询报告）
     */
    public String consultContent;
    /**
     * 咨询建议
     */
    public String consultAdvice;
    /**
     * 咨询订单费用
     */
    public double consultFee;

    /**
     * 咨询时间
     */
    public Date consultTime;

    /**
     * 开始就诊时间
     */
    public Date startTime;
    /**
     * 结束就诊时间
     */
    public Date endTime;

    /**
     * 是否已读
     */
    public boolean haveRead;
    /**
     * 咨询状态
     */
    public String consultStatus;
    /**
     * 支付状态（咨询费用）
     */
    public String payStatus;
    /**
     * 是否有推送
     */
    public boolean pushStatus;
    public boolean enable;
    public String remark;
    public Date createTime;
    public Date payTime;

    public String refundStatus;
    public Date refundTime;
    public double refundFee;

    /**
     * 医生端机构修改id
     */
    public String modifierId;
    /**
     * 医生端修改人名称
     */
    public String modifierName;

    /**
     * HOS（机构）端修改人类型
     */
    public String modifierType;
    /**
     * HOS端文档修改时间
     */
    public Date modifyTime;
    /**
     * 取消组队咨询时间
     */
    public String cancelTeamConsultServeMinutes;


    /**
     * 回复数量
     */
    public int replyCount;
    /**
     * 等候数量
     */
    public int waitCount;
    /**
     * 拒绝原因
     */
    public String disagreeReason;

    /**
     * 是否有咨询附件图片等
     */
    public Boolean hasAtta;

    /**
     * 咨询附件
     */
    public List<SysAttachment> attachlist;

    /**
     * 咨询回复内容
     */
    public String lastReplyContent;

    /**
     * 咨询人头像
     */
    public String patAvatar;

    /**
     * 接诊医生头像
     */
    public String docAvatar;

    /**
     * 咨询人剩余回复次数
     */
    public Integer patReplyRemainNumber;

    /**
     * 咨询人头像
     */
    public String consulterAvatar;

    /**
     * 最后回复人ID
     */
    public String lastReplierId;
    /**
     * 最后回复时间
     */
    public Date lastReplyTime;

    /**
     * 最后回复人的类型
     * DOC医生
     * PAT患者
     */
    public String lastReplierType;
    /**
     * 状态描述
     */
    public String consultStatusDescription;



    /**
     * Lets callers test for MDT service details without reading the field; false while
     * serveBaseInfo is null.
     */
    public boolean hasServrBaseInfo() {
        return serveBaseInfo != null;
    }
    /**
     * MDT服务详情
     */
    public ServeBaseInfo serveBaseInfo;



    /**
     * 最后一个回复人头像
     * @return
     */
    public String getLastAvatar() {
        // An empty or null type returns an empty string. "DOC" in any case picks the doctor
        // avatar, and every other value, such as "PAT", picks the patient avatar.
        if (TextUtils.isEmpty(lastReplierType)) return "";
        if (lastReplierType.equalsIgnoreCase("DOC")) {
            return docAvatar;
        } else {
            return patAvatar;
        }
    }

    /**
     * 最后一个回复人名称
     * @return
     */
    public String getLastName() {
        // Makes the same choice as getLastAvatar, but for a non-doctor replier it returns
        // consulterName, not patName.
        if (TextUtils.isEmpty(lastReplierType)) return "";
        if (lastReplierType.equalsIgnoreCase("DOC")) {
            return docName;
        } else {
            return consulterName;

        }
    }


    /**
     * 获取性别文字描述
     *
     * @return
     */
    public String getConsulterGender() {
        // Same mapping as in ConsultGroup: "M" to 男, "F" to 女, and anything else, including null,
        // to 未知.
        if ("M".equals(consulterGender)) {
            return "男";
        } else if ("F".equals(consulterGender)) {
            return "女";
        }
        return "未知";
    }


    /**
     * 获取状态数
     * (-1) 取消了, 0，待支付，2，进行中, 4，未评价, 6, 已评价,
     *
     * @return
     */
    public int getStateNumber() {

        // CANCEL -1, NEEDPAY 0, GOING 2, NEEDCOMMENT 4, FINSH 6; null or any other status gives
        // -10.
        if (MDT_CANDEL.equals(consultStatus)) {
            return -1;

        } else if (MDT_WALLET.equals(consultStatus)) {
            return 0;

        } else if (MDT_ONGOING.equals(consultStatus)) {
            return 2;

        } else if (MDT_NOT_EVALUATED.equals(consultStatus)) {
            return 4;

        } else if (MDT_EVALUATED.equals(consultStatus)) {
            return 6;

        } else {

            return -10;
        }
    }

    /**
     * 获取状态描述
     * (-1) 取消了, 0，待支付，2，进行中, 4，未评价, 6, 已评价,
     *
     * @return
     */
    public String getStateDescription() {

        // A non-empty description, whether from the server or from an earlier call, is returned
        // unchanged. The label is therefore computed once, and later changes to consultStatus are
        // not reflected.
        if (!TextUtils.isEmpty(consultStatusDescription)) {
            return consultStatusDescription;

        } else {
            int stateNumber = getStateNumber();
            switch (stateNumber) {
                case -1:
                    consultStatusDescription = "已取消";
                    break;
                case 0:
                    consultStatusDescription = "待支付";
                    break;
                case 2:
                    // A GOING consultation with neither consultTime nor startTime set is shown as
                    // 待安排; once either time exists it shows as 进行中.
                    if (consultTime == null && startTime == null) {
                        consultStatusDescription = "待安排";

                    } else {
                        consultStatusDescription = "进行中";

                    }
                    break;
                case 4:
                    consultStatusDescription = "待评价";
                    break;
                case 6:
                    consultStatusDescription = "已评价";
                    break;
                // For -10 or any other unlisted number nothing is assigned, so the method returns
                // the field's current value, either null or empty.
                default:

            }
            return consultStatusDescription;
        }
    }


    /**
     * 当前状态
     */
    public static final String MDT_CANDEL = "CANCEL";
    /**
     * Status strings that ConsultInfoVo also switches on.
     */
    public static final String MDT_ONGOING = "GOING";
    public static final String MDT_WALLET = "NEEDPAY";
    public static final String MDT_EVALUATED = "FINSH";
    public static final String MDT_NOT_EVALUATED = "NEEDCOMMENT";

    @JsonIgnore
    public SysDocVo getDoc() {
        SysDocVo doc = new SysDocVo();
        // Without a docId the result is an empty SysDocVo. Otherwise the current doctor's fields
        // are copied and isAccept is always set, unlike ConsultGroup.getDoc, where it depends on
        // the side used.
        if (TextUtils.isEmpty(docId)) {
            return doc;
        }
        doc.docId = docId;
        doc.docName = docName;
        doc.docDeptName = deptName;
        doc.docHosName = hosName;
        doc.docTitle = docTitle;
        doc.docHosId = hosId;
        doc.docAvatar = docAvatar;
        doc.docDeptId = deptId;
        doc.isAccept = true;


        return doc;
    }



    public String getName() {

        String typeName = "";
        if (consultType == null) {
            return typeName;
        }
        // An unknown consultType falls to default and returns the empty string, as a null type
        // does before the switch.
        switch (consultType) {
            case ConsultInfo.TYPE_DOCPIC:
                typeName = "图文咨询";
                break;
            case "VIDEO":
                typeName = "名医视频";
                break;
            case TYPE_DOCVIDEO:
                typeName = "在线医生视频";
                break;
            case TYPE_TEAM:
                typeName = "团队咨询";
                break;
            default:
                break;
        }
        return typeName;
    }


    /**
     * 获取病情名称
     * @return
     */
    public String getIllnessName() {
        return TextUtils.isEmpty(illnessName)? "" : illnessName;
    }

    /**
     * 获取提示信息，"[" 与 "]" 之间的文字高亮显示
     * @return
     */
    public Spanned getPromptMsg() {

        // Reads the description field as it stands, without calling getStateDescription, so the
        // text is whatever the server sent or an earlier call cached.
        String msg = consultStatusDescription == null ? "" : consultStatusDescription;
        String regex = "[ ]";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(msg);

        // Falls back to one all-white span when the text is empty, when the pattern finds no
        // match, when there is no "[", or when the first "]" comes before the first "[".
        if (TextUtils.isEmpty(msg) || !matcher.find()
                || msg.indexOf("[") < 0 || msg.indexOf("]") < msg.indexOf("[")) {
            return StringUtile.getColorSpanned(new String[] {"#ffffff"}, new String[] {msg});

        }
        // Splits around the first "[" and the first "]", dropping both brackets. For "wait [2 h]
        // more" the parts are "wait ", "2 h" and " more".
        String str1 = msg.substring(0, msg.indexOf("["));
        String str2 = msg.substring(msg.indexOf("[") + 1, msg.indexOf("]"));
        String str3 = msg.substring(msg.indexOf("]") + 1, msg.length());



        // Colours pair with the parts by index, so the bracketed middle is highlighted and the
        // text around it stays white.
        String[] colorNums = { "#ffffff",  "#30CFD0", "#ffffff" };
        String[] strings = { str1, str2, str3 };

        return StringUtile.getColorSpanned(colorNums, strings);

    }

    /**
     * 获取对话剩余次数
     * @return
     */
    public int getReplynum() {

        // Returns -1 when the server sent no remaining count; otherwise the boxed value is
        // unboxed.
        return patReplyRemainNumber == null ? -1 : patReplyRemainNumber;

    }

    /**
     * 获取患病时间
     * @return
     */
    public String getIllnessTime() {

        return TextUtils.isEmpty(illnessTime) ? "" : illnessTime;

    }

    /**
     * 获取期望医生帮助问题
     * @return
     */
    public String getExpectedHelpContent() {

        return TextUtils.isEmpty(expectedHelpContent) ? "" : expectedHelpContent;

    }



}
