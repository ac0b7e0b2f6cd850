/*
 * Request that gives a consultation's advice and scores: the after-surgery diagnosis, whether it
 * matches the earlier one, three scores and a transfer flag.
 */
package com.app.net.req.meet;

import com.app.net.req.BaseReq;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * With Jackson, null fields are left out on serialization, so an unset equalDiagnose or transfer
 * is not written at all.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class MeetConsultEvaluateAcceptReq extends BaseReq {

    /**
     * 会诊id
     */
    public String consultId;
    /**
     * 评论内容
     */
    public String consultAdvice;
    /**
     * 术后诊断
     */
    public String afterDiagnose;
    /**
     * 术前诊断是否与术后诊断相同：true相同，false不同
     */
    public Boolean equalDiagnose;
    /**
     * 病案质量
     */
    public String recordScore;
    /**
     * 既往史
     */
    public String pastHistoryScore;
    /**
     * 医疗文书
     */
    public String medicalScore;
    /**
     * 是否需要转诊，是或否
     */
    public Boolean transfer;
    /**
     * Same operation as MeetConsultSuggest, which types these values as plain strings.
     */
    public String service = "nethos.consult.group.advice";
}
