package com.app.net.res.report;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 活检结果: the reply is this object itself (not a ResultObject).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AliveCheck extends BaseResult {
    public String hjStr;// 活检内容
}
