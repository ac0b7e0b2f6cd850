/*
 * Carries counts of pending, unread, completed and cancelled single-doctor and team picture
 * consultations read from JSON; any count absent from the response stays 0.
 */
package com.app.net.res.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 咨询量信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfoNoHandleCountModel implements Serializable {

    public int noHandleNewDocPicConsultCount;
    public int noHandleNewTeamPicConsultCount;
    public int goingNoReplyDocPicConsultCount;
    public int noHandleTeamPicConsultCount;
    public int completeDocPicConsultCount;
    public int cancelTeamPicConsultCount;
    public int myJoinNoReadTeamPicConsultCount;
    public int noJoinNoReadTeamPicConsultCount;

}
