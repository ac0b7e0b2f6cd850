/*
 * Fills one reusable request with five identifying fields and posts it through
 * DocApi.checkReport1, handing the reply's vZestList to the shared listener. setParams must run
 * before sendRequest, because req starts null. The listener reports each call under the fixed
 * REQUEST_CODE and RESPONSE_CODE.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.CheckReport1Req;
import com.app.net.res.doc.ZestListVo;

import retrofit2.Response;

public class CheckReport1Manager extends BaseManager {

    public static final int REQUEST_CODE = 0xd58f;
    public static final int RESPONSE_CODE = 0x3da2;

    /**
     * Created on the first setParams call and reused after that, so each call overwrites all five
     * fields.
     */
    private CheckReport1Req req;

    public CheckReport1Manager(RequestBack _requestBack) {
        super(_requestBack);
    }

    public void setParams(String orgid, String idcard, String medrecno, String inpatientno, String stayinsu) {
        if (null == req) {
            req = new CheckReport1Req();
        }
        req.orgid = orgid;
        req.idcard = idcard;
        req.medrecno = medrecno;
        req.inpatientno = inpatientno;
        req.stayinsu = stayinsu;
    }

    public void sendRequest() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .checkReport1(getHeaders(req), req)
                .enqueue(new DataManagerListener<ZestListVo>(req) {


                    @Override
                    public Object getData(Response<ZestListVo> response) {
                        // Only the list is passed on, not the ZestListVo wrapper, and body() is
                        // read without a null check.
                        return response.body().vZestList;
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        // The incoming code is discarded and the constant is returned without
                        // going through the base resolution.
                        return REQUEST_CODE;
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return RESPONSE_CODE;
                    }
                });
    }
}
