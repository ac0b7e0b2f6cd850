/*
 * Searches patients by keyword. setKeywords stores the text on a request created on first use, and
 * sendRequest posts it asynchronously through the shared Retrofit client. Only the list of
 * matching patients is handed on, with code 35645 reported for any code given.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatkeyListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.check.BookEmrPatient;

import retrofit2.Response;

/**
 * 按关键字查询患者
 */
public class PatKeyListManager extends BaseManager {
    public PatKeyListManager(RequestBack requestBack) {
        super(requestBack);
    }

    private PatkeyListReq request;
    public static final int firstCode = 35645;

    public void setKeywords(String keywords) {
        // The request is reused across searches and only keywords changes, so sendRequest must
        // follow setKeywords for each search.
        if (request == null) {
            request = new PatkeyListReq();
        }
        request.keywords = keywords;
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patKeyList(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<BookEmrPatient>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<BookEmrPatient>> response) {
                        return response.body().getList();
                    }

                    @Override
                    public int getFirstCode(int code) {
                        return firstCode;
                    }
                });

    }
}
