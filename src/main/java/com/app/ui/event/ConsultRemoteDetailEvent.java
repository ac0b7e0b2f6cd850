/*
 * Event carrying a code, a ConsultGroup, patient name, consult id, creation time and remote id;
 * PushVo sends code 6.
 */
package com.app.ui.event;

import com.app.net.res.consult.ConsultGroup;

import java.util.Date;

public class ConsultRemoteDetailEvent extends BaseEvent {
    public int code;
    public ConsultGroup consultGroup;
    public String patientName;
    public String consultId;
    public Date createTime;
    public String remoteId;
}
