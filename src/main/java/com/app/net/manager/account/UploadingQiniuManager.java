package com.app.net.manager.account;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.account.UploadingBeanQiniuReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysAttachment;
import com.app.utiles.other.Md5Utile;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

// 上传文件与服务器
public class UploadingQiniuManager extends BaseManager {
    public final static int QINIU_UPLOAD_CODE = 8100;
    public final static int QINIU_UPLOAD_ERROR_CODE = 8101;
    private UploadingBeanQiniuReq request;
    private File file;

    public UploadingQiniuManager(RequestBack back) {
        super(back);
    }

    protected void initRequest() {
        request = new UploadingBeanQiniuReq();
    }

    public void setFile(File file) {
        initRequest();
        this.file = file;
    }

    /**
     * 设置为咨询消息的语音
     */
    public void configureConsult() {
        request.attaModelType = "CONSULT_MESSAGE";
        request.fileType = "AUDIO";
    }

    public void upload(String tag) {
        if (file != null && file.exists()) {
            String fn = file.getName();
            if ("IMAGE".equals(request.fileType))
                if (!fn.endsWith(".png") && !fn.endsWith(".jpg")) {
                    fn = fn + ".png";
                }
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", fn,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            ApiAccount service = NetSource.getInstance().create(ApiAccount.class);
            RequestBody serviceBody = RequestBody.create(null, request.service);
            RequestBody spid = RequestBody.create(null, request.spid);
            RequestBody oper = RequestBody.create(null, request.oper);
            RequestBody channel = RequestBody.create(null, request.channel);
            RequestBody random = RequestBody.create(null, request.random);
            RequestBody version = RequestBody.create(null, request.version);
            RequestBody attaModelType = RequestBody.create(null, request.attaModelType);
            RequestBody fileType = RequestBody.create(null, request.fileType);
            RequestBody fileName = RequestBody.create(null, fn);

            String temp = "YOUR_APP_SECRET";
            temp = Md5Utile.md5(temp);
            String sign = Md5Utile.md5(temp + request.spid + request.random);

            Call<ResultObject<SysAttachment>> call = service.uploadFileAttachment(
                    sign, serviceBody, spid, oper, channel, random,
                    attaModelType, fileType, fileName, version,
                    fileBody);

            new Execute<ResultObject<SysAttachment>>(call, tag, "") {
                @Override
                public Object parseResponse(Response<ResultObject<SysAttachment>> r) {
                    return r.body().getObj();
                }

                @Override
                public int getSuccessCode(int code) {
                    return super.getSuccessCode(QINIU_UPLOAD_CODE);
                }

                @Override
                public int getErrorCode(int code) {
                    return super.getErrorCode(QINIU_UPLOAD_ERROR_CODE);
                }
            };
        } else {
            getRequestBack().OnBack(QINIU_UPLOAD_ERROR_CODE, null, "", "照片不存在");
        }
    }
}
