/*
 * One news or notice record read from JSON. IndexModel uses it for both hosNoticeList and
 * sysInformationList, and getHosListContent reads only its title and createTime. Boxed fields such
 * as top, enable and viewCount stay null when JSON omits them.
 */
package com.app.net.res.other;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysInformation {

    /**
     * ID
     */
    public String newId;

    /**
     * 标题
     */
    public String title;

    /**
     * 资讯来源网址
     */
    public String sourceUrl;

    /**
     * 内容
     */
    public String content;

    /**
     * 显示排序
     */
    public Integer showIndex;

    /**
     * 是否置顶
     */
    public Boolean top;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 创建人
     */
    public String creator;

    /**
     * 修改时间
     */
    public Date modifyTime;

    /**
     * 修改人
     */
    public String modifier;

    /**
     * 是否显示
     */
    public Boolean enable;

    /*
     * 点击数
     */
    public Integer viewCount;

    /**
     * 资讯来源
     */
    public String sourceName;

    /**
     * 封面图片URL
     */
    public String titleCoverImg;

    /**
     * 资讯类型，DOC=专家资讯，NEWS=行业新闻
     */
    public String newsType;

    /**
     * 资讯子类型
     */
    public String typeId;

}
