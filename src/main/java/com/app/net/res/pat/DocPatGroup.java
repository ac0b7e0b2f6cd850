/*
 * A doctor-defined patient group read from JSON. Its getter turns the raw name into a quoted
 * display label capped at five characters.
 */
package com.app.net.res.pat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 医生自定患者分组
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocPatGroup implements Serializable {

    /**
     * ID
     */
    public String id;

    /**
     * 分组名称
     */
    public String groupName;

    /**
     * 医生编号
     */
    public String docId;

    /**
     * 创建人编号
     */
    public String creatorId;

    /**
     * 创建人类型
     */
    public String creatorType;

    /**
     * 修改人编号
     */
    public String modifierId;

    /**
     * 修改人类型
     */
    public String modifierType;

    /**
     * 显示顺序
     */
    public Integer showIndex;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 修改时间
     */
    public Date modifyTime;

    /**
     * 是否可用
     */
    public Boolean enabled;

    /**
     * 成员数量
     */
    public int memberCount;

    /**
     * 获取分组名称
     *
     * @return
     */
    public String getGroupName() {
        String groupNames = "";
        // A null or empty name yields the ungrouped label, without quotes.
        if (TextUtils.isEmpty(groupName)) {
            return "未分组";
        }
        // Names of up to five characters are quoted whole. Longer names keep their first five
        // chars plus an ellipsis inside the quotes, so a seven-character name shows five
        // characters, then ..., then the closing quote. Length counts UTF-16 units, so a character
        // outside the basic plane counts as two.
        if (groupName.length() <= 5) {
            groupNames = "“" + groupName + "”";
        }
        if (groupName.length() > 5) {
            groupNames = "“" + groupName.substring(0, 5) + "...”";
        }
        return groupNames;
    }
}
