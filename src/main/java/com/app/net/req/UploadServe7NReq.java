/*
 * Upload request with file type, model type and original name under the upload service.
 */
package com.app.net.req;

import java.io.File;

/**
 * 七牛文件上传
 */
public class UploadServe7NReq extends BaseReq {
    public String service = "nethos.system.atta.upload.qiniu";
    public String fileType,attaModelType,originalName;
    private File file;

}
