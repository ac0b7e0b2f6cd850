/*
 * Ends a consultation. setConsultId fills the single ConsultFinishReq created with the manager,
 * and sendFinish enqueues ApiConsult.finishConsult with it. The listener keeps the inherited
 * parsing and passes finishCode and finishErrorCode to the inherited successCode and errorCode
 * instead of the server's resultCode. clearCallback detaches the RequestBack afterward.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultFinishReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class ConsultFinishManager extends BaseManager{

    public static final int finishCode = 3001;
    public static final int finishErrorCode = 3002;

    /**
     * Created once with the manager and reused. A send without setConsultId therefore posts the id
     * set last, or null the first time.
     */
    ConsultFinishReq finishReq = new ConsultFinishReq();

    public ConsultFinishManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setConsultId(String id) {
        finishReq.consultId = id;
    }


    public void sendFinish() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .finishConsult(getHeaders(finishReq), finishReq)
                .enqueue(new DataManagerListener<BaseResult>(finishReq){

                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        return super.parseResponse(response);
                    }

                    @Override
                    public int successCode(int resultCode) {
                        return super.successCode(finishCode);
                    }

                    @Override
                    public int errorCode(int resultCode) {
                        return super.errorCode(finishErrorCode);
                    }
                });

    }

    /**
     * Lets go of the screen set by setCallback once its reply has come.
     */
    public void clearCallback() {
        // setRequestBack(null) replaces the RequestBack that was handed to the constructor.
        setRequestBack(null);
    }
}
