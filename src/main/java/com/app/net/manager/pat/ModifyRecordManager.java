/*
 * Edits a medical visit record. prepareRecord builds a new request from the user, record id, text,
 * visit time and attachments, and sendRequest posts it asynchronously through the shared Retrofit
 * client. bindActivity can put up a waiting dialog while the call runs. The whole reply body is
 * handed on with the fixed codes 3901 and 3902.
 */
package com.app.net.manager.pat;

import android.content.Context;
import android.support.annotation.Nullable;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.ModifyRecordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.SysMedicalHistroyResult;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑就医记录
 */
public class ModifyRecordManager extends BaseManager {
    public ModifyRecordManager(RequestBack requestBack) {
        super(requestBack);
    }

    ModifyRecordReq request;

    public static final int firstCode = 3901;

    public static final int secondCode = 3902;

    public void prepareRecord(String userId, String medicalId, String medicalContent, @Nullable List<SysAttachment> attaIdList, @Nullable long medicalTime) {
        request = new ModifyRecordReq();
        request.userId = userId;
        request.medicalId = medicalId;
        request.medicalContent = medicalContent;
        //列表需要转变
        if (attaIdList != null && attaIdList.size() > 0) {
            // Only the attachment ids are sent, not the attachment objects. Two attachments with
            // attaId "a" and "b" become ["a", "b"], in the same order. A null or empty list skips
            // this step, leaving attaIdList as the new request had it.
            List<String> attaId = new ArrayList<>();
            for (int i = 0; i < attaIdList.size(); i++) {
                attaId.add(attaIdList.get(i).attaId);
            }
            request.attaIdList = attaId;
        }
        // medicalTime is a primitive long, so it is always copied as given, whatever the
        // attachment list held.
        request.medicalTime = medicalTime;
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .modifyRecord(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysMedicalHistroyResult>>(request) {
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

    /**
     * Shows a waiting dialog on the screen until release().
     */
    public void bindActivity(Context context) {
        showWaiting(context);
    }
}
