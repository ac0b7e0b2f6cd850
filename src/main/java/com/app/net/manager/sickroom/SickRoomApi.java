/*
 * Declares the Retrofit calls behind the sick-room managers. All four POST to the same relative
 * path "app/", so only their request body and response types differ. Each takes a header map that
 * Retrofit adds as request headers and a body that the configured converter serializes.
 */
package com.app.net.manager.sickroom;

import com.app.net.req.doc.DocChangeReq;
import com.app.net.req.sickroom.DocSickRoomReq;
import com.app.net.req.sickroom.MedicalrecordsReq;
import com.app.net.req.sickroom.SickRoomDocReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowMessage;
import com.app.net.res.sickroom.Zyryxx;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SickRoomApi {
    @POST("app/")
    Call<ResultObject<Zyryxx>> postSickRoomDoc(@HeaderMap Map<String, String> headerMap,
                                               @Body SickRoomDocReq sickRoomDocReq);

    @POST("app/")
    Call<ResultObject<Zyryxx>> postDocSickRoom(@HeaderMap Map<String, String> headerMap,
                                               @Body DocSickRoomReq docSickRoomReq);

    /**
     * Wraps a FollowMessage, which DocChangeManager reads as one object with getObj.
     */
    @POST("app/")
    Call<ResultObject<FollowMessage>> postDocChange(@HeaderMap Map<String, String> headerMap,
                                                    @Body DocChangeReq docChangeReq);

    /**
     * The wrapper carries a plain string, taken with getObj by MedicalrecordsManager.
     */
    @POST("app/")
    Call<ResultObject<String>> postMedicalRecords(@HeaderMap Map<String, String> headerMap,
                                                  @Body MedicalrecordsReq medicalRecordsReq);
}
