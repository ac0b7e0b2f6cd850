/*
 * Image-access request keyed by study, accession, patient, medical and hospital identifiers
 * together.
 */
package com.app.net.req.check;

import com.app.net.req.BaseReq;

/**
 * 用于查看dicom影像文件详情，通过studyPk，accessionNumber，patientId，mediId，hospitalId
 */
public class CheckDicomReq extends BaseReq {
    public String service = "nethos.book.image.access";
    public String studyPk,accessionNumber,patientId,mediId,hospitalId;
}
