/*
 * Loads doctors for one hospital and department. setHosAndDept builds a new DocListReq from the
 * two ids, and sendDocList enqueues ApiConsult.docList. Unlike the other managers in this package,
 * parseResponse returns the reply's list part rather than its obj. Results are tagged docListCode
 * or docListErrorCode regardless of the server's code.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DocListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;

import retrofit2.Response;

public class DocListManager extends BaseManager{

    public static final int docListCode = 5702;
    public static final int docListErrorCode = 5756;

    DocListReq docListReq;

    public DocListManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Must precede sendDocList. Each call starts a new request, so a previous query's ids are not
     * kept.
     */
    public void setHosAndDept(String hosId, String deptId) {
        docListReq = new DocListReq();
        docListReq.hosId = hosId;
        docListReq.deptId = deptId;
    }

    public void sendDocList() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .docList(getHeaders(docListReq), docListReq)
                .enqueue(new DataManagerListener<ResultObject<SysDoc>>(docListReq){

                    @Override
                    public Object parseResponse(Response<ResultObject<SysDoc>> response) {
                        // Returns the getList part, where the managers that take a payload from
                        // ResultObject use getObj.
                        return response.body().getList();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return docListCode;
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return docListErrorCode;
                    }
                });
    }
}
