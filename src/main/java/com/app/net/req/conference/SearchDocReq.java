/*
 * Doctor search by text and hospital; the constructor presets docType to DOC, which callers may
 * still overwrite.
 */
package com.app.net.req.conference;

import com.app.net.req.BaseReq;

/**
 * 修改会议信息会加载专家列表
 */
public class SearchDocReq extends BaseReq {
    public String service = "nethos.doc.simple.list";
    public String searchString, hosId, docType;

    public SearchDocReq() {
        this.docType = "DOC";
    }
}
