/*
 * Request to enter a video consultation, naming the consult, class and user.
 */
package com.app.net.req.video;

import com.app.net.req.BaseReq;

/**
 * 视频咨询
 */
public class VideoReq extends BaseReq {
    public String consultId, classId, uid, nickName;
    public String service = "nethos.consult.info.intovideo";//视频咨询
}
