package com.app.net.res.order;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookDocVo implements Serializable {
    public Integer bookDocId;// 	否	是	number	预约平台内部医生id
    public String platDocId;// 	否	是	string	平台内部医生id
    public Integer bookDeptId;// 	否	是	number	预约平台内部科室id
    public Integer bookHosId;// 	预约平台内部医院id
    public String platHosId;// 	否	是	string	平台内部医院id
    public String docName;// 	是	是	string	医生姓名
    public String docTitle;// 	否	否	docTitleCode	医生职称ZhuanYeJishuZhicheng
    public String docResume;// 	否	否	string	医生履历
    public String docGoodat;// 	否	否	string	医生擅长
    public String docDescription;// 	否	否	string	医生介绍
    public String docDegree;// 	否	否	DocdegreeCode	Docdegree
    public String docAvatar;// 	否	否	string	医生头像
    public Boolean autoSync;// 	是	否	Booleanstring
    public Integer docBookCount;// 	否	否	number
    public Integer showIndex;// 	否	否	string	显示索引 0未显示，1已显示
    public Boolean isNew;// 	否	否		新开通医生
    public Boolean enable;// 	否	否	Booleanstring	否
    public Integer creator;// 	否	否	number	否
    public Date createTime;// 	否	否		否
    public Integer modifier;// 	否	否	number	否
    public Date modifyTime;// 	否	否		否
    public String deptName; //科室名称
    public String docSex;//	是否	是否	string
    public String hosName;// 	是	是	string	医院名称

    public String hosLevel;//医院等级 0三级医院 2二级 3一级

    public String isCollect;//0 未收藏  1 ：收藏

    public Integer collectId;

    public List<BookSchemeVo> deptSchemeList;//排班列表
    private BookScheme bookScheme;//排班默认获取 一般设置用于修正排班

    public String schemeDay;//默认那天有排班 yyyy-MM-dd
    public String schemeStatus;//排班状态：成功；排班：无排班

    /**
     * Uses the first scheme of the first date group and caches it. Later changes to deptSchemeList
     * do not reach the cached scheme. Returns null while there are no schemes.
     */
    public BookScheme getScheme(){
        if (bookScheme != null)return bookScheme;
        if (deptSchemeList == null || deptSchemeList.size() == 0)
            return bookScheme;
        List<BookScheme> schemeList = deptSchemeList.get(0).schemeList;
        if (schemeList == null || schemeList.size() == 0)
            return bookScheme;
        bookScheme = schemeList.get(0);
        // A null first entry is replaced by an empty scheme with numUnlock 0, so callers get
        // nothing bookable instead of null.
        if (bookScheme == null){
            bookScheme = new BookScheme();
            bookScheme.numUnlock = 0;
        }
        // Takes the department name from the scheme only when the response left it empty.
        if (TextUtils.isEmpty(deptName)){
            deptName = bookScheme.deptName;
        }
        return bookScheme;
    }
}
