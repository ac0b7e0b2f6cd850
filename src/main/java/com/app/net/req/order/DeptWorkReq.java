/*
 * Request for a department's normal schedule on one date; bookDeptId is an Integer here but a
 * String in DeptDocReq.
 */
package com.app.net.req.order;

import com.app.net.req.BaseReq;

/*
 * 科室排班
 *
 */
public class DeptWorkReq extends BaseReq {
    /**
     * 科室ID
     */
    public Integer bookDeptId;

    /**
     * YYYY-MM-DD
     */
    public String date;
    public String service = "nethos.book.doc.normal.scheme.list";

}
