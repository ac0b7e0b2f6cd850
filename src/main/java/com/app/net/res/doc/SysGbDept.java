/*
 * One node of a department tree read from JSON: a code, a name and child nodes of the same type.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 国标科室: a department with its sub-departments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysGbDept implements Serializable {
    public String gbDeptCode;
    public String gbDeptName;
    public List<SysGbDept> sonGbDeptList;
}
