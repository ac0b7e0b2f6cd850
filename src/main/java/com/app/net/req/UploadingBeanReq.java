package com.app.net.req;

/**
 * 图片上传: sent as multipart parts with the file (UploadingManager.upload).
 */
public class UploadingBeanReq extends BaseReq {
    public String service = "nethos.system.atta.upload";
}
