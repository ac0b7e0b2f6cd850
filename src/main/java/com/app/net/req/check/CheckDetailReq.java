/*
 * Report detail lookup by patient name and record id.
 */
package com.app.net.req.check;

import com.app.net.req.BaseReq;

/**
 * 检验和检查详情类
 */
public class CheckDetailReq extends BaseReq {
    public String service = "nethos.book.inspect.info.doc";
    public String patName,recordId;
}
