/*
 * Consultation advice request using the same operation as MeetConsultEvaluateAcceptReq, but typing
 * every field as a String, equalDiagnose and transfer included, with no null-skipping annotation.
 */
package com.app.net.req.meet;

import com.app.net.req.BaseReq;

public class MeetConsultSuggest extends BaseReq {

    public String consultId;
    public String consultAdvice;

    public String afterDiagnose;
    public String equalDiagnose;
    public String recordScore;
    public String pastHistoryScore;
    public String medicalScore;
    public String transfer;

    public String service = "nethos.consult.group.advice";
}
