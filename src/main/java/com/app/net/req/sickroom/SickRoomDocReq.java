package com.app.net.req.sickroom;

import com.app.net.req.BaseReq;

/**
 * 获取住院病人详情
 * <p/>
 * "wardCode": "dept_003",
 * "inHospitalStatus": "inProgress"
 * <dl><dd>1.wardCode：病区编码</dd><dd>2.inHospitalStatus：住院状态,入评估(startRecord)、进行中(inProgress)、出院(cancel)</dd></dl>
 */
public class SickRoomDocReq extends BaseReq {
    /**
     * inHospitalStatus takes startRecord, inProgress or cancel, as listed in the header above.
     */
    public String wardCode,inHospitalStatus;
    public String service = "smarthos.demonstrationward.doc.zyryxx";//住院人员列表
}
