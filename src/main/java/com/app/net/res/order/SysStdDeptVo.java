package com.app.net.res.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysStdDeptVo implements Serializable {
    public String deptCode;// 	否	是	string	平台科室代码
    public String deptName;// 	否	是	string	平台科室名称
    /**
     * Departments under this platform code; null when the response omits them.
     */
    public List<BookDept> deptList;
}
