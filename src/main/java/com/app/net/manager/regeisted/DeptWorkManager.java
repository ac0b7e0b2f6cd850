/*
 * Fetches the schedule for one booking department on a given date. A caller first fills the shared
 * request through setDeptAndDate or setBookDeptId, then calls requestDeptWork. That call posts the
 * request asynchronously and hands the response's single object to the callback held by the base
 * class.
 */
package com.app.net.manager.regeisted;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.order.DeptWorkReq;
import com.app.net.req.register.ApiRegistered;
import com.app.net.res.ResultObject;
import com.app.net.res.order.BookDocVo;

import retrofit2.Response;

/**
 * 排班信息
 *
 */
public class DeptWorkManager extends BaseManager {

    /**
     * Created lazily by either setter and reused across calls, so a value set earlier stays until
     * it is overwritten.
     */
    private DeptWorkReq deptWorkReq;

    public DeptWorkManager(RequestBack requestBack) {
        super(requestBack);

    }

    public void setDeptAndDate(Integer bookDeptId, String date) {

        if (deptWorkReq == null) {
            deptWorkReq = new DeptWorkReq();
        }
        deptWorkReq.bookDeptId = bookDeptId;
        deptWorkReq.date = date;

    }

    /**
     * Leaves any date set by an earlier setDeptAndDate call in place.
     */
    public void setBookDeptId(Integer bookDeptId) {

        if (deptWorkReq == null) {
            deptWorkReq = new DeptWorkReq();
        }
        deptWorkReq.bookDeptId = bookDeptId;

    }


    public void requestDeptWork() {

        ApiRegistered apiService = NetSource.getRetrofit().create(ApiRegistered.class);

        apiService.deptWork(getHeaders(deptWorkReq),deptWorkReq)
                .enqueue(new DataManagerListener<ResultObject<BookDocVo>>(deptWorkReq) {


                    @Override
                    public Object parseResponse(Response<ResultObject<BookDocVo>> response) {
                        return response.body().getObj();
                    }

                });


    }


}
