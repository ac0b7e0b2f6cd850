/*
 * Deletes one phrase by id. setId fills a lazily created request, and sendRequest posts it through
 * DocApi.deleteDocPhrases, handing an extra value to the listener alongside the request. setId
 * must run first, since the request starts null. getData defers to the base behaviour, and both
 * codes are replaced by the class constants before the superclass resolves them.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DocPhrasesDeleteReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class DocPhrasesDeleteManager extends BaseManager {

    public static final int REQUEST_CODE = 0x18066;
    public static final int RESPONSE_CODE = 0x18065;

    /**
     * Reused across calls; each setId overwrites the id, so one manager can delete several phrases
     * in turn.
     */
    private DocPhrasesDeleteReq req;

    public DocPhrasesDeleteManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    public void setId(String _id) {
        if (null == req) {
            req = new DocPhrasesDeleteReq();
        }
        req.id = _id;
    }

    /**
     * other is handed to the listener together with the request, and the two-argument listener
     * constructor defines its use.
     */
    public void sendRequest(String other) {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .deleteDocPhrases(getHeaders(req), req)
                .enqueue(new BaseManager.DataManagerListener<BaseResult>(req, other) {
                    @Override
                    public Object getData(Response<BaseResult> response) {
                        return super.getData(response);
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        // The incoming code is discarded in favour of REQUEST_CODE; the superclass
                        // still decides the final value.
                        return super.resolveRequestCode(REQUEST_CODE);
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return super.resolveResponseCode(RESPONSE_CODE);
                    }
                });
    }


}
