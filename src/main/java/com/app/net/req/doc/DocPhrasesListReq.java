/*
 * Request for the common phrase list, with only the BasePager fields and a service name.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class DocPhrasesListReq extends BasePager{

    public String service = "nethos.sys.docphrases.list";
}
