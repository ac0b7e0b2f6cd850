/*
 * Request for one doctor's booking schedule, with bookDocId as a nullable Integer and schemeType
 * choosing week or month.
 */
package com.app.net.req.order;

import com.app.net.req.BaseReq;

/*
 * 医生排班
 *
 */
public class DocWorkReq extends BaseReq {
    /**
     * 医生ID
     */
    public Integer bookDocId;

    /**
     * WEEK周（不填默认周）MONTH月
     */
    public String schemeType;

    /**
     * 医院ID 医院下预约医生排班信息(不传则查询)
     */
    public String userId;
    public String service = "nethos.book.doc.scheme.list";
}
