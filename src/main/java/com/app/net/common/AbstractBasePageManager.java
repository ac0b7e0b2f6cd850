package com.app.net.common;

import com.app.net.req.BasePager;
import com.app.net.res.Page;
import com.app.net.res.Paginator;

/**
 * A manager that pages through a list with one page request (a BasePager the subclass registers).
 * A reply's position is taken either as a Paginator (setPaginator, isFirstPage, hasNextPage) or as
 * a Page (onPageLoaded, isFirstResultPage, hasNextResultPage).
 */
public abstract class AbstractBasePageManager extends BaseManager {

    protected BasePager pager;
    private Paginator paginator;
    private Page page;

    public AbstractBasePageManager(RequestBack back) {
        super(back);
        setPager(new BasePager());
    }

    /**
     * Makes pager the request whose page number this manager moves.
     */
    protected void setPager(BasePager pager) {
        this.pager = pager;
    }

    public void setPageReq(BasePager pager) {
        setPager(pager);
    }

    public void setPaginator(BasePager pager) {
        setPager(pager);
    }

    /**
     * Sends the request for the current page; subclasses that page through submit override it.
     */
    public void submit() {
    }

    /**
     * Back to the first page, forgetting where the last reply stood.
     */
    public void resetPage() {
        pager.setPageNo(1);
        paginator = null;
        page = null;
    }

    public void nextPage() {
        pager.setPageNo(pager.getPageNo() + 1);
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    public boolean isFirstPage() {
        return paginator == null || paginator.isFirstPage();
    }

    public boolean hasNextPage() {
        return paginator != null && paginator.isHasNextPage();
    }

    /**
     * Keeps the reply's page; with advance, a next page makes the following submit ask for it.
     */
    public void onPageLoaded(Page page, boolean advance) {
        this.page = page;
        if (advance && page != null && page.hasNextPage())
            nextPage();
    }

    public boolean isFirstResultPage() {
        return page == null || page.pageNum <= 1;
    }

    public boolean hasNextResultPage() {
        return page != null && page.hasNextPage();
    }
}
