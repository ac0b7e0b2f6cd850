/*
 * Request adding only a service name to the base request's fields.
 */
package com.app.net.req.sickroom;

import com.app.net.req.BaseReq;

/**
 * 获取病房列表
 * <p>paramKey:无
 */
public class DocSickRoomReq extends BaseReq {
    public String service = "smarthos.demonstrationward.doc.wardinfo";

}
