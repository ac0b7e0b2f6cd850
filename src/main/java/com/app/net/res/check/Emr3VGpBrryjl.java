/*
 * Maps a medical record entry from JSON, and getContent picks which of its text fields to show.
 */
package com.app.net.res.check;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Emr3VGpBrryjl implements Serializable {

    public String aId, accessPatId, recordContent, admissionNumber, bedNumber;

    public String mobandm; // 模板代码  病案首页
    public String jichumbdm; // 入院记录
    public String rymxnr; // 日常病程记录        病程首次记录
    public String cymxnr; // 出院病理明细内容 病程首次记录
    public String operationRecord;

    public String getContent() {

        // Priority order is rymxnr, then recordContent, then cymxnr, with null and empty counting
        // as missing. operationRecord is returned unchecked, so the result can still be null or
        // empty.
        if (!TextUtils.isEmpty(rymxnr)) {
            return rymxnr;
        }

        if (!TextUtils.isEmpty(recordContent)) {
            return recordContent;
        }

        if (!TextUtils.isEmpty(cymxnr)) {
            return cymxnr;
        }

        return operationRecord;

    }

}
