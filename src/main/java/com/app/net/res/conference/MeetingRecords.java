/*
 * Maps one meeting from JSON: name, number, owner, planned and actual times, status, content,
 * summary, password and audit fields, with a helper for the attendance limit.
 */
package com.app.net.res.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingRecords implements Serializable{

    public String id;
    public String meetingName;
    public String meetingNo;
    public String meetingOwnerName;
    public String meetingOwnerId;
    public int planAttendNumber;
    public Date planStartTime;
    public Date endTime;
    public Date startTime;
    public String meetingStatus;
    public Date reportTime;
    public String meetingContent;
    public String meetingSummary;
    public String meetingPassword;
    //Creator ID
    public String creatorId;
    public String creatorType;
    public Date createTime;
    public String modifierId;
    public String modifierType;
    public Date modifyTime;
    public String expectedTime;

    public String getNumString(){
        // Zero means no limit and shows 不限定; any other value gets the 人 suffix, so 12 becomes 12人.
        if(planAttendNumber == 0){
            return "不限定";
        }else {
            return planAttendNumber + "人";
        }
    }
}
