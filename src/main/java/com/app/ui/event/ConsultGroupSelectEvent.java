/*
 * Event carrying a selection of hospital, department, doctor and patient, plus an integer group
 * type, a free-text remark and a position index.
 */
package com.app.ui.event;

import com.app.net.res.account.SysDoc;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.app.net.res.pat.FollowDocpatVoResult;

public class ConsultGroupSelectEvent extends BaseEvent {
    public SysHos hospital;
    public SysDept department;
    public SysDoc doctor;
    public FollowDocpatVoResult patient;
    public int groupType;
    public String remark;
    public int position;
}
