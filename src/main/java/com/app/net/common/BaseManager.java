package com.app.net.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.net.req.BaseReq;
import com.app.net.res.BaseResult;
import com.app.net.common.thread.NetSourceThreadPool;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.utiles.other.DLog;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.Md5Utile;
import com.app.utiles.other.NumberUtile;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the managers that send a request and hand its result to a RequestBack.
 * <p>
 * A reply with succ true reaches the RequestBack as WHAT_SUCCEED, or the code the manager's
 * listener gives for success; any other reply as the server's code (WHAT_FAILED when there is none
 * or the network failed), or the code the listener gives for failure. WHAT_LOGIN_INVALID, the
 * server's answer to a token that is no longer valid, always goes through as it is.
 */
public class BaseManager {

    public static final int WHAT_SUCCEED = 300;
    public static final int WHAT_FAILED = 301;
    public static final int WHAT_LOGIN_INVALID = 306;
    private static final String APP_SECRET_MD5 = Md5Utile.md5("YOUR_APP_SECRET");

    private RequestBack requestBack;
    public String tag;

    public BaseManager(RequestBack requestBack) {
        this.requestBack = requestBack;
    }

    public RequestBack getRequestBack() {
        return requestBack;
    }

    public void setRequestBack(RequestBack requestBack) {
        this.requestBack = requestBack;
    }

    /**
     * Puts the saved token into the request and returns the headers that sign it.
     */
    public HashMap<String, String> getHeaders(Object request) {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (request instanceof BaseReq) {
            BaseReq req = (BaseReq) request;
            String token = DataSave.getPreference(DataSave.tokenKey);
            req.setToken(TextUtils.isEmpty(token) ? null : token);
            headers.put("sign", Md5Utile.md5(APP_SECRET_MD5 + req.spid + req.random));
        }
        return headers;
    }

    public HashMap<String, String> buildParams(Object request) {
        return getHeaders(request);
    }

    public HashMap<String, String> getHeaderMap(Object request) {
        return getHeaders(request);
    }

    private void back(int what, Object obj, String msg, String other) {
        if (requestBack != null)
            requestBack.OnBack(what, obj, msg, other);
    }

    /**
     * Reports to the RequestBack directly, for work that is no Retrofit call.
     *
     * @param release forget the RequestBack afterwards
     */
    public void onBack(int what, Object obj, String msg, String other, boolean release) {
        back(what, obj, msg, other);
        if (release)
            requestBack = null;
    }

    /** Told of each failed request before the RequestBack is. */
    public void onError(int code, String msg) {
    }

    private DialogCustomWaiting waiting;

    /** Shows a waiting dialog on the screen until dismissWaiting(); the screens name this pair per manager. */
    protected void showWaiting(Context context) {
        if (waiting == null)
            waiting = new DialogCustomWaiting(context);
        waiting.show();
    }

    protected void dismissWaiting() {
        if (waiting != null)
            waiting.dismiss();
    }

    // The names screens give dismissWaiting and setRequestBack.

    public void finishRequest() {
        dismissWaiting();
    }

    public void release() {
        dismissWaiting();
    }

    public void stopLoading() {
        dismissWaiting();
    }

    public void dismissLoading() {
        dismissWaiting();
    }

    public void dialogDismiss() {
        dismissWaiting();
    }

    public void setCallback(RequestBack back) {
        setRequestBack(back);
    }

    public void setListener(RequestBack back) {
        setRequestBack(back);
    }

    public void setBackListener(RequestBack back) {
        setRequestBack(back);
    }

    /**
     * Reads a reply and reports it. Subclasses name the codes and the parsing under the names
     * below; each default hands on to the next, so one override of a chain decides it.
     */
    public class DataManagerListener<T> implements Callback<T> {

        protected Object request;
        protected String other;
        protected String successMsg = "";

        public DataManagerListener() {
        }

        public DataManagerListener(Object request) {
            this.request = request;
        }

