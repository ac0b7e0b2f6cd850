/*
 * Request for the doctor list, narrowed by department id and hospital campus id.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocListReq extends BaseReq {
    /**
     * 科室id
     */
    public String deptId;
    /**
     * 院区ID
     */
    public String hosId;

    public String service = "nethos.doc.list";
}
