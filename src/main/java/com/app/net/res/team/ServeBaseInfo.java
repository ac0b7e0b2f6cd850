/*
 * Describes one service offering parsed from JSON and turns three of its raw numbers into display
 * text. The price goes through NumberUtile.formatPrice, and the duration is joined to its unit
 * name. A daily reply limit of zero maps to an unlimited label.
 */
package com.app.net.res.team;

import com.app.utiles.other.NumberUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServeBaseInfo implements Serializable {
    /**
     * id
     */
    public String id;

    /**
     * 服务名称
     */
    public String serveName;
    /**
     * 服务时长
     */
    public Integer serveLengthOfTime;

    /**
     * 服务日期单位名称
     */
    public String serveLengthOfTimeUnit;


    /**
     * 服务内容
     */
    public String serveDescription;

    /**
     * 服务价格
     */
    public Integer servePrice;

    /**
     * 每日回复次数
     */
    public Integer everydayReplyTimes;

    /**
     * 删除标记
     */
    public Boolean enabled;

    /**
     * 创建者ID
     */
    public String creatorId;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 修改者ID
     */
    public String modifierId;

    /**
     * 修改时间
     */
    public Date modifyTime;

    /**
     * 创建者类别:p患者,d医生
     */
    public String creatorType;

    /**
     * 修改者类别:p患者,d医生
     */
    public String modifierType;

    /**
     * 标签
     */
    public String serveTagValue;

    /**
     * 医院ID
     */
    public String hosId;

    /**
     * serveIcon
     */
    public String serveIcon;

    /**
     * Unboxes servePrice and passes it to NumberUtile.formatPrice, which decides how the integer
     * is scaled and formatted.
     */
    public String getPrice() {

        return NumberUtile.formatPrice(servePrice.intValue());
    }

    /**
     * Joins the number and unit with no separator, so 7 and 天 give "7天". By string concatenation,
     * a null field shows as the text null.
     */
    public String getTime() {
        return serveLengthOfTime + serveLengthOfTimeUnit;
    }

    /**
     * Zero means no daily cap and gives "不限制". Any other count gets the 条 suffix, so 3 becomes
     * "3条". The comparison unboxes everydayReplyTimes.
     */
    public String getEverydayReply() {
        if (everydayReplyTimes == 0) {
            return "不限制";
        } else {
            return everydayReplyTimes + "条";
        }
    }
}
