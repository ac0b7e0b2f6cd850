/*
 * Sends a caller-built PatPlusReq as an asynchronous patPlus call through ApiPat and passes the
 * raw BaseResult body to DataManagerListener as the result. The caller assigns the request with
 * setRequest before send(), and can wrap the call with setActivity and hideLoading to show and
 * dismiss a waiting dialog.
 */
package com.app.net.manager.pat;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.PatPlusReq;
import com.app.net.res.BaseResult;

import retrofit2.Response;

public class PatPlusManager extends BaseManager {
    PatPlusReq request;

    public PatPlusManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setRequest(PatPlusReq request) {
        // The object is stored as given, with no null check, so send() uses whatever was last set
        // here.
        this.request = request;
    }

    public void send() {
        ApiPat api = NetSource.getRetrofit().create(ApiPat.class);
        // Each send() builds a new Call, so send() may be repeated even though a single Retrofit
        // Call can run just once.
        api.patPlus(getHeaders(request),request).enqueue(new DataManagerListener<BaseResult>(request) {
            @Override
            public Object getResult(Response<BaseResult> response) {
                return response.body();
            }
        });
    }

    /**
     * Shows a waiting dialog on the screen until finishRequest() or hideLoading().
     */
    public void setActivity(Context context) {
        showWaiting(context);
    }

    public void hideLoading() {
        finishRequest();
    }
}
