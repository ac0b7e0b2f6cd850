/*
 * Turns a followId, message text, attaId and optional type into a new SendMessageReq, then passes
 * the extra string to createApi, which obtains an ApiPat service from the shared Retrofit
 * instance.
 */
package com.app.net.manager.pat;

import android.support.annotation.Nullable;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.SendMessageReq;

public class SendMessageManager extends BaseManager {
    public static final int REQUEST_CODE = 4201;
    public static final int RESPONSE_CODE = 4202;

    SendMessageReq request;

    public SendMessageManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void buildRequest(String followId, String extra, String msgText, String attaId,
                            @Nullable String msgType) {
        // Every call replaces the earlier request, so no field from a previous message carries
        // over.
        request = new SendMessageReq();
        request.followId = followId;
        request.msgText = msgText;
        request.attaId = attaId;
        // msgType may be null, as the annotation allows, and is copied unchanged.
        request.msgType = msgType;
        createApi(extra);
    }

    public void createApi(String extra){
        ApiPat api = NetSource.getRetrofit().create(ApiPat.class);
    }
}
