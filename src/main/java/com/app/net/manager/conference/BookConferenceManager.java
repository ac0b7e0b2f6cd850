/*
 * Creates or modifies a meeting. One of the two setters adopts a caller-built BookConferenceReq
 * and writes the service name into it, then submit posts that request through
 * ApiConference.bookConference and hands on the MeetingRecords from the response's obj. A setter
 * must run before submit, since submit reads bookReq.
 */
package com.app.net.manager.conference;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.BaseReq;
import com.app.net.req.conference.BookConferenceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.conference.MeetingRecords;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookConferenceManager extends BaseManager {

    BookConferenceReq bookReq ;
    public BookConferenceManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Keeps the caller's object itself and writes the service field onto it, so the caller's
     * request shows that change as well.
     */
    public void setCreateParams(BookConferenceReq bookConferenceReq) {
        this.bookReq = bookConferenceReq ;
        this.bookReq.service="smarthos.meeting.create";
    }
    /**
     * Same as setCreateParams but with the modify service; whichever setter ran last decides the
     * operation that submit sends.
     */
    public void setModifyParams(BookConferenceReq bookConferenceReq) {
        this.bookReq = bookConferenceReq ;
        this.bookReq.service="smarthos.meeting.modify";
    }

    public void submit() {
        Call<ResultObject<MeetingRecords>> recordsCall = NetSource.getRetrofit().create(ApiConference.class).bookConference(getHeaders((BaseReq)bookReq), bookReq);
        Callback<ResultObject<MeetingRecords>> callback = new DataManagerListener<ResultObject<MeetingRecords>>(bookReq) {
            @Override
            public Object parseResponse(Response<ResultObject<MeetingRecords>> response) {
                return response.body().getObj();
            }
            // Unlike the other managers here, both code overrides pass the incoming code straight
            // to the base class, so this manager defines no codes of its own.
            @Override
            public int getRequestCode(int code) {
                return super.getRequestCode(code);
            }

            @Override
            public int getResultCode(int code) {
                return super.getResultCode(code);
            }
        };
        recordsCall.enqueue(callback);
    }
}
