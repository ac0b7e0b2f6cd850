/*
 * Fetches the doctors with schedules in one booking department on a given date. setDeptAndDate
 * fills the request, which is created on first use and reused after. requestOfficesDoc posts it
 * asynchronously and returns the response list, using the listener's default request codes.
 */
package com.app.net.manager.regeisted;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.order.DeptDocReq;
import com.app.net.req.register.ApiRegistered;
import com.app.net.res.ResultObject;
import com.app.net.res.order.BookDocVo;

import retrofit2.Response;

//医院科室医生排班
public class OfficessDocManager extends BaseManager {



    private DeptDocReq deptDocReq;

    public OfficessDocManager(RequestBack requestBack) {
        super(requestBack);

    }

    /**
     * Unlike the department schedule request, the department id here is a String.
     */
    public void setDeptAndDate(String bookDeptId, String date) {

        if (deptDocReq == null) {
            deptDocReq = new DeptDocReq();
        }
        deptDocReq.bookDeptId = bookDeptId;
        deptDocReq.date = date;

    }


    public void requestOfficesDoc() {

        ApiRegistered apiService = NetSource.getRetrofit().create(ApiRegistered.class);

        apiService.officesDoc(getHeaders(deptDocReq),deptDocReq)
                .enqueue(new DataManagerListener<ResultObject<BookDocVo>>(deptDocReq) {


                    // Reads the list, not the single object, from the same wrapper type.
                    @Override
                    public Object parseResponse(Response<ResultObject<BookDocVo>> response) {

                        return response.body().getList();
                    }

                });


    }


}
