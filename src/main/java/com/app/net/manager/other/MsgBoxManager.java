/*
 * Loads message-box pages through ApiOther.getMessageBox using the pager inherited from
 * BasePageManager. init and filterSysMessages each replace pager with a new MsgBoxReq, one
 * unfiltered and one limited to type "SYS". loadData then sends whichever pager is current. The
 * callback gets the whole response body as MSG_BOX_CODE or MSG_BOX_ERROR_CODE.
 */
package com.app.net.manager.other;

import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.account.MsgBoxReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.SysMessagebox;

import retrofit2.Call;
import retrofit2.Response;

public class MsgBoxManager extends BasePageManager<MsgBoxReq> {

    public static final int MSG_BOX_CODE = 5018;
    public static final int MSG_BOX_ERROR_CODE = 5019;

    public MsgBoxManager(RequestBack callBack) {
        super(callBack);
    }
    // 不限消息类型
    @Override
    public void init(){
        pager = new MsgBoxReq();
        // Null messageType means no type filter.
        pager.messageType=null;
    }
    // 只查询系统消息
    public void filterSysMessages(){
        // A fresh request replaces the old pager, so any fields set on the previous pager are
        // dropped.
        pager =new MsgBoxReq();
        pager.messageType="SYS";
    }
    @Override
    public void loadData() {
        ApiOther api = NetSource.getRetrofit().create(ApiOther.class);
        Call<ResultObject<SysMessagebox>> call = api.getMessageBox(getHeaders(pager), pager);
        call.enqueue(new DataManagerListener<ResultObject<SysMessagebox>>(pager) {

            @Override
            public Object parseResponse(Response<ResultObject<SysMessagebox>> response) {
                // Unlike the other managers, this passes the entire ResultObject on, leaving
                // unwrapping to the receiver.
                return response.body();
            }

            @Override
            public int getSuccessCode(int code) {
                return MSG_BOX_CODE;
            }

            @Override
            public int getErrorCode(int code) {
                return MSG_BOX_ERROR_CODE;
            }
        });
    }
}
