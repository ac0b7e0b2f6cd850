/*
 * Loads one doctor's card: setDocId fills the shared request, and requestDocCard enqueues
 * getDocCard and hands back the reply's obj. The requesting flag lets only one call run at a time.
 * The screen has to call finishRequest once the result arrives, or every later requestDocCard
 * returns without sending.
 */
package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DocDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysDocVo;

import retrofit2.Response;

/**
 * 医生名片: the doctor with hospital, department, notice, comments, articles and teams (SysDocVo),
 * reported with the default codes. A second requestDocCard before finishRequest is ignored.
 */
public class DocCardManager extends BaseManager {

    public DocDetailReq request = new DocDetailReq();
    /**
     * Set before the enqueue and cleared only by finishRequest, never by the callback itself.
     */
    private boolean requesting;

    public DocCardManager(RequestBack back) {
        super(back);
    }

    public void setDocId(String docId) {
        request.docId = docId;
    }

    public void requestDocCard() {
        if (requesting)
            return;
        requesting = true;
        NetSource.getInstance().create(ApiAccount.class)
                .getDocCard(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysDocVo>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysDocVo>> r) {
                        return r.body().getObj();
                    }
                });
    }

    public void finishRequest() {
        requesting = false;
    }
}
