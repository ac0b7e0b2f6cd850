/*
 * Review record read from JSON, with commenter, commentee, module, content, status and score
 * fields.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 评论
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysCommentResult implements Serializable {
    public String commentId;
    public String commenterType;
    public String commenterId;
    public String commenteeId;
    public String commenteeType;
    public String moudleType;
    public String moudleId;
    public String content;
    public String status;
    public Integer score;
    public Date createTime;
    public Boolean enable;

    /**
     * Maps the five module codes PIC, DOCPIC, VIDEO, DOCVIDEO and TEAMPIC to display names. A null
     * or unknown code returns null, so callers must handle a missing name.
     */
    public String getMoudleName() {
        if (this.moudleType != null) {
            if (this.moudleType.equals("PIC")) {
                return "导医分诊";
            } else if (this.moudleType.equals("DOCPIC")) {
                return "图文咨询";
            } else if (this.moudleType.equals("VIDEO")) {
                return "名医视频";
            } else if (this.moudleType.equals("DOCVIDEO")) {
                return "在线医生视频";
            } else if (this.moudleType.equals("TEAMPIC")) {
                return "团队咨询";
            }
        }
        return null;
    }
}
