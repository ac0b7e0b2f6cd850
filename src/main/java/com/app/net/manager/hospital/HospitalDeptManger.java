/*
 * Fetches the department list of one hospital through ApiHospital.getDepts and reports it to the
 * RequestBack given at construction. setHosId must run before load, because it is the only place
 * the request object is created. load then enqueues the call asynchronously, and the listener
 * hands back the body's list with codes derived from 500 or 501. The waiting-dialog methods only
 * forward to the base class and can bracket a load.
 */
package com.app.net.manager.hospital;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.hospital.HospitalDeptReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.SysDept;

import retrofit2.Response;

/**
 * 科室列表
 */
public class HospitalDeptManger extends BaseManager {
    private HospitalDeptReq req;

    public static final int CODE_DEPT_LIST = 500;

    public static final int CODE_DEPT_ERROR = 501;

    public HospitalDeptManger(RequestBack back) {
        super(back);
    }

    /**
     * Creates the request on first use and afterwards only replaces hosId, so repeated calls reuse
     * one object.
     */
    public void setHosId(String hosId) {
        if (req == null) {
            req = new HospitalDeptReq();
        }
        req.hosId = hosId;
    }

    public void load() {
        NetSource.getRetrofit().create(ApiHospital.class).getDepts(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<SysDept>>(req) {
                    @Override
                    public Object parseResult(Response<ResultObject<SysDept>> response) {
                        return response.body().getList();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // Unlike the hospital list, this passes the constant through the base
                        // implementation instead of returning it; the incoming code is ignored.
                        return super.getSuccessCode(CODE_DEPT_LIST);
                    }

                    // As with success, 501 goes through the base method rather than being returned
                    // directly.
                    @Override
                    public int getErrorCode(int code) {
                        return super.getErrorCode(CODE_DEPT_ERROR);
                    }
                });
    }

    /**
     * Shows a waiting dialog on the screen until dismissLoadingDialog().
     */
    public void showLoadingDialog(Context context) {
        showWaiting(context);
    }

    public void dismissLoadingDialog() {
        dismissWaiting();
    }
}
