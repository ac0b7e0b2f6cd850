/*
 * Publishes a stored article identified only by its article id.
 */
package com.app.net.req.article;

import com.app.net.req.BaseReq;

public class AddTempArtReq extends BaseReq {
    public String service = "nethos.article.publish";
    public String articleId;
}
