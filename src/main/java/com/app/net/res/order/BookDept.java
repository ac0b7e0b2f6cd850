package com.app.net.res.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Ids here are Integer, while BookHosVo.bookHosId is a String, so matching across them needs a
 * conversion.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookDept implements Serializable {
    public Integer bookDeptId;// 	否	是	number	预约平台内部科室id
    public Integer bookHosId;// 	否	是	number	预约平台内部医院id
    public String deptName;// 	是	是	string	科室名称
    public String deptCode;// 	否	是	string	平台科室代码
    public String deptDescription;// 	否	否	string	运营商科室介绍
    public Integer deptBookCount;// 	否	否	number
    public String deptAge;// 	否	否	DeptageCode	年龄-成人科、儿童科
    public String platHosId;// 	否	是	string	平台医院id
    public String platDeptId;// 	否	是	string	平台科室id
    public Boolean autoSync;// 	是	否	Booleanstring	否
    public Boolean isNew;// 	否	否		新开通科室
    public Boolean enable;// 	否	否	Booleanstring	否
    public Integer creator;// 	否	否	number	否
    public Date createTime;// 	否	否		否
    public Integer modifier;// 	否	否	number	否
    public Date modifyTime;// 	否	否		否
    /**
     * Boxed, so an absent value is null rather than false.
     */
    public Boolean hasScheme;// 	否	否		否
    public String topDeptCode;// 	是	否	string	一级科室代码
}
