/*
 * Fetches the schedule of one doctor. setBookDocId creates or reuses the request and clears the
 * scheme type. setSchemeTypeDefault then sets the scheme type to "1", so it has to come after
 * setBookDocId. requestDocWork posts the request asynchronously and returns the response's single
 * object.
 */
package com.app.net.manager.regeisted;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.order.DocWorkReq;
import com.app.net.req.register.ApiRegistered;
import com.app.net.res.ResultObject;
import com.app.net.res.order.BookDocVo;

import retrofit2.Response;

//单个医生排班信息
public class DocWorkManager extends BaseManager {

    private DocWorkReq docWorkReq;

    public DocWorkManager(RequestBack requestBack) {
        super(requestBack);

    }

    public void setBookDocId(Integer bookDocId) {
        if (docWorkReq == null) {
            docWorkReq = new DocWorkReq();
        }


        docWorkReq.bookDocId = bookDocId;

        // Clearing here means each new doctor starts with no scheme type unless
        // setSchemeTypeDefault is called again.
        docWorkReq.schemeType = null;

    }


    public void setSchemeTypeDefault() {

        // Before any doctor is set there is no request, so this call does nothing.
        if (docWorkReq == null) {
            return;
        }


        docWorkReq.schemeType = "1";

    }


    public void requestDocWork() {

        ApiRegistered apiService = NetSource.getRetrofit().create(ApiRegistered.class);

        apiService.docWork(getHeaders(docWorkReq), docWorkReq)
                .enqueue(new DataManagerListener<ResultObject<BookDocVo>>(docWorkReq) {


                    @Override
                    public Object parseResponse(Response<ResultObject<BookDocVo>> response) {

                        return response.body().getObj();
                    }


                });


    }


}
