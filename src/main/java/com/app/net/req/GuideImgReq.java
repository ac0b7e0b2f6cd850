/*
 * Request preset with the start-page picture service and user type DOC.
 */
package com.app.net.req;

/**
 * 启动页图片请求类
 */
public class GuideImgReq extends BaseReq {
    public String service = "nethos.system.startpagepicture.get";
    public String userType = "DOC";
}
