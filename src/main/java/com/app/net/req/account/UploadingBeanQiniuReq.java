/*
 * Upload request bundling a File with its type, model type and original name under a preset
 * service.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

import java.io.File;

/**
 * 7牛图片上传
 */
public class UploadingBeanQiniuReq extends BaseReq {
    public String service = "nethos.system.atta.upload.qiniu";
    public String fileType;
    public String attaModelType;
    public String originalName;
    public File file;
}
