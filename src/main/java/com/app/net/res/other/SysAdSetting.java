/*
 * Describes one carousel ad entry read from JSON: its image, the layout it is shown on, what a tap
 * does through clickType, clickLayout and clickVal, and its ordering and visibility. The INDEX and
 * NEWS layout values documented here match constants of SysClicklLayoutEnum, and boxed fields stay
 * null when JSON omits them.
 */
package com.app.net.res.other;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable {

    /**
     * ID
     */
    public String settingId;

    /**
     * 轮播名称
     */
    public String adName;

    /**
     * 轮播图片
     */
    public String adImg;

    /**
     * 轮播图点击地址
     */
    public String adImgUrl;

    /**
     * 轮播广告布局，INDEX = 首页，NEWS = 资讯中心
     */
    public String adLayout;

    /**
     * 轮播图片点击后，跳转到的布局，INDEX = 首页，NEWS = 资讯中心
     */
    public String clickLayout;

    /**
     * 点击类型，NVL = 不跳转内部系统，ARTICLES = 健康资讯文章，URL = 外部链接
     */
    public String clickType;

    /**
     * 点击以后需要的参数，这里填文章页面的参数或者其他类型页面的通用参数
     */
    public String clickVal;

    /**
     * 对应的医院id
     */
    @Deprecated
    public Integer bookHosId;

    /**
     * 排序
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
     * 是否显示
     */
    public Boolean enable;

}
