/*
 * Paged request for a doctor's earnings list, keyed by docId.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class DocMoneyNumReq extends BasePager {

    /**
     * 查询所有金额传
     */
    public String docId;
    public String service = "nethos.pay.docmakemoney.list";
}