        /**
         * @param other handed back to the RequestBack as its last argument
         */
        public DataManagerListener(Object request, String other) {
            this.request = request;
            this.other = other;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                onFailed(WHAT_FAILED, "服务器异常(" + response.code() + ")");
                return;
            }
            if (body instanceof BaseResult && !((BaseResult) body).succ) {
                BaseResult result = (BaseResult) body;
                int code = NumberUtile.toInt(result.code, WHAT_FAILED);
                if (code == WHAT_LOGIN_INVALID) {
                    back(WHAT_LOGIN_INVALID, null, result.msg, other);
                    return;
                }
                onFailed(code, result.msg);
                return;
            }
            Object obj;
            try {
                obj = parseResponse(response);
            } catch (RuntimeException e) {
                DLog.logError("BaseManager", "parse: " + e);
                onFailed(WHAT_FAILED, "数据解析失败");
                return;
            }
            back(getSuccessCode(WHAT_SUCCEED), obj, successMsg, other);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            DLog.logError("BaseManager", "request failed: " + t);
            onFailed(WHAT_FAILED, "网络连接失败，请稍后再试");
        }

        public void onFailed(int code, String msg) {
            onError(code, msg);
            back(getErrorCode(code), null, msg, other);
        }

        // The parsed result: parseResponse → parseData → parseResult → getData → getResult → body.
        public Object parseResponse(Response<T> response) {
            return parseData(response);
        }

        public Object parseData(Response<T> response) {
            return parseResult(response);
        }

        public Object parseResult(Response<T> response) {
            return getData(response);
        }

        public Object getData(Response<T> response) {
            return getResult(response);
        }

        public Object getResult(Response<T> response) {
            return response.body();
        }

        // The success code: getSuccessCode → getCode → getPrimaryCode → getStartCode → getFirstCode
        // → getRequestCode → successCode → resolveRequestCode.
        public int getSuccessCode(int code) {
            return getCode(code);
        }

        public int getCode(int code) {
            return getPrimaryCode(code);
        }

        public int getPrimaryCode(int code) {
            return getStartCode(code);
        }

        public int getStartCode(int code) {
            return getFirstCode(code);
        }

        public int getFirstCode(int code) {
            return getRequestCode(code);
        }

        public int getRequestCode(int code) {
            return successCode(code);
        }

        public int successCode(int code) {
            return resolveRequestCode(code);
        }

        public int resolveRequestCode(int code) {
            return code;
        }

        // The failure code: getErrorCode → getFailureCode → getFailCode → getRetryCode
        // → getSecondaryCode → getEndCode → getSecondCode → getResultCode → getResponseCode
        // → errorCode → resolveResponseCode.
        public int getErrorCode(int code) {
            return getFailureCode(code);
        }

        public int getFailureCode(int code) {
            return getFailCode(code);
        }

        public int getFailCode(int code) {
            return getRetryCode(code);
        }

        public int getRetryCode(int code) {
            return getSecondaryCode(code);
        }

        public int getSecondaryCode(int code) {
            return getEndCode(code);
        }

        public int getEndCode(int code) {
            return getSecondCode(code);
        }

        public int getSecondCode(int code) {
            return getResultCode(code);
        }

        public int getResultCode(int code) {
            return getResponseCode(code);
        }

        public int getResponseCode(int code) {
            return errorCode(code);
        }

        public int errorCode(int code) {
            return resolveResponseCode(code);
        }

        public int resolveResponseCode(int code) {
            return code;
        }
    }

    /**
     * Runs a call on NetSourceThreadPool under a tag (so that its progress can be asked for) and
     * reports it on the main thread like DataManagerListener, with the tag as the last argument,
     * so that a screen knows which of its uploads answered.
     */
    public class Execute<T> extends DataManagerListener<T> {

        /**
         * @param msg the message a success is reported with
         */
        public Execute(final Call<T> call, String taskTag, String msg) {
            super(null, taskTag);
            successMsg = msg;
            final Handler handler = new Handler(Looper.getMainLooper());
            NetSourceThreadPool.getInstance().submit(taskTag, new Runnable() {
                @Override
                public void run() {
                    try {
                        final Response<T> response = call.execute();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onResponse(call, response);
                            }
                        });
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFailure(call, e);
                            }
                        });
                    }
                }
            });
        }
    }
}
