/*
 * Submits a booking of one number for one patient. setOrderDetails copies the number id and the
 * patient details into a request that is created on first use and kept. submitOrderConfirm posts
 * it asynchronously and returns the response's single booking object, and load shows the base
 * class's waiting dialog. Results come back under codes 5001 and 5005, whatever code the listener
 * was built with.
 */
package com.app.net.manager.regeisted;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.register.ApiRegistered;
import com.app.net.req.register.OrderConfirmReq;
import com.app.net.res.ResultObject;
import com.app.net.res.order.BookOrderVo;

import retrofit2.Response;

/**
 * 订单确认：
 */
public class OrderConfirmManager extends BaseManager {

    public static final int REQUEST_CODE_FIRST = 5001;

    public static final int REQUEST_CODE_SECOND = 5005;

    private OrderConfirmReq orderConfirmReq;

    public OrderConfirmManager(RequestBack requestBack) {
        super(requestBack);

    }

    /**
     * Every field is overwritten on each call, so a null argument clears the value left by an
     * earlier call.
     */
    public void setOrderDetails(Integer bookNumId, String patId,
                                String patientName, String patientMobile
            , String patientCardNo) {


        if (orderConfirmReq == null) {
            orderConfirmReq = new OrderConfirmReq();
        }
        orderConfirmReq.bookNumId = bookNumId;
        orderConfirmReq.patId = patId;
        orderConfirmReq.patientName = patientName;

        orderConfirmReq.patientMobile = patientMobile;
        orderConfirmReq.patientCardNo = patientCardNo;


    }


    public void submitOrderConfirm() {

        ApiRegistered apiService = NetSource.getRetrofit().create(ApiRegistered.class);

        apiService.OrderConfirm(getHeaders(orderConfirmReq),orderConfirmReq)
                .enqueue(new DataManagerListener<ResultObject<BookOrderVo>>(orderConfirmReq) {


                    @Override
                    public Object parseResponse(Response<ResultObject<BookOrderVo>> response) {

                        return response.body().getObj();
                    }


                    // Returns the constant directly instead of passing it through the base
                    // getSuccessCode, unlike the hospital and number managers.
                    @Override
                    public int getSuccessCode(int requestCode) {

                        return REQUEST_CODE_FIRST;
                    }

                    @Override
                    public int getFailureCode(int requestCode) {

                        return REQUEST_CODE_SECOND;
                    }

                });


    }

    /**
     * Shows a waiting dialog on the screen until stopLoading().
     */
    public void load(Context context) {
        showWaiting(context);
    }
}
