/*
 * Request for the remote work hospital list, with only a service name.
 */
package com.app.net.req.office;

import com.app.net.req.BaseReq;

public class PracticingHosReq extends BaseReq {

    public String service = "nethos.remotework.hos.list";
}
