/*
 * Fetches the hospital list for one city code. setGbCityCode fills the request, which is created
 * on first use and then kept. requestHospitals posts it asynchronously and returns the response
 * list. It reports the outcome through this class's two constants instead of the listener's own
 * request code.
 */
package com.app.net.manager.regeisted;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.register.ApiRegistered;
import com.app.net.req.register.HospitalReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.BookHosVo;

import retrofit2.Response;

//医院列表
public class HospitalsManager extends BaseManager {

    /**
     * Passed to the base success handler for every hospital-list result.
     */
    public static final int REQUEST_CODE_FIRST = 23;

    public static final int REQUEST_CODE_SECOND = 24;

    private HospitalReq hospitalReq;

    public HospitalsManager(RequestBack requestBack) {
        super(requestBack);

    }

    /**
     * Only the city code is stored in the request.
     */
    public void setGbCityCode(String gbCityCode, String cityName) {

        if (hospitalReq == null) {
            hospitalReq = new HospitalReq();
        }

        hospitalReq.gbCityCode = gbCityCode;


    }


    public void requestHospitals() {

        ApiRegistered apiService = NetSource.getRetrofit().create(ApiRegistered.class);

        apiService.hospitals(getHeaders(hospitalReq), hospitalReq)
                .enqueue(new DataManagerListener<ResultObject<BookHosVo>>(hospitalReq) {


                    @Override
                    public Object parseResponse(Response<ResultObject<BookHosVo>> response) {

                        return response.body().getList();
                    }

                    // Ignores the incoming requestCode and asks the base class for the code tied
                    // to REQUEST_CODE_FIRST instead.
                    @Override
                    public int getSuccessCode(int requestCode) {

                        return super.getSuccessCode(REQUEST_CODE_FIRST);
                    }

                    // Likewise routes every failure through REQUEST_CODE_SECOND.
                    @Override
                    public int getFailureCode(int requestCode) {

                        return super.getFailureCode(REQUEST_CODE_SECOND);
                    }
                });


    }


}
