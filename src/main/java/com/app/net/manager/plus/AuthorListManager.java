/*
 * Fetches SysCommonPat data for a patId through ApiPlus.getAuthorList. setPatId fills a lazily
 * created AuthorListReq, send() enqueues the call, and the listener hands back what getList()
 * returns from the ResultObject body, tagged with this class's fixed request and response codes.
 */
package com.app.net.manager.plus;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.plus.AuthorListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.SysCommonPat;

import retrofit2.Call;
import retrofit2.Response;

public class AuthorListManager extends BaseManager {
    public static final int REQUEST_CODE = 41474;
    public static final int RESPONSE_CODE = 55789;

    private AuthorListReq request;

    public AuthorListManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setPatId(String patId) {
        // The request is built on first use and reused after that. send() before setPatId
        // therefore passes a null request to getHeaders and as the body.
        if (request == null) {
            request = new AuthorListReq();
        }
        request.patId = patId;
    }

    public void send() {
        ApiPlus service = NetSource.getRetrofit().create(ApiPlus.class);
        Call<ResultObject<SysCommonPat>> call = service.getAuthorList(getHeaders(request), request);
        call.enqueue(new DataManagerListener<ResultObject<SysCommonPat>>(request) {
            @Override
            public Object getResult(Response<ResultObject<SysCommonPat>> response) {
                // getList() is used here, while the single-object managers in this package call
                // getObj() on the same wrapper.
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
