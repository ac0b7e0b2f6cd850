/*
 * Runs the test call for a consultation. start builds a fresh ConsultTestReq for the given
 * consultId and sends it at once. sendTest enqueues ApiConsult.consultTest and passes on the
 * ConsultGroup from the reply's obj. Results are tagged testCode or testErrorCode whatever the
 * server returns.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultTestReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

public class ConsultTestManager extends BaseManager{

    public static final int testCode = 22545;
    public static final int testErrorCode = 22546;

    private ConsultTestReq testReq;

    public ConsultTestManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Because each call makes a new request, repeated starts share no fields. Calling sendTest
     * afterward resends the last consultId.
     */
    public void start(String consultId) {
        testReq = new ConsultTestReq();
        testReq.consultId = consultId;

        sendTest();
    }

    /**
     * Before any start, testReq is null, which makes start the entry point.
     */
    public void sendTest() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .consultTest(getHeaders(testReq), testReq)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(testReq) {

                    @Override
                    public Object parseResponse(Response<ResultObject<ConsultGroup>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return testCode;
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return testErrorCode;
                    }
                });
    }
}
