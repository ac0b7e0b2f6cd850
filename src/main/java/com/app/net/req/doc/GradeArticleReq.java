/*
 * Request that changes an article's grade flag; isGrade is a nullable Boolean.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class GradeArticleReq extends BaseReq {

    public String articleId;

    public Boolean isGrade;

    public String service = "nethos.article.grade.modify";
}
