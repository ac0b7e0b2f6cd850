/*
 * Request holding a dictionary key and a boolean flag.
 */
package com.app.net.req.system;

import com.app.net.req.BaseReq;

/**
 *  获取系统数据字典参数
 */
public class SystemReq extends BaseReq {
    public boolean defaultBoolean;
    public String key;
}
