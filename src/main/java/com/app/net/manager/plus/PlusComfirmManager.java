/*
 * Posts a confirmPlus call built from bookNumId, patId, bookHosId and compatId and returns the
 * BookOrderVo held in the ResultObject body. setConfirmParams fills a PlusComfirmReq created on
 * first use, send() enqueues the call with this class's fixed request and response codes, and
 * load() shows a waiting dialog on the given Context.
 */
package com.app.net.manager.plus;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.plus.PlusComfirmReq;
import com.app.net.res.ResultObject;
import com.app.net.res.order.BookOrderVo;

import retrofit2.Call;
import retrofit2.Response;

public class PlusComfirmManager extends BaseManager {
    public static final int REQUEST_CODE = 87941;
    public static final int RESPONSE_CODE = 25446;

    private PlusComfirmReq request;

    public PlusComfirmManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * The two ids typed Integer are boxed, so null is accepted and stored as given. All four
     * fields are overwritten on each call, so values from an earlier confirmation do not linger.
     */
    public void setConfirmParams(Integer bookNumId, String patId,
                                 Integer bookHosId, String compatId) {
        if (request == null) {
            // Until this first runs, request is null, so setConfirmParams must come before send().
            request = new PlusComfirmReq();
        }
        request.bookNumId = bookNumId;
        request.patId = patId;
        request.bookHosId = bookHosId;
        request.compatId = compatId;
    }

    public void send() {
        ApiPlus service = NetSource.getRetrofit().create(ApiPlus.class);
        // Each send() builds a new Call from the current field values, so changing parameters and
        // sending again posts the updated request.
        Call<ResultObject<BookOrderVo>> call = service.confirmPlus(getHeaders(request), request);
        call.enqueue(new DataManagerListener<ResultObject<BookOrderVo>>(request) {
            @Override
            public Object getResult(Response<ResultObject<BookOrderVo>> response) {
                // getObj() is returned as is, so the receiver gets the BookOrderVo without further
                // unpacking.
                return response.body().getObj();
            }

            @Override
            public int getRequestCode(int type) {
                return REQUEST_CODE;
            }

            @Override
            public int getResponseCode(int type) {
                return RESPONSE_CODE;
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
