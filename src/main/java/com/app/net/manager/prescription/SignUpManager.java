/*
 * Uploads a signature image as a multipart form. A missing file goes straight to the callback with
 * no network call. Otherwise the file and the fields of a fresh SignUpReq become parts, a sign
 * header is computed, and the call is handed to Execute under the caller's tag.
 */
package com.app.net.manager.prescription;

import com.app.net.common.BaseManager;
import com.app.net.common.Constraint;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.prescription.SignUpReq;
import com.app.net.res.BaseResult;
import com.app.utiles.other.Md5Utile;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SignUpManager extends BaseManager {
    public static final int FILE_NOT_FOUND_CODE=0x15ac3;//文件不存在或上传失败
    public static final int UPLOAD_SUCCESS_CODE=0x18625;//上传成功
    public SignUpManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void uploadFile(File file, String tag){
        // A null file or a path that does not exist ends here with FILE_NOT_FOUND_CODE, null data
        // and an empty string as the third argument.
        if (file==null||!file.exists()) {
            getRequestBack().OnBack(FILE_NOT_FOUND_CODE,null,"","文件不存在");
            return;
        }
        String filename = file.getName();
        // The check is case-sensitive and looks only at the ending: "sign" becomes "sign.png",
        // "a.jpeg" becomes "a.jpeg.png", and "b.PNG" becomes "b.PNG.png".
        if(!filename.endsWith(".amr")&&!filename.endsWith(".png")&&!filename.endsWith(".jpg")){
            filename+=".png";
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filename, requestFile);
        SignUpReq request=new SignUpReq();
        RequestBody service = RequestBody.create(null,request.service);
        RequestBody spid = RequestBody.create(null, request.spid);
        RequestBody oper = RequestBody.create(null,request.oper);
        RequestBody channel =RequestBody.create(null,request.channel);
        RequestBody random =RequestBody.create(null,request.random);
        RequestBody version = RequestBody.create(null,request.version);
        // The token part carries the push id from Constraint, not a field of the request.
        RequestBody token = RequestBody.create(null, Constraint.getPushId());
        //sign=MD5(MD5(密钥) + spid + random)
        String sign=Md5Utile.md5(Md5Utile.md5("YOUR_SIGN_SECRET") + request.spid +request.random);

        Call<BaseResult> call = NetSource.getRetrofit().create(ApiPrescriotion.class).uploadSignFile(sign, service, spid, oper, channel,random ,version,token,body);
        new Execute<BaseResult>(call,tag,""){

            @Override
            public int getSuccessCode(int code) {
                return super.getSuccessCode(UPLOAD_SUCCESS_CODE);
            }

            @Override
            public int getFailureCode(int code) {
                // Reuses FILE_NOT_FOUND_CODE, so the failure path shares the code used for a
                // missing file.
                return super.getFailureCode(FILE_NOT_FOUND_CODE);
            }
        };

    }
}
