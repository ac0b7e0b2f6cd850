/*
 * Looks up one system dictionary entry by key, with a default string, and hands callers the entry
 * as the response's obj. The request is created lazily and then kept, so prepare and
 * prepareExamTeam overwrite fields on the same object until clearCache drops it. submit sends
 * whatever that object holds at the time, so a prepare call must come first.
 */
package com.app.net.manager.app;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.app.DictionaryReq;
import com.app.net.res.ResultObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 系统字典
 */

public class DictionaryManager extends BaseManager {

    private DictionaryReq request;

    public static final int DICTIONARY_CODE = 74545;

    public static final int DICTIONARY_RETRY_CODE = 57774;

    /**
     * These are public keys that callers can pass to prepare as key; only EXAM_TEAM_KEY is used
     * inside this class.
     */
    public static final String BOOK_OFFLINE_DEPT_IDS_KEY = "BOOK_CURRENT_OFFLINE_DEPTIDS";

    public static final String TIJIAN_JIAOBIAO_KEY = "SYSTEM_INDEX_TIJIAN_JIAOBIAO";

    public static final String EXAM_TEAM_KEY = "EXAM_TEAM";

    public static final String DOC_OPEN_NOTICE_KEY = "ANDROID_DOC_OPEN_NOTICE";//开业公告

    public DictionaryManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void prepare(String key, String defaultString) {
        if (request == null) {
            request = new DictionaryReq();
        }
        request.key = key;
        request.defaultString = defaultString;
    }

    /**
     * 体检组合
     */
    public void prepareExamTeam() {
        if(request == null){
            request = new DictionaryReq();
        }
        // Only key is overwritten. For example, after prepare("A", "x") and then
        // prepareExamTeam(), the request sends key "EXAM_TEAM" with defaultString still "x".
        request.key = EXAM_TEAM_KEY;
    }

    public void submit() {
        // 接口声明为 ResultObject<Object>，结果按 String 解析，需经原始类型转换
        NetSource.getRetrofit().create(ApiApp.class).postDictionary(getHeaderMap(request), request)
                .enqueue((Callback<ResultObject<Object>>) (Callback) new DataManagerListener<ResultObject<String>>(request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<String>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getCode(int code) {
                        return DICTIONARY_CODE;
                    }

                    @Override
                    public int getRetryCode(int code) {
                        return DICTIONARY_RETRY_CODE;
                    }
                });
    }

    /**
     * Shows a waiting dialog on the screen while the notice address (DOC_OPEN_NOTICE_KEY) loads;
     * clearCache() closes it.
     */
    public void openNotice(Context context) {
        showWaiting(context);
    }

    /**
     * Drops the request kept across prepare calls, so the next prepare starts from an empty one,
     * and closes the dialog of openNotice.
     */
    public void clearCache() {
        request = null;
        dismissWaiting();
    }
}
