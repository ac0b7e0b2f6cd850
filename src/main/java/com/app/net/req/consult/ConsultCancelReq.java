/*
 * Consult cancel request where service starts null and is filled from the four constants below;
 * consultId is an Integer, unlike the String ids elsewhere.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

/**
 * 会诊取消请求类
 */
public class ConsultCancelReq extends BaseReq {
    /**
     * Each constant is one cancel service string, kept distinct for picture or video cancels and
     * for expert cancels after quoting.
     */
    public static final String PIC_CANCEL_SERIVCE = "nethos.consult.info.pic.cancel";//放弃图文
    public static final String VIDEO_CANCEL_SERVICE = "nethos.consult.info.video.cancel";//放弃视频
    public static final String DOCVIDEO_CANCEL_SERVICE = "nethos.consult.info.docvideo.cancel";//报价后专家取消视频
    public static final String DOCPIC_CANCEL_SERVICE = "nethos.consult.info.docpic.cancel";//报价后专家取消图文

    public String service;
    public Integer consultId;
    public String disagreeReason;
}
