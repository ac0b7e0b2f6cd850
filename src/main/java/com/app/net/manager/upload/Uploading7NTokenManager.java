/*
 * Fetches an upload token from the app server and caches the last successful one for an hour. A
 * prepare method fills the shared request with the file name and a video or audio type.
 * requestToken then either answers at once from the cache, when the key matches the cached key, or
 * posts the request and stores the token it gets back. Both paths report STATUS_TOKEN_OK through
 * onBack with the key attached.
 */
package com.app.net.manager.upload;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.upload.Upload7NReq;
import com.app.net.res.ResultObject;
import com.app.net.res.upload.Upload7NRes;

import java.util.Date;

import retrofit2.Response;

public class Uploading7NTokenManager extends BaseManager {

    private Upload7NReq request;

    public static final int STATUS_TOKEN_OK = 600;
    public static final int STATUS_TOKEN_ERROR = 601;

    /**
     * The last non-null token, the key it was fetched for, and the time it was stored in epoch
     * milliseconds.
     */
    Upload7NRes cachedToken;
    String cachedKey;
    long cachedTime;

    public Uploading7NTokenManager(RequestBack requestBack) {
        super(requestBack);
        request = new Upload7NReq();
    }

    public void prepareVideoUpload(String fileName) {
        request.attaModelType = "DOC_ARTICLE";
        request.originalName = fileName;
        request.fileType = "VIDEO";
    }

    public void prepareAudioUpload(String fileName) {
        request.attaModelType = "DOC_ARTICLE";
        request.originalName = fileName;
        request.fileType = "AUDIO";
    }

    public void requestToken(String key) {

        // A cache hit needs the same key and an age under 3,600,000 ms. A token stored at t is
        // reused at t+3,599,999 and fetched again at t+3,600,000.
        long currentTime = new Date().getTime();
        /*一小时内 */
        if (key.equals(cachedKey) && currentTime - cachedTime < 1 * 60 * 60 * 1000) {
            onBack(STATUS_TOKEN_OK, cachedToken,
                    "", key, false);
            return;
        }

        NetSource.getRetrofit().create(ApiUpload.class)
                .requestUploadToken(getHeaders(request), request)
                .enqueue(new DataManagerListener<ResultObject<Upload7NRes>>(request, key) {
                    @Override
                    public Object parseResponse(Response<ResultObject<Upload7NRes>> response) {

                        ResultObject<Upload7NRes> resultObject = response.body();

                        Upload7NRes token = resultObject.getObj();

                        // Only a non-null token is cached, so an empty result makes the next call
                        // go to the server again.
                        if (token != null) {
                            cachedToken = token;
                            cachedKey = key;
                            cachedTime = new Date().getTime();
                        }
                        return token;
                    }

                    @Override
                    public int successCode(int responseCode) {
                        // The incoming code is ignored and the base method gets the fixed
                        // STATUS_TOKEN_OK; errorCode below likewise always uses
                        // STATUS_TOKEN_ERROR.
                        return super.successCode(Uploading7NTokenManager.STATUS_TOKEN_OK);
                    }

                    @Override
                    public int errorCode(int responseCode) {
                        return super.errorCode(Uploading7NTokenManager.STATUS_TOKEN_ERROR);
                    }
                });

    }


}
