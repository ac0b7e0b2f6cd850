/*
 * Retrofit declaration of the bank-related calls, all posted to the same relative path app/ with
 * caller-supplied headers and the request as the body. Unlike the others, queryBankWarning returns
 * a BankWarning directly rather than wrapped in ResultObject, which is why BankWarningManager
 * hands on the whole response body.
 */
package com.app.net.manager.bank;

import com.app.net.req.bank.BankPasswordReq;
import com.app.net.req.bank.BankUpdateReq;
import com.app.net.req.bank.BankWarningReq;
import com.app.net.req.bank.DictionaryReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.bank.BankWarning;
import com.app.net.res.cash.SysDictionary;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public abstract interface ApiBank {
    /**
     * 设置银行 修改银行
     */
    @POST("app/")
    public Call<ResultObject<SysDoc>> updateBank(@HeaderMap Map<String,String> header, @Body BankUpdateReq req);

    /**
     * 查询银行预警
     */
    @POST("app/")
    public Call<BankWarning> queryBankWarning(@HeaderMap Map<String,String> header, @Body BankWarningReq req);

    /**
     * 查询字典
     */
    @POST("app/")
    public Call<ResultObject<SysDictionary>> queryDictionary(@HeaderMap Map<String,String> header , @Body DictionaryReq req);

    /**
     * 验证银行密码
     */
    @POST("app/")
    public Call<ResultObject<String>> checkBankPassword(@HeaderMap Map<String,String> header, @Body BankPasswordReq req);
}
