/*
 * Requests SysBookDocVo data for a docId via ApiPlus.getBookDoc. setDocId prepares a BookDocReq
 * that is created once and reused, send() starts the asynchronous call, and the listener extracts
 * getList() from the ResultObject body, reporting it under this class's fixed request and response
 * codes.
 */
package com.app.net.manager.plus;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.plus.BookDocReq;
import com.app.net.res.ResultObject;
import com.app.net.res.plus.SysBookDocVo;

import retrofit2.Call;
import retrofit2.Response;

public class BookDocListManager extends BaseManager {
    public static final int REQUEST_CODE = 84512;
    public static final int RESPONSE_CODE = 38771;

    private BookDocReq request;

    public BookDocListManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setDocId(String docId) {
        // Lazy creation means repeated setDocId calls overwrite docId on one shared request. Until
        // the first call, request is null and send() would pass null.
        if (request == null) {
            request = new BookDocReq();
        }
        request.docId = docId;
    }

    public void send() {
        ApiPlus service = NetSource.getRetrofit().create(ApiPlus.class);
        // A new Call is made per send(), so the same manager can resend after changing docId.
        Call<ResultObject<SysBookDocVo>> call = service.getBookDoc(getHeaders(request), request);
        call.enqueue(new DataManagerListener<ResultObject<SysBookDocVo>>(request) {
            @Override
            public Object getResult(Response<ResultObject<SysBookDocVo>> response) {
                // The list part of the wrapper is returned, not getObj(), matching
                // AuthorListManager.
                return response.body().getList();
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
}
