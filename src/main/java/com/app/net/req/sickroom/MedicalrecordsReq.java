/*
 * Request for a patient's medical-record pocket, identified by doctor work number and patient ids.
 */
package com.app.net.req.sickroom;

import com.app.net.req.BaseReq;

//病案小口袋

public class MedicalrecordsReq extends BaseReq {

    //公共处患者ID（compatId）
    //病案号（patId）
    public String service="smarthos.demonstrationward.doc.pocket.medicalrecords";//病案小口袋

    public String docWorkNo,compatId,patId,compatMedicalRecord;


}
