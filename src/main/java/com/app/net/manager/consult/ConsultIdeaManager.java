/*
 * Submits a doctor's advice for a consultation. setIdea fills a ConsultIdeaReq, which is created
 * on first use and reused after, and sendIdea posts it through ApiConsult.submitConsultIdea. No
 * codes are overridden, so results keep the listener's inherited codes, and the reply body is
 * passed on as it is.
 */
package com.app.net.manager.consult;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.consult.ConsultIdeaReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class ConsultIdeaManager extends BaseManager{

    private ConsultIdeaReq ideaReq;

    public ConsultIdeaManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setIdea(String consultId, String idea) {

        if (ideaReq == null) {
            ideaReq = new ConsultIdeaReq();
        }

        ideaReq.consultId = consultId;
        ideaReq.consultAdvice = idea;
    }

    public void sendIdea() {
        NetSource.getRetrofit()
                .create(ApiConsult.class)
                .submitConsultIdea(getHeaders(ideaReq), ideaReq)
                .enqueue(new DataManagerListener<BaseResult>(ideaReq, ideaReq.consultAdvice) {

                    @Override
                    public Object parseResponse(Response<BaseResult> response) {
                        return response.body();
                    }
                });
    }
}
