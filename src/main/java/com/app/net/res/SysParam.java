/*
 * System parameter record mapped from JSON; enable is a boxed Boolean, so it stays null when
 * absent.
 */
package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统参数值
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysParam implements Serializable {
    public String paramId, paramKey, paramValue, paramLevel, remark, creator, modifier;
    public Boolean enable;
    public Date createTime, modifyTime;
}
