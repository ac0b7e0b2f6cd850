/*
 * One manager handles both adding and editing a phrase. prepareAdd or prepareModify sets the
 * service name and the fields on a shared request, and sendRequest posts it through
 * DocApi.addDocPhrases and passes the saved SysDocPhrases from getObj() to the listener. One of
 * the prepare methods must run first, because the request starts null. No code overrides are
 * given, so the base listener's codes apply.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DocPhrasesAddReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysDocPhrases;

import retrofit2.Response;

public class DocPhrasesAddManager extends BaseManager {
    /**
     * Package-private and reused, so each prepare call must rewrite every field the send depends
     * on.
     */
    DocPhrasesAddReq req;

    public DocPhrasesAddManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    public void prepareAdd(String _content) {
        if (null == req) {
            req = new DocPhrasesAddReq();
        }
        req.service = "nethos.sys.docphrases.add";
        req.content = _content;
        // Clearing the id stops a value left by an earlier prepareModify from being sent with this
        // add request.
        req.id = null;

    }

    public void prepareModify(String _id, String _content) {
        if (null == req) {
            req = new DocPhrasesAddReq();
        }
        req.service = "nethos.sys.docphrases.modify";
        req.id = _id;
        req.content = _content;

    }

    public void sendRequest() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .addDocPhrases(getHeaders(req), req)
                .enqueue(new BaseManager.DataManagerListener<ResultObject<SysDocPhrases>>(req) {
                    @Override
                    public Object getData(Response<ResultObject<SysDocPhrases>> response) {
                        return response.body().getObj();
                    }

                });
    }
}
