/*
 * Fetches the bookable numbers for one schedule entry and offers a waiting dialog around the
 * request. setBookSchemeId creates or reuses the request and clears the scheme type;
 * setSchemeTypeDefault sets it to "1" only after that. requestDocNumbers posts the request
 * asynchronously and returns the response list under codes 900 and 901. showLoadingDialog and
 * dismissLoadingDialog wrap the base class's waiting helpers.
 */
package com.app.net.manager.regeisted;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.order.NumberReq;
import com.app.net.req.register.ApiRegistered;
import com.app.net.res.ResultObject;
import com.app.net.res.order.BookNum;

import retrofit2.Response;

//号
public class NumbrsManager extends BaseManager {

    public static final int REQUEST_CODE_FIRST = 900;

    public static final int REQUEST_CODE_SECOND = 901;

    private NumberReq numberReq;


    public NumbrsManager(RequestBack requestBack) {
        super(requestBack);

    }


    public void setBookSchemeId(String bookSchemeId) {

        if (numberReq == null) {
            numberReq = new NumberReq();
        }


        numberReq.bookSchemeId = bookSchemeId;

        // A new schedule id starts with no scheme type, so call setSchemeTypeDefault afterwards to
        // send "1".
        numberReq.schemeType = null;

    }


    public void setSchemeTypeDefault() {

        if (numberReq == null) {
            return;
        }


        numberReq.schemeType = "1";

    }


    /**
     * schemeTypeStart is not written into the request; it goes to the listener as a second
     * argument beside it.
     */
    public void requestDocNumbers(String schemeTypeStart) {

        ApiRegistered apiService = NetSource.getRetrofit().create(ApiRegistered.class);

        apiService.docNumber(getHeaders(numberReq), numberReq)
                .enqueue(new DataManagerListener<ResultObject<BookNum>>(numberReq, schemeTypeStart) {


                    @Override
                    public Object parseResponse(Response<ResultObject<BookNum>> response) {

                        return response.body().getList();

                    }

                    // Both overrides discard the requestCode argument and pass the fixed constants
                    // to the base methods.
                    @Override
                    public int getSuccessCode(int requestCode) {

                        return super.getSuccessCode(REQUEST_CODE_FIRST);
                    }

                    @Override
                    public int getFailureCode(int requestCode) {

                        return super.getFailureCode(REQUEST_CODE_SECOND);
                    }
                });


    }

    /**
     * Shows a waiting dialog on the screen until dismissLoadingDialog().
     */
    public void showLoadingDialog(Context context) {
        showWaiting(context);
    }

    public void dismissLoadingDialog() {
        dismissWaiting();
    }
}
