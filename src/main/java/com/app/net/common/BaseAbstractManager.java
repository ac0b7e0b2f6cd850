package com.app.net.common;

import com.app.net.res.ResultObject;

import retrofit2.Call;

/**
 * A manager with one request of its own, built when the manager is made: A is the Retrofit
 * service, R the request, D the data the reply carries.
 */
public abstract class BaseAbstractManager<A, R, D> extends BaseManager {

    protected R request;

    public BaseAbstractManager(RequestBack back) {
        super(back);
        request = buildRequest();
    }

    protected abstract R buildRequest();

    protected abstract Class<A> getServiceClass();

    protected abstract Call<ResultObject<D>> execute(A service);

    public abstract void load();

    protected void sendRequest(DataManagerListener<ResultObject<D>> listener) {
        execute(NetSource.getRetrofit().create(getServiceClass())).enqueue(listener);
    }
}
