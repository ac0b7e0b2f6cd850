/*
 * Request that sets up a doctor's service options: a do-not-disturb window, a consult reply count,
 * and on/off switches and prices for video and picture consults.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocBusniessReq extends BaseReq {
    public String docId;
    /**
     * Like the status and price fields, this primitive is false or 0.0 when unset, while the Long
     * and Integer fields stay null.
     */
    public boolean docDisturbSetting;//是否开启勿扰功能（true表示开启）
    public Long noDisturbStarttime;//勿扰开始时间
    public Long noDisturbEndtime;//勿扰结束时间
    public Integer consultCanReplyNumber;//会诊可以应答数量

    public boolean docVideoConsultStatus;//视频问诊状态（true表示开启）
    public double docVideoConsultPrice;//视频问诊费用

    public boolean docPicConsultStatus;//图文问诊状态（true表示开启）
    public double docPicConsultPrice;//图文问诊费用

    public String service = "nethos.doc.service.setup";

}
