/*
 * Serializable JSON-mapped record of a doctor's signature picture, attachment id and review
 * status, with a getter that turns the status into a label.
 */
package com.app.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocElectronicSignature implements Serializable {

    public String docId;
    public String pictureUrl ;
    public String attaId;
    public String status ;
    public String failureReason;

    /**
     * Constant-first equals keeps a null status from throwing; null or any other code yields an
     * empty string.
     */
    public  String getSignStatusText() {
       if("CHECKING".equals(status))
           return "审核中";
       else if("AUDIT_FAILURE".equals(status))
           return "审核失败";
       else if("AUDIT_SUCCESS".equals(status))
           return "已生效";
        return "";
    }
}
