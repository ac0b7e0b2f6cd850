/*
 * Request for the booking numbers of one schedule, given its id and type.
 */
package com.app.net.req.order;

import com.app.net.req.BaseReq;

/**
 * 获取挂号号码
 */
public class NumberReq extends BaseReq {
    /**
     * 排班ID
     */
    public String bookSchemeId;
    /**
     * 排班类型
     */
    public String schemeType;

    public String service = "nethos.book.num.list";
}
