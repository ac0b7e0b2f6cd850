/*
 * Request body that sets a new order of patient groups, given as an ordered list of group ids.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

import java.util.List;

public class PatGroupSortReq extends BaseReq {

	public String service = "nethos.doc.pat.group.sort";
	public List<String> groupIdList;

}
