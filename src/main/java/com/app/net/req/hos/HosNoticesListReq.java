/*
 * Paged request for a system information list of the kind given by typeName.
 */
package com.app.net.req.hos;

import com.app.net.req.BasePager;

public class HosNoticesListReq extends BasePager {

    /**
     * 查询什么类型，传服务器自定好的就行，上参考工程
     */
    public String typeName;
    public String service = "nethos.system.information.sys.list";
}
