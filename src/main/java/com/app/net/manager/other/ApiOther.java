/*
 * Retrofit declarations used by the managers in this package. Each call POSTs to "app/" with
 * caller headers and a typed body. The calls cover the message box, the ad/index data and updating
 * a doctor's profile, and each reply is wrapped in ResultObject.
 */
package com.app.net.manager.other;

import com.app.net.req.account.MsgBoxReq;
import com.app.net.req.other.AdReq;
import com.app.net.req.other.DocUpdataInfoReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.other.IndexModel;
import com.app.net.res.other.SysMessagebox;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiOther {
    /**
     * Message-box replies carry SysMessagebox entries.
     */
    @POST("app/")
    Call<ResultObject<SysMessagebox>> getMessageBox(@HeaderMap Map<String, String> map, @Body MsgBoxReq req);

    @POST("app/")
    Call<ResultObject<IndexModel>> getAd(@HeaderMap Map<String,String> map, @Body AdReq req);
    //更新个人信息
    @POST("app/")
    Call<ResultObject<SysDoc>> updateDocInfo(@HeaderMap Map<String,String> map, @Body DocUpdataInfoReq req);

}
