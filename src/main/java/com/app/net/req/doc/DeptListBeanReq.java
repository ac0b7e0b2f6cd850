package com.app.net.req.doc;

import com.app.net.req.BaseReq;

/**
 * 国标科室列表: every department with its sub-departments, for the article filter.
 */
public class DeptListBeanReq extends BaseReq {
    public String service = "nethos.system.gbdept.list";
}
