/*
 * Wrapper that Jackson fills through its setter with a single nested review under the key
 * sysComment.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysCommentVoResult implements Serializable {
    private SysCommentResult sysComment;

    public SysCommentResult getSysComment() {
        return sysComment;
    }

    public void setSysComment(SysCommentResult sysComment) {
        this.sysComment = sysComment;
    }
}
