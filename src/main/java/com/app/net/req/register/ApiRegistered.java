/*
 * Retrofit interface for the booking flow: hospitals, departments, department and doctor
 * schedules, number slots, department doctors and order confirmation. Each method posts its
 * request object as the body to the same relative path app/, along with the caller's header map,
 * and returns a Call wrapping a ResultObject of the response type. Because the path is the same
 * for all seven methods, only the body, including its service string, tells the calls apart.
 * Retrofit sends nothing until the returned Call is executed or enqueued.
 */
package com.app.net.req.register;

import com.app.net.req.order.DeptDocReq;
import com.app.net.req.order.DeptWorkReq;
import com.app.net.req.order.DocWorkReq;
import com.app.net.req.order.HospitalDeptReq;
import com.app.net.req.order.NumberReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.BookHosVo;
import com.app.net.res.order.BookDocVo;
import com.app.net.res.order.BookNum;
import com.app.net.res.order.BookOrderVo;
import com.app.net.res.order.SysStdDeptVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiRegistered {

    @POST("app/")
    Call<ResultObject<BookHosVo>> hospitals(@HeaderMap Map<String , String> header ,
                                            @Body HospitalReq req);

    @POST("app/")
    Call<ResultObject<SysStdDeptVo>> offices(@HeaderMap Map<String , String> header ,
                                             @Body HospitalDeptReq req);

    /**
     * deptWork, docWork and officesDoc all return BookDocVo, so the same response handling serves
     * department schedules, doctor schedules and department doctor lists.
     */
    @POST("app/")
    Call<ResultObject<BookDocVo>> deptWork(@HeaderMap Map<String , String> header ,
                                           @Body DeptWorkReq req);

    @POST("app/")
    Call<ResultObject<BookDocVo>> docWork(@HeaderMap Map<String , String> header ,
                                          @Body DocWorkReq req);

    @POST("app/")
    Call<ResultObject<BookNum>> docNumber(@HeaderMap Map<String , String> header ,
                                          @Body NumberReq req);

    @POST("app/")
    Call<ResultObject<BookDocVo>> officesDoc(@HeaderMap Map<String , String> header ,
                                             @Body DeptDocReq req);

    /**
     * Takes OrderConfirmReq from this package, not from the order package like the other request
     * types, and returns the created BookOrderVo.
     */
    @POST("app/")
    Call<ResultObject<BookOrderVo>> OrderConfirm(@HeaderMap Map<String , String> header ,
                                                 @Body OrderConfirmReq req);
}
