/*
 * Consultation request with reason texts and a consultTime that is 0 when unset.
 */
package com.app.net.req.meet;

import com.app.net.req.BaseReq;

public class MeetConsultReq extends BaseReq {
    /**
     * 会诊服务id
     */
    public String consultId;
    /**
     * 取消理由
     */
    public String perfectReason;
    /**
     * 2拒绝
     * 3
     */
    public String disagreeReason;
    /**
     * 会诊时间
     */
    public long consultTime;
    /**
     * Empty by default, unlike the fixed operation names elsewhere.
     */
    public String service = "";
}
