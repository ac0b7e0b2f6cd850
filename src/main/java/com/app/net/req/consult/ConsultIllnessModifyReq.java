/*
 * Changes the illness name recorded on a picture-text consult.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 图文会诊修改疾病名称
 */
public class ConsultIllnessModifyReq extends BaseReq {
    public String service = "nethos.consult.info.teampic.illness.modify";
    public String consultId,illnessName;
}
