/*
 * Maps one meeting attendee from JSON, with audit fields for creator, modifier and times.
 */
package com.app.net.res.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingAttendeeRecords implements Serializable{
   
    public String id;
    public String attendeeName;
    public String attendeeAvatar;
    public String attendeeId;
    public String creatorId;
    public String creatorType;
    public Date createTime;
    public String modifierId;
    public String modifierType;
    public Date modifyTime;
    public Date reportTime;
    public Boolean attendMeetingsStatus;
    public String deptName;
    public String deptId;
    public String attendeeType;
    //是否可删除
	public boolean noDelete;
}
