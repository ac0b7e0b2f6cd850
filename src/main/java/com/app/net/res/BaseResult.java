/*
 * Common response shape with status code, message, token and success flag, plus two paging objects
 * whose getters fill in single-page defaults when the server sends none.
 */
package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 公共返回参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResult implements Serializable {
    public String code, msg, token;
    public boolean succ;
    public Paginator paginator;
    public Page page;//分页

    /**
     * @return 分页信息
     */
    public Paginator getPaginator() {
        // A missing paginator is created and stored as a first page with no next page, so callers
        // need no null check.
        if (paginator == null) {
            paginator = new Paginator();
            paginator.setFirstPage(true);
            paginator.setHasNextPage(false);
        }
        return paginator;
    }
    /**
     * @return 分页信息
     */
    public Page getPage(){
        if (page==null){
            page=new Page();
            page.pageNum=1;
            page.pages=1;
        }
        return page;
    }
}
