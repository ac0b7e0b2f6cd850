package com.app.net.manager.account;

import android.content.Context;
import android.text.TextUtils;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.common.thread.NetSourceThreadPool;
import com.app.net.req.UploadServe7NReq;
import com.app.net.req.UploadingBeanReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysAttachment;
import com.app.utiles.other.DLog;
import com.app.utiles.other.Md5Utile;

import java.io.File;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

// 上传文件与服务器
public class UploadingManager extends BaseManager {
    private Call<ResultObject<SysAttachment>> call;
    public final static int UPLOAD_CODE = 500;
    public final static int UPLOAD_ERROR_CODE = 501;
    private boolean progress;

    public UploadingManager(RequestBack back) {
        super(back);
    }

    public UploadingManager(RequestBack back, boolean progress) {
        super(back);
        this.progress = progress;
    }

    public void upload(File file, String tag) {
        if (file != null && file.exists()) {
            String fn = file.getName();
            if (!fn.endsWith(".amr") && !fn.endsWith(".png") && !fn.endsWith(".jpg")) {
                fn = fn + ".png";
            }
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", fn,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            UploadingBeanReq request = new UploadingBeanReq();
            RequestBody service = RequestBody.create(null, request.service);
            RequestBody spid = RequestBody.create(null, request.spid);
            RequestBody oper = RequestBody.create(null, request.oper);
            RequestBody channel = RequestBody.create(null, request.channel);
            RequestBody ransom = RequestBody.create(null, request.random);
            RequestBody version = RequestBody.create(null, request.version);
            String temp = "YOUR_APP_SECRET";
            temp = Md5Utile.md5(temp);
            String sign = Md5Utile.md5(temp + request.spid + request.random);
            call = NetSource.getInstance(progress ? this.tag : null).create(ApiAccount.class)
                    .uploadSimpleAttachment(
                            sign, service, spid, oper, channel, ransom, version,
                            fileBody);
            // The tag comes back with the result, so the screen knows which of its images it was.
            new Execute<ResultObject<SysAttachment>>(call, tag, "") {
                @Override
                public Object parseResponse(Response<ResultObject<SysAttachment>> r) {
                    return r.body().getObj();
                }

                @Override
                public int getSuccessCode(int code) {
                    return super.getSuccessCode(UPLOAD_CODE);
                }

                @Override
                public int getErrorCode(int code) {
                    return super.getErrorCode(UPLOAD_ERROR_CODE);
                }
            };
        } else {
            getRequestBack().OnBack(UPLOAD_ERROR_CODE, null, "", "文件不存在");
        }
    }

    public void uploadAudio(File file, String tag) {
        UploadServe7NReq request = new UploadServe7NReq();
        request.attaModelType = "DOC_ARTICLE";
        request.fileType = "AUDIO";
        uploadServe(request, file, tag);
    }

    private void uploadServe(final UploadServe7NReq request, File file, String tag) {
        if (file != null && file.exists()) {
            String fn = file.getName();
            DLog.logError("---------上传", "fileName:" + fn + " isProgress:" + progress);
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", fn,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            ApiAccount service = NetSource.getInstance(progress ? this.tag : null).create(ApiAccount.class);

            RequestBody serviceBody = RequestBody.create(null, request.service);
            RequestBody spid = RequestBody.create(null, request.spid);
            RequestBody oper = RequestBody.create(null, request.oper);
            RequestBody channel = RequestBody.create(null, request.channel);
            RequestBody random = RequestBody.create(null, request.random);
            RequestBody version = RequestBody.create(null, request.version);
            RequestBody attaModelType = RequestBody.create(null, request.attaModelType);
            RequestBody fileName = RequestBody.create(null, file.getName());
            RequestBody fileType = RequestBody.create(null, request.fileType);
            String temp = "YOUR_APP_SECRET";
            temp = Md5Utile.md5(temp);
            String sign = Md5Utile.md5(temp + request.spid + request.random);

            call = service.uploadAttachment(
                    sign, serviceBody, spid, oper, channel, random,
                    attaModelType, fileName, fileType, version,
                    fileBody);
            new Execute<ResultObject<SysAttachment>>(call, tag, "") {
                @Override
                public Object parseResponse(Response<ResultObject<SysAttachment>> r) {
                    return r.body().getObj();
                }

                @Override
                public int getSuccessCode(int code) {
                    return super.getSuccessCode(UPLOAD_CODE);
                }

                @Override
                public int getErrorCode(int code) {
                    return super.getErrorCode(UPLOAD_ERROR_CODE);
                }
            };
        } else {
            getRequestBack().OnBack(UPLOAD_ERROR_CODE, null, "", "文件不存在");
        }
    }

    public boolean isRunning(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Future task = NetSourceThreadPool.getInstance().getTask(tag);
        if (task == null) return false;
        if (!task.isDone()) {
            return true;
        }
        return false;
    }

    public void cancel() {
        if (call==null){
            return;
        }
        call.cancel();
    }

    /**
     * Shows a waiting dialog on the screen until finishRequest() or release().
     */
    public void doRequest(Context context) {
        showWaiting(context);
    }

    public void setView(Context context) {
        doRequest(context);
    }

    public void bindActivity(Context context) {
        doRequest(context);
    }
}
