/*
 * Consult time plan request; service must be assigned, and consultTime defaults to 0.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

public class PlanConsultTimeReq extends BaseReq {
    public String service;
    public String consultId;
    public long consultTime;
}
