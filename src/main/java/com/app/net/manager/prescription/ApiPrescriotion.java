/*
 * Retrofit endpoints for electronic prescription signatures: uploading a signature image, fetching
 * a token and fetching a stored signature. All three post to the same relative path "app/", so the
 * request content is what tells them apart.
 */
package com.app.net.manager.prescription;

import com.app.net.req.prescription.PrescriptionTokenReq;
import com.app.net.req.prescription.SignGetReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.prescription.SysDocElectronicSignature;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * *************************************
 * 电子处方签名相关接口
 * 处方签名图片上传、获取token、获取签名
 * *************************************
 */
public interface ApiPrescriotion {

    /**
     * The sign value is one plain header, and every other field is its own form part next to the
     * file part.
     */
    @Multipart
    @POST("app/")
    Call<BaseResult> uploadSignFile(@Header("sign") String sign, @Part("service") RequestBody service, @Part("spid") RequestBody spid,
                                    @Part("oper") RequestBody oper, @Part("channel") RequestBody channel, @Part("random") RequestBody random, @Part("version") RequestBody version, @Part("token") RequestBody token,
                                    @Part MultipartBody.Part file);

    /**
     * The managers build this header map from the same request object they send as the body.
     */
    @POST("app/")
    Call<ResultObject<String>> fetchToken(@HeaderMap Map<String, String> sign,@Body PrescriptionTokenReq request);

    @POST("app/")
    Call<ResultObject<SysDocElectronicSignature>> fetchSign(@HeaderMap Map<String, String> sign,@Body SignGetReq request);

}
