/*
 * Request for the department list of the hospital in hosId.
 */
package com.app.net.req.hospital;

import com.app.net.req.BaseReq;

public class HospitalDeptReq extends BaseReq {
    /**
     * 根据医院的id进行数据的请求
     */
    public String hosId;

    public String service = "nethos.dept.list";
}
