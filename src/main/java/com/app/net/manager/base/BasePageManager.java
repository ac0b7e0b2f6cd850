/*
 * Base for managers that load data a page at a time. init() runs from this constructor, before any
 * subclass field initializer, and must set pager. refresh and loadNextPage move pager's page
 * number and then call loadData().
 */
package com.app.net.manager.base;

import com.app.net.common.BaseManager;
import com.app.net.common.RequestBack;
import com.app.net.req.BasePager;
import com.app.net.res.Paginator;

/**
 * 支持多页加载的数据都继承于此管理器
 * 
 */
public abstract class BasePageManager<T extends BasePager> extends BaseManager {

	public T pager;
	public Paginator paginator;

	public BasePageManager(RequestBack back) {
		super(back);
		init();
	}

	public abstract void init();
	public abstract void loadData();

	public void refresh() {
		pager.setPageNo(1);
		loadData();
	}

	public Paginator getPaginator() {
		return paginator;
	}

	public void setPaginator(Paginator paginator) {
		this.paginator = paginator;
	}

	public void loadNextPage() {
		int pageNo = pager.getPageNo() + 1;
		pager.setPageNo(pageNo);
		loadData();
	}

	public void loadPreviousPage() {
		int pageNo = pager.getPageNo() - 1;
		// Clamped so page 1 stays 1. This method only moves the number and does not call
		// loadData().
		pageNo = pageNo < 1 ? 1 : pageNo;
		pager.setPageNo(pageNo);
	}

	public boolean isFirstPage() {
		if (null == paginator) {
			return true;
		}
		return paginator.isFirstPage();
	}
	
	public boolean hasNextPage() {
		if (null == paginator) {
			return false;
		}
		return paginator.isHasNextPage();
	}
}
