/*
 * Deletes one medical record by its id. setMedicalId builds a new request each time, so the id is
 * the only field set. send posts it and passes the BaseResult body straight to the listener under
 * codes 4001 and 4002. bindActivity is separate from send and only shows a waiting dialog.
 */
package com.app.net.manager.pat;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.DeteleRecordReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 患者 删除 医疗记录
 */

public class DeteleRecordManager extends BaseManager {

    DeteleRecordReq request;

    public static final int startCode = 4001;
    public static final int endCode = 4002;

    public DeteleRecordManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Must run before send, since send uses this request as it stands.
     */
    public void setMedicalId(String medicalId){
        request=new DeteleRecordReq();
        request.medicalId=medicalId;
    }
    public void send(){
       Call<BaseResult> dataCall= NetSource.getRetrofit().create(ApiPat.class).deleteRecord(getHeaders(request),request);
       dataCall.enqueue(new DataManagerListener<BaseResult>(request) {
           @Override
           public Object parseResponse(Response<BaseResult> response) {
               // Returns the body itself, since deleteRecord yields a plain BaseResult with no
               // payload to unwrap.
               return response.body();
           }

           @Override
           public int getStartCode(int code) {
               return startCode;
           }

           @Override
           public int getEndCode(int code) {
               return endCode;
           }
       });
    }

    /**
     * Shows a waiting dialog on the screen until release().
     */
    public void bindActivity(Context context) {
        showWaiting(context);
    }
}
