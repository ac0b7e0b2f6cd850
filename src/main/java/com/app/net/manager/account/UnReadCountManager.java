package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.UnReadCountReq;
import com.app.net.res.ResultObject;

import retrofit2.Response;

public class UnReadCountManager extends BaseManager {
    public static final int UNREAD_COUNT_CODE = 156156;
    public static final int UNREAD_COUNT_ERROR_CODE = 79112;

    public UnReadCountManager(RequestBack back) {
        super(back);
    }

    public void fetchUnreadCount() {
        UnReadCountReq request=new UnReadCountReq();
        NetSource.getInstance().create(ApiAccount.class)
                .getUnreadCount(buildParams(request),request)
                .enqueue(new DataManagerListener<ResultObject<Integer>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<Integer>> r) {
                        return r.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(UNREAD_COUNT_CODE);
                    }
                    @Override
                    public int getErrorCode(int code) {
                        return super.getErrorCode(UNREAD_COUNT_ERROR_CODE);
                    }
                });
    }
}
