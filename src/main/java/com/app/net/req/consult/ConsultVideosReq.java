/*
 * Paged consult list where service starts empty and must be assigned; results sort by creation
 * time descending unless sort is changed, with status, type and sub-status filters.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

import java.util.List;

/**
 * 影像会诊列表
 */
public class ConsultVideosReq extends BasePager {
    public String service = "";
    public String aspectUser;
    public String searchKey;
    public String sort = "create_time.desc";
    public List<String> statusList,typeList;
    public String subStatus;//子状态：已报价，待接听，待就诊，已就诊，已完成，等待回复，协助成功（流程结束）协助失败（流程结束）主动离开
}
