/*
 * Paging fields sent with list requests; pageNo starts at 1 and pageSize at 10 until a manager
 * changes them.
 */
package com.app.net.req;

/**
 * A request for one page of a list.
 */
public class BasePager extends BaseReq {
    public int pageNo = 1;
    public int pageSize = 10;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
