/*
 * Loads a patient's medical-history records page by page. init creates the pager request, setPatId
 * writes the patient id into it, and loadData posts it asynchronously through the shared Retrofit
 * client. The whole reply body, envelope included, goes to the listener, which reports codes 3701
 * and 3702.
 */
package com.app.net.manager.pat;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.pat.PatMedicalhistroyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.SysMedicalHistroyResult;

import retrofit2.Response;

/**
 * 患者病历管理器
 */
public class MedicalListManager extends BasePageManager<PatMedicalhistroyReq> {

    public static final int firstCode = 3701;
    public static final int secondCode = 3702;

    public MedicalListManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    public void init() {
        pager = new PatMedicalhistroyReq();
    }

    public void setPatId(String patId) {
        // Writes into the pager that init created, so init must have run first. The id stays on
        // the pager for every later loadData call until it is set again.
        pager.patId = patId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patMedicalHistory(getHeaders(pager), pager)
                .enqueue(new DataManagerListener<ResultObject<SysMedicalHistroyResult>>(pager) {
                    @Override
                    public Object getResult(Response<ResultObject<SysMedicalHistroyResult>> response) {
                        return response.body();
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
