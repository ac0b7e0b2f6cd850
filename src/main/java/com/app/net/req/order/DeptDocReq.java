/*
 * Request for the doctors and schemes of a booking department on one date.
 */
package com.app.net.req.order;

import com.app.net.req.BaseReq;

public class DeptDocReq extends BaseReq {

    public String bookDeptId;
    public String date;
    public String service = "nethos.book.doc.list.scheme.list";
}
