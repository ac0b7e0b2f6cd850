/*
 * Loads consultation messages page by page, either all messages or only system ones, and reports
 * each page's list to the callback. The request object also serves as the pager handed to the base
 * class in setPager, so the load methods and parseResponse share its paging state. A load method
 * sets the filter and resets paging, and then requestMessageList fetches. Each response records
 * the paginator and moves to the next page only while more pages remain.
 */
package com.app.net.manager.consult.chat;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.consult.ApiConsult;
import com.app.net.req.BasePager;
import com.app.net.req.consult.ConsultMessageReq;
import com.app.net.res.Paginator;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultMessageVo;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultMessageManager extends AbstractBasePageManager {

    public static final int requestCode = 2904;

    public static final int responseCode = 2908;

    private ConsultMessageReq request;

    public ConsultMessageManager(RequestBack callBack) {
        super(callBack);
    }

    @Override
    protected void setPager(BasePager pager) {
        // request is assigned only here, so loadConsultMessages and loadSysMessages need setPager
        // to have run first.
        request = new ConsultMessageReq();
        super.setPager(request);
    }

    public void loadConsultMessages(String consultId) {
        request.consultId = consultId;
        // Clearing msgLevel removes the SYS filter, but service is not touched, so a value set by
        // loadSysMessages stays on the request.
        request.msgLevel = null;
        resetPage();
    }

    public void loadSysMessages(String consultId) {
        request.consultId = consultId;
        request.service = "nethos.consult.message.list.v3";
        request.msgLevel = "SYS";
        resetPage();
    }

    public void requestMessageList() {
        ApiConsult dataService = NetSource.getRetrofit().create(ApiConsult.class);
        Call<ResultObject<ConsultMessageVo>> call = dataService.consultMessage(getHeaders(request), request);
        call.enqueue(new BaseManager.DataManagerListener<ResultObject<ConsultMessageVo>>(request) {

            @Override
            public Object parseResponse(Response<ResultObject<ConsultMessageVo>> response) {

                ResultObject<ConsultMessageVo> resultObject = response.body();

                Paginator pagination = resultObject.getPaginator();
                setPaginator(pagination);

                boolean isFirstPage = pagination.isFirstPage();
                boolean isHasNext = pagination.isHasNextPage();
                // nextPage is called only while the server reports another page, so paging stops
                // advancing after the last page.
                if (isHasNext) nextPage();

                // Handed back as the last argument of OnBack, in the form "first-hasNext". For
                // example, a single-page result gives "true-false".
                other = isFirstPage + "-" + isHasNext;
                return resultObject.getList();
            }

            @Override
            public int getSuccessCode(int code) {
                return requestCode;
            }

            @Override
            public int getFailureCode(int code) {
                return responseCode;
            }

        });
    }

    /**
     * Starts the messages again from the first page.
     */
    public void resetMessages() {
        resetPage();
    }
}
