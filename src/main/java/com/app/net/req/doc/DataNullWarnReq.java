/*
 * Request that reports missing data, carrying ringInterface, interfceResult and the names of the
 * missing fields in missFieldList.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

import java.util.List;

public class DataNullWarnReq extends BaseReq {
    public String ringInterface;
    public String interfceResult;
    public List<String> missFieldList;
    public String service = "nethos.system.data.miss.ring";
}
