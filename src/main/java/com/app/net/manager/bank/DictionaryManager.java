/*
 * Looks up a dictionary by name through ApiBank.queryDictionary. The request is created with the
 * manager, so it is never null. setDictNameByType or setDicName sets its dicName before
 * sendDictionaryQuery posts it. The listener receives the result's list rather than a single
 * object.
 */
package com.app.net.manager.bank;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.bank.DictionaryReq;
import com.app.net.res.ResultObject;
import com.app.net.res.cash.SysDictionary;

import retrofit2.Response;

public class DictionaryManager extends BaseManager {
    public DictionaryManager(RequestBack back) {
        super(back);
    }

    /**
     * Returned by the listener overrides regardless of the code passed in.
     */
    public static final int dictSuccessCode = 89843;
    public static final int dictErrorCode = 97247;

    DictionaryReq dictRequest = new DictionaryReq();

    /**
     * 按类型设置字典名称
     *
     * @param type 1：医生提现银行，2：拒绝理由
     */
    public void setDictNameByType(int type) {
        // Types other than 1 and 2 leave dicName unchanged; for example, type 3 keeps the name
        // from an earlier call.
        switch (type) {
            case 1:
                dictRequest.dicName = "医生提现银行";
                break;
            case 2:
                dictRequest.dicName = "拒绝理由";
                break;
        }
    }

    /**
     * 发送查询字典的网络请求
     */
    public void sendDictionaryQuery() {


        ApiBank api =NetSource.getRetrofit().create(ApiBank.class);
        api.queryDictionary(getHeaderMap(dictRequest),dictRequest).enqueue(new DataManagerListener<ResultObject<SysDictionary>>(dictRequest) {
            @Override
            public Object parseResponse(Response<ResultObject<SysDictionary>> response) {
                return response.body().getList();
            }

            @Override
            public int getSuccessCode(int code) {
                return dictSuccessCode;
            }

            @Override
            public int getErrorCode(int code) {
                return dictErrorCode;
            }
        });
    }


    /**
     * Sets any dictionary name directly, outside the two fixed choices of setDictNameByType.
     */
    public void setDicName(String dicName){
        dictRequest.dicName = dicName;
    }

}
