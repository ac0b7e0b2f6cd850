/*
 * Retrofit endpoints for promotion data: the list of promotion records and a promotion code. Both
 * post to "app/", and the service field set in the body picks the operation.
 */
package com.app.net.manager.promotion;

import com.app.net.req.BaseReq;
import com.app.net.req.promotion.PromotionReq;
import com.app.net.res.ResultObject;
import com.app.net.res.promotion.PromoteCodeVO;
import com.app.net.res.promotion.PromotionRes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiPromotion {
    @POST("app/")
    Call<PromotionRes> fetchRecords(@HeaderMap HashMap<String, String> header, @Body BaseReq request);

    @POST("app/")
    Call<ResultObject<PromoteCodeVO>> fetchPromotionCode(@HeaderMap HashMap<String, String> header, @Body PromotionReq request);
}
