/*
 * Sends the all-read request with signed headers and reports the outcome under this manager's own
 * two codes.
 */
package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.AllReadReq;
import com.app.net.res.BaseResult;

/**
 * 全部已读: marks every message of the doctor's message box read.
 */
public class AllMsgReadManager extends BaseManager {

    public static final int ALL_READ_CODE = 12454;
    public static final int ALL_READ_ERROR_CODE = 12455;

    public AllMsgReadManager(RequestBack back) {
        super(back);
    }

    public void requestAllRead() {
        AllReadReq request = new AllReadReq();
        NetSource.getInstance().create(ApiAccount.class)
                .setAllRead(getHeaders(request), request)
                .enqueue(new DataManagerListener<BaseResult>(request) {
                    @Override
                    public int getSuccessCode(int code) {
                        // The incoming WHAT_SUCCEED is ignored; the default chain returns 12454
                        // unchanged.
                        return super.getSuccessCode(ALL_READ_CODE);
                    }

                    @Override
                    public int getErrorCode(int code) {
                        // Every failure, whether a server code or a network error, reaches the
                        // RequestBack as 12455; onError still gets the original code, and 306
                        // (login invalid) is reported before this is reached.
                        return super.getErrorCode(ALL_READ_ERROR_CODE);
                    }
                });
    }
}
