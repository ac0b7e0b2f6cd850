/*
 * Paged article search by keyword and national-standard department code, with hot as a nullable
 * Boolean.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class SearchArtReq extends BasePager {
    /**
     * 搜索关键字
     */
    public String searchKey;
    /**
     * 国标科室编码
     */
    public String gbDeptCode;

    public Boolean hot;

    /*
    * 接口
    * */
    public String service = "nethos.doc.article.index.list";
}
