/*
 * Fetches a promotion code through BaseAbstractManager. buildRequest fills the request with the
 * code-lookup service, execute turns it into a Retrofit call with headers derived from it, and
 * load sends that call through sendRequest.
 */
package com.app.net.manager.promotion;

import com.app.net.common.BaseAbstractManager;
import com.app.net.common.RequestBack;
import com.app.net.req.promotion.PromotionReq;
import com.app.net.res.ResultObject;
import com.app.net.res.promotion.PromoteCodeVO;

import retrofit2.Call;
import retrofit2.Response;

public class MinePromotionManager extends BaseAbstractManager<ApiPromotion,PromotionReq,PromoteCodeVO>{
    public MinePromotionManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Stores the new request in the field as well as returning it. execute and load read that
     * field.
     */
    @Override
    protected PromotionReq buildRequest() {
        request=new PromotionReq();
        request.service="smarthos.promote.code.get";
        return request;
    }

    @Override
    protected Class<ApiPromotion> getServiceClass() {
        return ApiPromotion.class;
    }

    @Override
    protected Call<ResultObject<PromoteCodeVO>> execute(ApiPromotion service) {
        // Reads the request field, so buildRequest has to have run first.
        return service.fetchPromotionCode(getHeaders(request),request);
    }

    @Override
    public void load() {
        // No success or failure codes are overridden here, so the base listener's defaults apply.
        sendRequest(new DataManagerListener<ResultObject<PromoteCodeVO>>(request) {
            @Override
            public Object getData(Response<ResultObject<PromoteCodeVO>> response) {
                return response.body().getObj();
            }
        });
    }
}
