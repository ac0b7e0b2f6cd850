/*
 * Report list by date range and id card; service starts empty and must be assigned.
 */
package com.app.net.req.check;

import com.app.net.req.BaseReq;

/**
 * 检验报告列表类
 */
public class InspectionListReq extends BaseReq {
    public String service = "";
    public String startDate,endDate;
    public String idCard ,acceId;//和诊不传就诊id  查看近期住院不传就诊Id
}
