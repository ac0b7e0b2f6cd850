/*
 * Request record with a title, content, binding id and an applyType status code.
 */
package com.app.net.res.doc;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeDocBean implements Serializable {
    public String title;
    public String content;
    public String applyType;
    public String wardDocBindingId;

    /**
     * Maps "REFUSE" to 已拒绝 and "AGREE" to 已同意; any other or empty code gives an empty string.
     */
    public String getStatue() {
        if (TextUtils.isEmpty(applyType))
            return "";
        if ("REFUSE".equals(applyType)) {
            return "已拒绝";
        } else if ("AGREE".equals(applyType)) {
            return "已同意";
        }
        return "";
    }
}
