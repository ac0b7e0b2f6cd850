/*
 * Sends a new phrase order. setPhrasesIdList puts the ids into a lazily created request, and
 * sendRequest posts it through DocApi.sortDocPhrases. The reply is only a BaseResult, so getData
 * defers to the base listener, and both codes are replaced by the class constants.
 * setPhrasesIdList must be called before sendRequest, because req starts null.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DocPhrasesSortReq;
import com.app.net.res.BaseResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DocPhrasesSortManager extends BaseManager {
    public static final int REQUEST_CODE = 0x13246;
    public static final int RESPONSE_CODE = 0x13245;

    /**
     * Public, so callers can read or replace it. The id list is stored by reference, not copied,
     * so later changes to the caller's list show up in the next send.
     */
    public DocPhrasesSortReq req;

    public DocPhrasesSortManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    public void setPhrasesIdList(List<String> _UKeyList) {
        if (null == req) {
            req = new DocPhrasesSortReq();
        }
        // After this call the field is never null: passing null stores and sends an empty list
        // instead.
        if (null == _UKeyList) {
            _UKeyList = new ArrayList<>();
        }
        req.phrasesIdList = _UKeyList;
    }

    public void sendRequest() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .sortDocPhrases(getHeaders(req), req)
                .enqueue(new DataManagerListener<BaseResult>(req) {
                    @Override
                    public Object getData(Response<BaseResult> response) {
                        return super.getData(response);
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        return super.resolveRequestCode(REQUEST_CODE);
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return super.resolveResponseCode(RESPONSE_CODE);
                    }
                });
    }

}
