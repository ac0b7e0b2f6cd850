package com.app.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * @description: 病人关注医生接口返回结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpatResult implements Serializable {

    /**
     * 关注ID
     */
    public String followId;

    /**
     * 医生编号
     */
    public String docId;

    /**
     * 患者编号
     */
    public String compatId;

    /**
     * 最新消息
     */
    public String lateMsg;

    /**
     * 患者自定义名称
     */
    public String patDisplayname;

    /**
     * 最新消息时间
     */
    public Date lateMsgTime;

    /**
     * 关注时间
     */
    public Date createTime;

    /**
     * VIP时间
     */
    public Date vipTime;

    /**
     * 关注状态
     */
    public Boolean enable;

    /**
     * 用户编号
     */
    public String patId;

    /*
     * 是不是vip，默认false
     */
    public boolean patVip;
}
