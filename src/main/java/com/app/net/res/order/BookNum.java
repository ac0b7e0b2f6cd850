package com.app.net.res.order;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookNum implements Serializable {
    public Integer bookNumId;// 	否	否	number	预约平台内部号源id
    public Long platNumId;// 	否	是	string	平台号源id
    public String hosNumId;// 	否	否	string	医院号源id --目前无用
    public Integer bookSchemeId;// 	否	否	number	预约平台内部排班id
    public Integer numNo;// 	是	否	number	号码
    public String numTime;// 	是	否	string	就诊时间
    public String numState;// 	否	否	BaoyuestateCode	0可被网络预约，1不可被网络预约，4途锁ID，5途锁已失败
    public String numUnlockTime;// 	否	否	string	解锁时间 无用
    public Integer numLockSecond;// 	否	否	number	锁定秒数 无用
    /**
     * Cached after the first call; numTime must be non-null and have a space followed by at least
     * five characters. For example, "D 08:30:00" gives "08:30".
     */
    public String getTime(){
        if (TextUtils.isEmpty(time)){
            time = numTime.split(" ")[1].substring(0,5);
        }
        return time;
    }
    private String time;

}
