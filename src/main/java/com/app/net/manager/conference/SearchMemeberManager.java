/*
 * Searches doctors in a hospital by text. setSearchParams fills a reused SearchDocReq with the
 * hospital id and search string, and submit posts it through ApiConference.searchDoc and hands on
 * the list of SysDoc from the response. The listener's code overrides return this class's
 * constants whatever they are given.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.conference.SearchDocReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMemeberManager extends BaseManager {
    public static final int SEARCH_REQUEST_CODE = 0x156e6;
    public static final int SEARCH_RESULT_CODE = 0x15597;

    /**
     * Public and reused, so a later setSearchParams call overwrites both fields on the same
     * object.
     */
    public SearchDocReq searchReq;

    public SearchMemeberManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setSearchParams(String hosId,String searchString) {
        if(searchReq==null){
            searchReq = new SearchDocReq();
        }
        searchReq.hosId = hosId ;
        searchReq.searchString = searchString ;
    }

    public void submit(){
        Call<ResultObject<SysDoc>> sysDocCall = NetSource.getRetrofit().create(ApiConference.class).searchDoc(getHeaders(searchReq), searchReq);
        Callback<ResultObject<SysDoc>> callback = new DataManagerListener<ResultObject<SysDoc>>(searchReq) {
            @Override
            public Object parseResponse(Response<ResultObject<SysDoc>> response) {
                // Returns the list, not obj, because a search can match many doctors.
                return response.body().getList();
            }

            // Ignores the incoming code; getResultCode below does the same.
            @Override
            public int getRequestCode(int code) {
                return SEARCH_REQUEST_CODE;
            }

            @Override
            public int getResultCode(int code) {
                return SEARCH_RESULT_CODE;
            }
        };
        sysDocCall.enqueue(callback);
    }
}
