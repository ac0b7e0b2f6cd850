/*
 * Adds a medical record for a patient. setRecord builds a fresh request each time from the
 * patient, text, time and the ids of any attachments. send posts that request and passes the
 * returned SysMedicalHistroyResult to the listener under codes 3801 and 3802. bindActivity is
 * separate from send and only shows the waiting dialog.
 */
package com.app.net.manager.pat;

import android.content.Context;
import android.support.annotation.Nullable;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.AddRecordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.SysMedicalHistroyResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 患者 添加 医疗记录
 */

public class AddRecordManager extends BaseManager {

    AddRecordReq request;

    public static final int startCode = 3801;
    public static final int endCode = 3802;

    public AddRecordManager(RequestBack requestBack) {
        super(requestBack);
    }
    /**
     * A new request replaces the old one on every call, so nothing from an earlier record carries
     * over. Only the attaId of each attachment is sent. With a null or empty list, attaIdList
     * stays unset instead of becoming an empty list. For example, two attachments with ids a1 and
     * a2 give attaIdList [a1, a2].
     */
    public void setRecord(String patId, String medicalContent, @Nullable List<SysAttachment> attaIdList, @Nullable long time){
        request=new AddRecordReq();
        request.patId=patId;
        request.medicalContent=medicalContent;
        if(attaIdList!=null&&attaIdList.size()>0){
            List<String> ids= new ArrayList<>();
            for(int i=0;i<attaIdList.size();i++){
                ids.add(attaIdList.get(i).attaId);
            }
            request.attaIdList=ids;
        }
        request.medicalTime=time;


    }
    public void send(){
        Call<ResultObject<SysMedicalHistroyResult>> dataCall= NetSource.getRetrofit().create(ApiPat.class).addRecord(getHeaders(request),request);
        dataCall.enqueue(new DataManagerListener<ResultObject<SysMedicalHistroyResult>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<SysMedicalHistroyResult>> response) {
                // Unwraps the ResultObject so the listener gets the saved record rather than the
                // envelope.
                return response.body().getObj();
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
