/*
 * Saves edits to a patient's medical history. prepareModify copies the patient id and four history
 * texts into a new request, and sendRequest then posts it asynchronously through the shared
 * Retrofit client. The listener takes the saved record object out of the reply and reports code
 * 4001 for any code passed in.
 */
package com.app.net.manager.pat;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatMedicalModifyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.SysPatHealthRecordVo;

import retrofit2.Response;

/**
 * 修改患者病历管理器
 */
public class ModifyMedicalManager extends BaseManager {

    public ModifyMedicalManager(RequestBack requestBack) {
        super(requestBack);
    }

    PatMedicalModifyReq request;

    public static final int firstCode = 4001;


    public void prepareModify(String patId, String presentingComplaint, String pastHistory, String familyHistory, String allergyHistory) {
        //用于处理从参数中获取数据，变为请求参数
        request = new PatMedicalModifyReq();
        // Each prepareModify call replaces the whole request, so every field must be passed again
        // even if only one changed. Values are stored as given, with no checks, nulls included.
        request.patId = patId;
        request.presentingComplaint = presentingComplaint;
        request.pastHistory = pastHistory;
        request.familyHistory = familyHistory;
        request.allergyHistory = allergyHistory;
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .patMedicalModify(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysPatHealthRecordVo>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<SysPatHealthRecordVo>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getFirstCode(int code) {
                        return firstCode;
                    }
                });

    }
}
