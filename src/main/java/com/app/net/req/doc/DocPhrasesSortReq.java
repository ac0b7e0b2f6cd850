/*
 * Request that sets the display order of phrases; phrasesIdList holds the phrase ids in that
 * order.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

import java.util.List;

public class DocPhrasesSortReq extends BaseReq {
    /**
     * 排列的id
     */
    public List<String> phrasesIdList;
    public String service = "nethos.sys.docphrases.showindex.set";
}
