/*
 * Serializable holder of a chosen hospital, department and doctor, kept together so one selection
 * can be passed or restored as a single object.
 */
package com.app.net.res.consult;

import com.app.net.res.account.SysDoc;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectBean implements Serializable {
    public SysHos seletHos;
    public SysDept selectDept;
    public SysDoc selectDoc;
}
