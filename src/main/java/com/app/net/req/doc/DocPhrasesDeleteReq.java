/*
 * Request to delete the common phrase whose id is given.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocPhrasesDeleteReq extends BaseReq {
    public String id;
    public String service = "nethos.sys.docphrases.delete";
}
