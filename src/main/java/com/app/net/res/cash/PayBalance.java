package com.app.net.res.cash;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * income uses 1 for spending, 2 for income and 0 for withdrawal, so 0 is also what an absent value
 * reads as.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayBalance implements Serializable {


    /* 主键Id */
    public String id;

    /* 余额类型  RMB:代表人民币,INTEGRAL:代表积分*/
    public String balanceType;

    /* 余额 */
    public int balance;

    /* 支出或者收入 1:支出 2:收入 0:提现*/
    public int income;

    /* 创建人ID */
    public String creatorId;

    /* 创建人类型 */
    public String creatorType;

    /* 创建时间 */
    public Date createTime;

    /* 修改人id */
    public String modifierId;

    /* 修改人类型 */
    public String modifierType;

    /* 修改时间 */
    public Date modifyTime;

    /* 1：正常 0：删除 */
    public Boolean enabled;
}
