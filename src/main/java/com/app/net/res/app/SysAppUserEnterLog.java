package com.app.net.res.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Unknown JSON properties are ignored. appOpenType stays a String and enabled a boxed Boolean, so
 * either reads as null when the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAppUserEnterLog {

    /* 用户进入APP记录D 主键 */
    public String id;

    /* 用户ID 患者或者医生 */
    public String userId;

    /* 用户类型 */
    public String userType;

    /* 设备ID */
    public String deviceId;

    /* 设备名称 */
    public String deviceName;

    /* DeviceVersion */
    public String deviceVersion;

    /* 系统 */
    public String osVersion;

    /* 应用程序打开方式 1:后台 2:首页 3:通知打开 [开票链接打开,频道，极光推送操作] */
    public String appOpenType;

    /* 进入日期 */
    public Date enterDate;

    /* 创建人ID (系统中用户记录的ID) */
    public String creatorId;

    /* 创建人类型 */
    public String creatorType;

    /* 创建时间 */
    public Date createTime;

    /* 修改人id (系统中用户记录的ID) */
    public String modifierId;

    /* 修改人类型 */
    public String modifierType;

    /* 修改时间 */
    public Date modifyTime;

    /* 1：正常 0：删除 */
    public Boolean enabled;

}
