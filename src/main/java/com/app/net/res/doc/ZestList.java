/*
 * One record of flat, lowercase-named text fields plus one Date. Jackson maps each public field to
 * the JSON key of the same name and skips any unknown keys.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZestList implements Serializable {

    public String patientname;
    public String reporturl;
    public String medrecno;
    public String patientid;
    public String accessionnumber;
    public String examinebodypart;
    public String stayinsu;
    public String inpatientno;
    public String patientsex;
    public String imagediagnosis;
    public String idnumber;
    public Date performtime;
    public String imagesight;
    public String examineitem;
    public String examinetype;
    public String patientage;

}
