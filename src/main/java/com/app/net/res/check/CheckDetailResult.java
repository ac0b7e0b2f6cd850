/*
 * Maps one result line of a check report from JSON, keeping the text result and the numeric result
 * in separate fields.
 */
package com.app.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckDetailResult implements Serializable {
    public String expIndex;
    public String expName;
    public String expCode;
    public String expResult; // 结果文本
    public String expUnit;
    public String expResultNum; // 结果数字
    public String consult;
    public String diplayOrder;

    public boolean hasContext() {
        // expResult must be non-null; any non-empty text gives true.
        return !expResult.isEmpty();
    }
}
