/*
 * Requests a captcha. setMobile or setCodeParams fill a lazily created CodeReq that is kept
 * between calls, and submitCode posts it through ApiCode.getCaptcha and hands on the CaptchaVo
 * from the response's obj. Because the request object is reused, a field set by one setter stays
 * in place for later submits unless another setter overwrites it.
 */
package com.app.net.manager.code;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.code.CodeReq;
import com.app.net.res.CaptchaVo;
import com.app.net.res.ResultObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeManger extends BaseManager {
    public static final int CAPTCHA_RESULT_CODE = 0x259;
    public static final int CAPTCHA_REQUEST_CODE = 0x258;
    private CodeReq codeReq;

    public CodeManger(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Changes only mobile and isTokenNull, so service keeps whatever an earlier setCodeParams call
     * left in it.
     */
    public void setMobile(String mobile){
        if(codeReq == null){
            codeReq = new CodeReq();
        }
        codeReq.mobile = mobile ;
        codeReq.isTokenNull = false ;
    }

    /**
     * type must be non-null because equals is called on it. Both "1" and "2" set the same service
     * and isTokenNull false; "1" clears mobile while "2" stores the given one, and any other value
     * leaves the request untouched.
     */
    public void setCodeParams(String mobile,String type){
        if(codeReq == null){
            codeReq = new CodeReq();
        }
        if(type.equals("1")){
            codeReq.service= "nethos.system.captcha.doc.mobile.modify";
            codeReq.isTokenNull = false ;
            codeReq.mobile = null ;
        }
        if(type.equals("2")){
            codeReq.service = "nethos.system.captcha.doc.mobile.modify";
            codeReq.isTokenNull = false ;
            codeReq.mobile = mobile ;
        }
    }
    public void submitCode(){
        Call <ResultObject<CaptchaVo>> codeCall = NetSource.getRetrofit().create(ApiCode.class).getCaptcha(getHeaders(codeReq), codeReq);
        Callback <ResultObject<CaptchaVo>> callback = new DataManagerListener<ResultObject<CaptchaVo>>(codeReq){
            @Override
            public Object parseResponse(Response<ResultObject<CaptchaVo>> response) {
                // Passes on only the obj inside the ResultObject, not the wrapper itself.
                return response.body().getObj();
            }

            @Override
            public int getRequestCode(int code) {
                // Sends this class's constant to the base method in place of the incoming code and
                // returns whatever the base makes of it; getResultCode below does the same.
                return super.getRequestCode(CAPTCHA_REQUEST_CODE);
            }

            @Override
            public int getResultCode(int code){
                return super.getResultCode(CAPTCHA_RESULT_CODE);
            }
        };
        codeCall.enqueue(callback);
    }
}
