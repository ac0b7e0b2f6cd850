package com.app.net.res.order;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookScheme implements Serializable {
    public Integer bookSchemeId;//	否	是	number	预约平台内部排班id
    public Long platSchemeId;//	否	是	string	平台排班id
    public String hosSchemeId;//	否	是	string	医院排班id
    public Integer bookDocId;//	否	是	number	预约平台内部医生id
    public String platDocId;//	否	是	string	平台内部医生id
    public Integer bookDeptId;//	否	是	number	预约平台内部科室id
    public String platDeptId;//	否	是	string	平台内部科室id
    public Integer bookHosId;//	否	是	number	预约平台内部医院id
    public String schemeDate;//	是	否	Date	出诊日期
    public String schemeAmpm;//	是	否	BaoyueampmCode	Baoyueampm
    public String bookAddress;//	否	否	string	运营商出诊地址
    public Integer bookFee;//	否	否	number	运营商挂号费用
    public String docName;// 	否	否	string	运营商医生姓名
    public String deptName;// 	否	否	string	运营商科室名称
    public Integer numCount;// 	否	否	number	号源总数
    public Integer numWait;// 	否	否	number	剩余号源数
    public Integer numUnlock;// 	否	否	number	可被预约号源数
    public Boolean onlineScheme;// 	否	否	Booleanstring	0线下排班1线上排班
    public Integer weekNo;// 	否	否	出诊星期 1-7
    /**
     * Primitive, so a missing value reads as 0, meaning a normal scheme rather than a stopped one.
     */
    public int schemeStats;//0排班，1停诊
    public String docTitle;
    public String docSex;

    /**
     * Cached after the first call. Only the part of schemeDate before the first space is kept. For
     * example, "D T" with weekNo 1 and "am" gives "D  周一  上午".
     */
    public String  getTime(){
        if (TextUtils.isEmpty(time)){
            String[] ss = schemeDate.split(" ");
            // Only "am" maps to morning; any other value, including null, shows afternoon.
            String ampm = "am".equals(schemeAmpm) ? "上午" : "下午";
            time = ss[0];
            String week = "";
            if (weekNo == null)weekNo = 0;
            switch (weekNo){
                case 1:
                    week = "一";
                    break;
                case 2:
                    week = "二";
                    break;
                case 3:
                    week = "三";
                    break;
                case 4:
                    week = "四";
                    break;
                case 5:
                    week = "五";
                    break;
                case 6:
                    week = "六";
                    break;
                case 7:
                    week = "日";
                    break;
            }
            if (!TextUtils.isEmpty(week))
                time += "  周" + week;
            time += "  "  + ampm;
        }
        return time;
    }

    /**
     * Stores 0 back into a null field, so later reads of the field see 0 too.
     */
    public int getNumUnlock(){
        if (numUnlock == null){
            numUnlock = 0;
        }
        return numUnlock;
    }

    private String time;//yyyy-MM-dd 周x 处理后时间

    /**
     * Stores 0 back into a null field, so later reads of the field see 0 too.
     */
    public int getBookFee(){
        if (bookFee ==null){
            bookFee = 0;
        }
        return bookFee;
    }
}
