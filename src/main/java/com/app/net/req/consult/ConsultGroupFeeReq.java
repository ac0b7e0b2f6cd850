/*
 * Collaboration fee lookup between an initiating hospital and an accepting hospital.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 获取医院间协作的费用
 */
public class ConsultGroupFeeReq extends BaseReq {
    public String service = "nethos.consult.group.fee.get";
    public String initHosId,acceptHosId;//发起医院Id，收治医院Id
}
