package com.app.net.manager.promotion;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.BaseReq;
import com.app.net.res.promotion.PromotionRes;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionRecordManager extends BaseAbstractManager<BaseReq,PromotionRes,ApiPromotion> {

    public PromotionRecordManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * The plain BaseReq carries only the service name selecting the record list.
     */
    @Override
    protected BaseReq buildRequest() {
        request=new BaseReq();
        request.service="smarthos.promote.record.list";
        return request;
    }

    @Override
    protected Class<ApiPromotion> getServiceClass() {
        return ApiPromotion.class;
    }

    @Override
    protected Call<PromotionRes> createCall(ApiPromotion service) {
        return service.fetchRecords(getHeaders(request),request);
    }

    @Override
    public void load() {
        sendRequest(new DataManagerListener<PromotionRes>(request) {
            @Override
            public Object getData(Response<PromotionRes> response) {
                // Passes the whole PromotionRes on unchanged, unlike the other managers, which
                // unwrap getObj or getList.
                return response.body();
            }
        });

    }
}
