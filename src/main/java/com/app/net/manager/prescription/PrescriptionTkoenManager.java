/*
 * Fetches a signing token for one user. The ids are stored with setUserInfo, or with its aliases
 * setData and the three-argument requestToken. They are then sent with requestToken or its aliases
 * sendRequest, startRequest and doRequest, and one request object is kept and reused across sends.
 */
package com.app.net.manager.prescription;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.prescription.PrescriptionTokenReq;
import com.app.net.res.ResultObject;

import retrofit2.Response;

public class PrescriptionTkoenManager extends BaseManager{
    public static final int SUCCESS_CODE=0x798a;//token获取成功
    public static final int FAILURE_CODE=0x10475;//token获取失败

    PrescriptionTokenReq request;
    public PrescriptionTkoenManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Creates the request only on first use. Later calls overwrite the three fields on the same
     * object, so a send uses whatever was set last.
     */
    public void setUserInfo(String userId,String compatId,String userType){
        if (request==null){
            request=new PrescriptionTokenReq();
        }
        request.userId=userId;
        request.compatId=compatId;
        request.userType=userType;
    }


    /**
     * The callback's data is the token string from getObj.
     */
    public void requestToken(){
        // Headers are derived from the request before it becomes the body, so without a prior
        // setUserInfo both receive null.
        NetSource.getRetrofit().create(ApiPrescriotion.class).fetchToken(getHeaders(request),request).enqueue(new DataManagerListener<ResultObject<String>>(request) {
            @Override
            public Object getData(Response<ResultObject<String>> response) {
                return response.body().getObj();
            }

            @Override
            public int getSuccessCode(int code) {
                // Ignores the incoming code and hands SUCCESS_CODE to the base implementation
                // instead.
                return super.getSuccessCode(SUCCESS_CODE);
            }

            @Override
            public int getFailureCode(int code) {
                return super.getFailureCode(FAILURE_CODE);
            }
        });
    }

    public void requestToken(String userId, String compatId, String userType) {
        setUserInfo(userId, compatId, userType);
    }

    public void setData(String userId, String compatId, String userType) {
        setUserInfo(userId, compatId, userType);
    }

    public void sendRequest() {
        requestToken();
    }

    public void startRequest() {
        requestToken();
    }

    public void doRequest() {
        requestToken();
    }
}
