/*
 * Fetches an electronic signature record. initRequest creates the request object once, and
 * requestSign builds headers from it and posts it. The list part of the reply goes to the listener
 * along with this class's own success and failure codes.
 */
package com.app.net.manager.prescription;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.prescription.SignGetReq;
import com.app.net.res.ResultObject;
import com.app.net.res.prescription.SysDocElectronicSignature;

import retrofit2.Response;

public class SignGetManager extends BaseManager{
    public static final int SUCCESS_CODE=0xd4a9;//获取签名成功
    public static final int FAILURE_CODE=0xadba;//获取签名失败

    SignGetReq request;
    public SignGetManager(RequestBack requestBack) {
        super(requestBack);
    }
    /**
     * Must run before requestSign, or requestSign passes a null request for both the headers and
     * the body. Repeated calls keep the existing object.
     */
    public void initRequest(){
        if (request==null){
            request=new SignGetReq();
        }
    }
    public  void requestSign(){
        NetSource.getRetrofit().create(ApiPrescriotion.class).fetchSign(getHeaders(request),request).enqueue(new DataManagerListener<ResultObject<SysDocElectronicSignature>>(request){

            @Override
            public Object getData(Response<ResultObject<SysDocElectronicSignature>> response) {
                // Reads getList, not getObj, from the reply.
                return response.body().getList();
            }

            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(SUCCESS_CODE);
            }

            @Override
            public int getFailureCode(int code) {
                return super.getFailureCode(FAILURE_CODE);
            }

        });
    }
}
