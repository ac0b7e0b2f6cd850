/*
 * Changes how a followed patient is shown: display name and VIP flag. prepareChange, or its alias
 * setChangeData, builds a new request. sendRequest, or its alias request, posts it asynchronously
 * through the shared Retrofit client and returns the updated record object with code 3401. The
 * remaining methods are aliases that show or dismiss the base class's waiting dialog.
 */
package com.app.net.manager.pat;

import android.content.Context;
import android.support.annotation.Nullable;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.ChangePatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.FollowDocpatResult;

import retrofit2.Response;

/**
 * 修改患者显示名称及VIP状态
 */
public class PatChangeManager extends BaseManager {
    public PatChangeManager(RequestBack requestBack) {
        super(requestBack);
    }

    ChangePatReq request;
    public static final int firstCode = 3401;
    public static final int secondCode = 3402;

    /**
     * patVip and patDisplayname are boxed and marked nullable, so either may be null; both are
     * stored as given, without checks. Each call replaces the previous request entirely.
     */
    public void prepareChange(String followId, @Nullable Boolean patVip, @Nullable String patDisplayname) {
        //处理传参
        request = new ChangePatReq();
        request.followId = followId;
        request.patVip = patVip;
        request.patDisplayname = patDisplayname;
    }


    @SuppressWarnings("unchecked")
    public void sendRequest() {
        NetSource.getRetrofit().create(ApiPat.class)
                .changePat(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<FollowDocpatResult>>(request) {
                    @Override
                    public Object getResult(Response<ResultObject<FollowDocpatResult>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int getFirstCode(int code) {
                        return firstCode;
                    }
                });

    }

    public void setChangeData(String followId, @Nullable Boolean patVip, @Nullable String patDisplayname) {
        prepareChange(followId, patVip, patDisplayname);
    }

    public void request() {
        sendRequest();
    }

    /**
     * Shows a waiting dialog on the screen until the reply is handled (dismissDialog, release,
     * finishRequest, reset or handleResult: screens name it differently).
     */
    public void showDialog(Context context) {
        showWaiting(context);
    }

    /**
     * Shows the same dialog as showDialog, which calls showWaiting.
     */
    public void attachView(Context context) {
        showDialog(context);
    }

    public void dismissDialog() {
        dismissWaiting();
    }

    /**
     * reset and handleResult do nothing but dismiss the waiting dialog through dismissDialog.
     */
    public void reset() {
        dismissDialog();
    }

    public void handleResult() {
        dismissDialog();
    }
}
