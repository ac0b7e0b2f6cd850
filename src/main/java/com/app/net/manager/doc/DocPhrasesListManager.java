/*
 * Loads the doctor's phrase list as a paged manager. init creates the request once, and loadData
 * posts it through DocApi.listDocPhrases and hands getList() of the reply to the listener.
 * loadData needs init to have run first, because req starts null. Request and response codes are
 * replaced by the class constants before the superclass resolves them.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.doc.DocPhrasesListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysDocPhrases;

import retrofit2.Response;

public class DocPhrasesListManager extends BasePageManager {

    public static final int REQUEST_CODE = 0x1ea6;
    public static final int RESPONSE_CODE = 0x1ea5;

    /**
     * Kept after the first init, so repeated init calls do not reset it; nothing in this class
     * sets any of its fields.
     */
    DocPhrasesListReq req;

    public DocPhrasesListManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    @Override
    public void init() {
        if (null == req) {
            req = new DocPhrasesListReq();
        }
    }

    @Override
    public void loadData() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .listDocPhrases(getHeaders(req), req)
                .enqueue(new BaseManager.DataManagerListener<ResultObject<SysDocPhrases>>(req) {
                    @Override
                    public Object getData(Response<ResultObject<SysDocPhrases>> response) {
                        // Only the list reaches the listener, and body() is used without a null
                        // check.
                        return response.body().getList();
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
