/*
 * Event carrying a code and consult details: info object, patient and doctor names, id and
 * creation time.
 */
package com.app.ui.event;

import com.app.net.res.consult.ConsultInfo;

import java.util.Date;

public class ConsultDetailEvent extends BaseEvent {
    public int code;
    public ConsultInfo consultInfo;
    public String patientName;
    public String doctorName;
    public String consultId;
    public Date createTime;
}
