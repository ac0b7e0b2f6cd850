/*
 * Verifies a captcha. setCheckParams builds a fresh CodeCheckReq from cid and captcha, then
 * submitCheck sends that request through ApiCode.checkCode asynchronously and hands the outcome to
 * a listener that reports this class's two constants. setCheckParams must run before submitCheck,
 * because submitCheck reads checkReq exactly as the setter left it.
 */
package com.app.net.manager.code;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.code.CodeCheckReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeCheckManager extends BaseManager {
    public static final int CHECK_REQUEST_CODE = 0xe76;
    public static final int CHECK_RESULT_CODE = 0xe77;
    CodeCheckReq checkReq;

    public CodeCheckManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Replaces the request object on every call instead of reusing it, so no field from an earlier
     * check carries over into the next one.
     */
    public void setCheckParams(String cid,String captcha) {
        checkReq = new CodeCheckReq();
        checkReq.captcha = captcha ;
        checkReq.cid = cid ;
    }

    public void submitCheck() {
        // The same checkReq feeds both the header map and the body, so headers always match the
        // request being sent.
        Call<BaseResult> checkCall = NetSource.getRetrofit().create(ApiCode.class).checkCode(getHeaders(checkReq), checkReq);
        Callback<BaseResult> callback = new DataManagerListener<BaseResult>(checkReq) {
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                return super.parseResponse(response);
            }


            // Both code overrides ignore their argument and always return this class's constants.
            @Override
            public int getRequestCode(int code) {
                return CHECK_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return CHECK_RESULT_CODE;
            }
        };
        // enqueue returns at once; the result reaches the caller only later, through the callback.
        checkCall.enqueue(callback);
    }

    /**
     * Shows a waiting dialog on the screen until dialogDismiss().
     */
    public void dialogShow(Context context) {
        showWaiting(context);
    }
}
