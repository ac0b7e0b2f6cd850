/*
 * Asks for the unread message count and reports it as an int under NO_READ_CODE, or a failure
 * under NO_READ_ERROR_CODE; both codes pass through the base code mapping. Each load builds a new
 * request, so calls share nothing.
 */
package com.app.net.manager.hos;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.hos.MessageNoReadReq;
import com.app.net.res.ResultObject;

import retrofit2.Response;

/**
 * 未读消息数 of every message box: the count (an int, 0 when absent) comes back with
 * NO_READ_CODE.
 */
public class MessageNoReadManager extends BaseManager {

    public static final int NO_READ_CODE = 700;
    public static final int NO_READ_ERROR_CODE = 701;

    public MessageNoReadManager(RequestBack back) {
        super(back);
    }

    public void loadUnreadCount() {
        MessageNoReadReq request = new MessageNoReadReq();
        NetSource.getInstance().create(ApiAccount.class)
                .getNoReadCount(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<Integer>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<Integer>> r) {
                        Integer count = r.body().getObj();
                        // A missing obj becomes 0, so the screen always receives an Integer it can
                        // unbox: an obj of null reports 0, and an obj of 5 reports 5.
                        return count == null ? 0 : count;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(NO_READ_CODE);
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return super.getErrorCode(NO_READ_ERROR_CODE);
                    }
                });
    }
}
