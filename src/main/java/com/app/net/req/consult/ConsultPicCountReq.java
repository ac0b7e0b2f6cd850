/*
 * Counts unhandled picture-text consults; only the preset service string is set.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 获取图文未读消息数量请求类
 */
public class ConsultPicCountReq extends BaseReq {
    public String service = "nethos.consult.info.docpic.nohandle.count";
}
