/*
 * Builds a doctor-notice add request and sends it asynchronously through ApiNotice.addDocNotice.
 * Callers fill the shared req field with one of the setters and then call submit. Only the setters
 * create req, so one of them must run first. The result is reported through the inherited
 * DataManagerListener as ADD_CODE or ADD_ERROR_CODE, whatever code the listener passes in.
 */
package com.app.net.manager.notice;

import android.support.annotation.Nullable;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.notice.DocNoticeAddReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

public class DocNoticeAddManager extends BaseManager {
    public static final int ADD_CODE=5901;
    public static final int ADD_ERROR_CODE=5902;
    public DocNoticeAddManager(RequestBack callBack) {
        super(callBack);
    }
    public DocNoticeAddReq req;
    /**
     * 注意初始化
     * @param noticeContent 公告内容
     * @param isPush 是否推送 true 推送 false不推送
     */
    public void setNotice(String noticeContent, boolean isPush) {
        if (req == null) req = new DocNoticeAddReq();
        req.noticeContent = noticeContent;
        req.isPush = isPush;
    }

    // endTime 为 0 时不设置结束时间
    public void setNoticeWithTime(String noticeContent, @Nullable long startTime, @Nullable long endTime, @Nullable boolean isPush) {
        if (req == null) req = new DocNoticeAddReq();
        if (endTime == 0) {
            req.noticeContent = noticeContent;
            req.startTime = startTime;
            req.isPush = isPush;
        } else {
            req.noticeContent = noticeContent;
            req.startTime = startTime;
            req.endTime = endTime;
            req.isPush = isPush;
        }
    }

    public void submit() {
        ApiNotice api= NetSource.getRetrofit().create(ApiNotice.class);

        Call<BaseResult> call=api.addDocNotice(getHeaders(req),req);

        // The listener is given req. Both code methods ignore their argument and return the fixed
        // constants.
        call.enqueue(new DataManagerListener<BaseResult>(req) {

            @Override
            public Object parseResponse(Response<BaseResult> response) {
                // Defers to the inherited parser, since BaseResult carries no payload to extract
                // here.
                return super.parseResponse(response);
            }

            @Override
            public int getSuccessCode(int code) {
                return ADD_CODE;
            }
            @Override
            public int getErrorCode(int code) {
                return ADD_ERROR_CODE;
            }
        });
    }
}
