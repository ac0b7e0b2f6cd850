/*
 * Request for a hospital's booking departments together with their schedule state.
 */
package com.app.net.req.order;

import com.app.net.req.BaseReq;

public class HospitalDeptReq extends BaseReq {

    public String bookHosId;
    public String service = "nethos.book.dept.list.scheme.state";
}
