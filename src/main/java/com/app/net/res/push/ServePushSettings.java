package com.app.net.res.push;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServePushSettings {
	public String id;
    public String serveId;//服务id
    public String moduleId;//模块id
    public String moduleType;//模块类型
    public String userId;//用户id
    public String userType;//用户类型
    /**
     * Primitive boolean, so an absent pushStatus or enabled field deserialises as false.
     */
    public boolean pushStatus;//模块推送状态
    public String creatorId;//创建人id
    public String creatorType;//创建人类型
    public Date createTime;//创建时间
    public String modifierId;//修改人id
    public String modifierType;//修改人类型
    public Date modifyTime;//修改时间
    public boolean enabled;//是否可用
}
