/*
 * Fetches one patient's health record. setPatId builds a fresh request holding the patient id, and
 * sendRequest then posts it through the shared Retrofit client on an asynchronous queue. The
 * listener takes the single record object out of the reply envelope and reports the fixed codes
 * 3601 and 3602, whatever code it is given.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatMedicalReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.SysPatHealthRecordResult;

import retrofit2.Response;

/**
 * 患者病历管理器
 */
public class HealthRecordManager extends BaseManager {

    public HealthRecordManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Each setPatId call builds this anew. sendRequest sends whatever it holds, so setPatId must
     * run first.
     */
    PatMedicalReq request;
    public static final int firstCode = 3601;
    public static final int secondCode = 3602;

    public void setPatId(String patId) {
        request = new PatMedicalReq();
        request.patId = patId;
    }

    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patMedical(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysPatHealthRecordResult>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<SysPatHealthRecordResult>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getFirstCode(int code) {
                        return firstCode;
                    }

                    @Override
                    public int getSecondCode(int code) {
                        return secondCode;
                    }
                });
    }
}
