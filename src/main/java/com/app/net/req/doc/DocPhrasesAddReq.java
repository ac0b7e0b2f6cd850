/*
 * Shared add and edit request for common phrases; service has no default, so it is null until
 * assigned.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

/**
 * 修改和添加通用词
 */
public class DocPhrasesAddReq extends BaseReq {

    public String content;
    /**
     * 修改的参数
     */
    public String id;
    /**
     * 此处区分通用词的修改与添加
     */
    public String service;
}
