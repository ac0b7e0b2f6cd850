/*
 * Fetches a medical-record result, delivered as a single string object, for one doctor work
 * number, record, companion id and patient id. setRecordParams builds or refills the request with
 * those four values, and requestRecords must follow it, since no other method creates the request.
 * The call is enqueued, and its result goes to the base manager's listener with fixed codes.
 */
package com.app.net.manager.sickroom;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.sickroom.MedicalrecordsReq;
import com.app.net.res.ResultObject;

import retrofit2.Response;

public class MedicalrecordsManager extends BaseManager {
    public static final int PRIMARY_CODE = 88774;
    public static final int SECONDARY_CODE = 11577;
    /**
     * Package-private and created on the first setRecordParams call; every call overwrites all
     * four fields, including with null arguments.
     */
    MedicalrecordsReq medicalRecordsReq;

    public MedicalrecordsManager(RequestBack back) {
        super(back);
    }

    public void setRecordParams(String docWorkNo, String compatMedicalRecord, String compatId, String patId) {
        if (medicalRecordsReq == null) {
            medicalRecordsReq = new MedicalrecordsReq();
        }
        medicalRecordsReq.docWorkNo = docWorkNo;
        medicalRecordsReq.compatMedicalRecord = compatMedicalRecord;
        medicalRecordsReq.compatId = compatId;
        medicalRecordsReq.patId = patId;
    }

    public void requestRecords() {
        NetSource.getRetrofit().create(SickRoomApi.class)
                .postMedicalRecords(getHeaders(medicalRecordsReq), medicalRecordsReq)
                .enqueue(new DataManagerListener<ResultObject<String>>() {
                    @Override
                    public Object parseData(Response<ResultObject<String>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getPrimaryCode(int code) {
                        return PRIMARY_CODE;
                    }

                    @Override
                    public int getSecondaryCode(int code) {
                        return SECONDARY_CODE;
                    }
                });
    }
}
