package com.app.net.common;

import com.app.net.req.BasePager;
import com.app.net.res.Paginator;

import retrofit2.Call;

/**
 * A manager with one paged request of its own, built when the manager is made: A is the Retrofit
 * service, P the page request, B the reply body.
 */
public abstract class BaseAbstractPagerManager<A, P extends BasePager, B> extends BaseManager {

    protected P request;

    public BaseAbstractPagerManager(RequestBack back) {
        super(back);
        request = createPager();
    }

    protected abstract P createPager();

    protected abstract Class<A> getServiceClass();

    protected abstract Call<B> createCall(A service);

    public abstract void load();

    protected void sendRequest(DataManagerListener<B> listener) {
        createCall(NetSource.getRetrofit().create(getServiceClass())).enqueue(listener);
    }

    /**
     * Takes the reply's paginator: when there is a next page, the following load asks for it.
     */
    protected void updatePaginator(Paginator paginator) {
        if (paginator != null && paginator.isHasNextPage())
            request.setPageNo(request.getPageNo() + 1);
    }
}
