/*
 * Sends a consultation suggestion through ApiMeetConsult.suggest, using the request handed to
 * setReq, which must be called before submit because nothing here creates one. The call is
 * enqueued asynchronously. The listener returns the body's ConsultGroup and reports it with codes
 * 100 or 101, the same pair the other consultation managers use.
 */
package com.app.net.manager.meet;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.meet.MeetConsultSuggest;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultGroup;

import retrofit2.Response;

/**
 * 会议远程会诊建议
 */
public class MeetConsultSuggestManager extends BaseManager {
    private MeetConsultSuggest req;

    public static final int CODE_SUGGEST = 100;

    public static final int CODE_SUGGEST_ERROR = 101;

    public MeetConsultSuggestManager(RequestBack back) {
        super(back);
    }

    /**
     * Keeps the caller's object rather than a copy, so edits made before submit are included.
     */
    public void setReq(MeetConsultSuggest req) {
        this.req = req;
    }

    /**
     * 提交服务器
     */
    public void submit() {
        NetSource.getRetrofit().create(ApiMeetConsult.class).suggest(getHeaders(req), req)
                .enqueue(new DataManagerListener<ResultObject<ConsultGroup>>(req) {
                    @Override
                    public Object parseResult(Response<ResultObject<ConsultGroup>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return CODE_SUGGEST;
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return CODE_SUGGEST_ERROR;
                    }
                });
    }
}
