package com.app.net.res.hospital;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Numeric and flag fields are boxed, so any absent value stays null and must be checked before
 * unboxing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookHosVo implements Serializable {
    public String hosType;//	是	否	TypogoodsCode	门诊医院、住院医院、门诊药店
    public String bookHosId;//	是	是	string
    public String platHosId;//	否	是	string
    public String hosName;//	是	是	string
    public String hosNickname;//	否	否	string	曾用名
    public String hosShortname;//	否	否	string	简称
    public String hosLevel;//	是	是	LevelCode	医院级别
    public String hosNature;//	是	否	HospnatureCode	Hospnature
    public String gbProvinceCode;//	是	是	string	国标省级代码
    public String gbCityCode;//	是	是	string	国标市级代码
    public String gbDistrictCode;//	是	否	string	国标县级代码
    public String hosAddress;//	否	否	string	医院位置
    public String hosTelphone;//	否	否	string	医院电话
    public String hosWebsite;//	否	否	string	医院网站
    public String hosPic;//	否	否	string	医院图片
    public String hosDescription;//	否	否	string	医院介绍
    public Boolean autoSync;//	是	否	Booleanstring	自动同步
    public Integer bookDays;//	是	否	number	预约天数
    public Date bookTime;//	是	是		预约时间
    public Integer hosBookCount;//	否	否	string	预约人数
    public Integer showIndex;//	否	否	string	显示索引
    public Boolean isNew;//	否	否		新开通医院
    public Boolean enable;//	是	否	Booleanstring	启/禁用
    public Integer creator;//	否	假	number	创建人
    public Date createTime;//	是	否		创建时间
    public Integer modifier;//	否	假	number	修改人
    public Date modifyTime;//	是	否		修改时间

    /**
     * A string holding "0" or "1" rather than a Boolean; collectId goes with it and is null when
     * nothing is collected.
     */
    public String isCollect;//0 未收藏  1 ：收藏
    public Integer collectId;
}
