package com.app.net.res.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookSchemeVo implements Serializable {
    public String date;//	是	否	Date
    public String docName;// 	否	否	string	运营商医生姓名
    public String deptName;// 	否	否	string	运营商科室名称
    public Integer bookDeptId;// 	否	是	number	预约平台内部科室id
    public Integer bookDocId;// 	否	是	number	预约平台内部医生id
    /**
     * Schemes for one date; BookDocVo.getScheme reads only the first entry of the first group.
     */
    public List<BookScheme> schemeList;
}
