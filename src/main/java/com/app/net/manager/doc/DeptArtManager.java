/*
 * Fetches the department list through DocApi.listDepts and passes the list from the ResultObject
 * reply to the shared listener. The request is made once in the constructor and no fields are set
 * on it here, so sendRequest works at any time and sends the same body on every call. Request and
 * response codes are replaced by the class constants before the superclass resolves them.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DeptListBeanReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysGbDept;

import retrofit2.Response;

public class DeptArtManager extends BaseManager {
    public static final int REQUEST_CODE = 0x02bc;
    public static final int RESPONSE_CODE = 0x02bd;


    private DeptListBeanReq req;


    public DeptArtManager(RequestBack _requestBack) {
        super(_requestBack);
        req = new DeptListBeanReq();


    }


    public void sendRequest() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .listDepts(getHeaders(req), req)
                .enqueue(new BaseManager.DataManagerListener<ResultObject<SysGbDept>>(req) {
                    @Override
                    public Object getData(Response<ResultObject<SysGbDept>> response) {
                        // Only getList() reaches the listener, and body() is used without a null
                        // check.
                        return response.body().getList();
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        // The incoming code is swapped for REQUEST_CODE, but the base class still
                        // decides the value that is returned.
                        return super.resolveRequestCode(REQUEST_CODE);
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return super.resolveResponseCode(RESPONSE_CODE);
                    }
                });
    }


}
