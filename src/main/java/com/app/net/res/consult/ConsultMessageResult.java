/*
 * One message in a consultation thread, read from JSON, where replierType tells whether a doctor
 * or a patient wrote it. Extending MultiItemEntity lets that library's list adapters show it as a
 * multi-type item.
 */
package com.app.net.res.consult;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 会诊消息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultMessageResult extends MultiItemEntity implements Serializable {

    public String messageId;

    public String consultId;

    public String replierId;

    /**
     * "DOC and PAT"
     */
    public String replierType;

    public String replyContent;

    public Date replyTime;

    public Boolean hasAtta;

    public Boolean isRead;

    public Boolean enable;


}
