/*
 * Follow record linking a doctor id and a patient id, with the patient's display name, VIP flag
 * and time, and the latest message text and time.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpat implements Serializable {
    public String followId;
    public String docId;
    public String patId;
    public Date createTime;
    public Boolean enable;
    public String patDisplayname;
    public Boolean patVip;
    public Date vipTime;
    public String lateMsg;
    public Date lateMsgTime;
}
