/*
 * Loads the system message box entry and reports the SysMessageboxVo under MSG_ITEM_CODE, or an
 * error under MSG_ITEM_ERROR_CODE, each passed through the base manager's mapping. doRequest
 * builds a fresh request every time and keeps no state, so calls may overlap and results arrive in
 * whatever order the replies do.
 */
package com.app.net.manager.hos;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.account.ApiAccount;
import com.app.net.req.hos.MsgBoxItemReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hos.SysMessageboxVo;

import retrofit2.Response;

/**
 * 消息小助手: the system messages' unread count and latest message (SysMessageboxVo).
 */
public class MsgItemManager extends BaseManager {

    public static final int MSG_ITEM_CODE = 54564;
    public static final int MSG_ITEM_ERROR_CODE = 54548;

    public MsgItemManager(RequestBack back) {
        super(back);
    }

    public void doRequest() {
        MsgBoxItemReq request = new MsgBoxItemReq();
        NetSource.getInstance().create(ApiAccount.class)
                .getMsgBoxItem(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<SysMessageboxVo>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<SysMessageboxVo>> r) {
                        // Unlike the unread count, a missing obj is passed on as null.
                        return r.body().getObj();
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        return super.getSuccessCode(MSG_ITEM_CODE);
                    }

                    @Override
                    public int getErrorCode(int code) {
                        return super.getErrorCode(MSG_ITEM_ERROR_CODE);
                    }
                });
    }
}
