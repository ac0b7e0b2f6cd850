/*
 * Loads the list of promotion records. The constructor builds the request at once, createCall
 * wraps it with headers in a Retrofit call, and load sends that call and passes the whole reply
 * body to the listener.
 */
package com.app.net.manager.promotion;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.BaseReq;
import com.app.net.res.promotion.PromotionRes;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The reply is a PromotionRes, not a ResultObject, so this manager sends its call itself rather
 * than through BaseAbstractManager.
 */
public class PromotionRecordManager extends BaseManager {

    private BaseReq request;

    public PromotionRecordManager(RequestBack requestBack) {
        super(requestBack);
        // Built here so that load can run right after construction. The manager keeps this one
        // request unless buildRequest is called again.
        buildRequest();
    }

    protected BaseReq buildRequest() {
        request=new BaseReq();
        request.service="smarthos.promote.record.list";
        return request;
    }

    protected Class<ApiPromotion> getServiceClass() {
        return ApiPromotion.class;
    }

    protected Call<PromotionRes> createCall(ApiPromotion service) {
        return service.fetchRecords(getHeaders(request),request);
    }

    public void load() {
        createCall(NetSource.getRetrofit().create(getServiceClass())).enqueue(new DataManagerListener<PromotionRes>(request) {
            @Override
            public Object getData(Response<PromotionRes> response) {
                return response.body();
            }
        });

    }
}
