/*
 * Request for the doctor's team list, with no fields but service.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class MyTeamReq extends BaseReq{
    public String service = "smarthos.team.info.doc.team.list";
}
