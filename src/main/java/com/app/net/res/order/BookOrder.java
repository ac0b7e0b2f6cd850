package com.app.net.res.order;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookOrder implements Serializable {
    public String orderId;//	是	否	string	平台内部订单id 取消挂号填写
    public String orderType;//	否	否	BaoyuetypeCode	2: 挂号 取消挂号返回
    public String orderState;//	否	是	BaoyueorderstateCode	0: 预约中A, 1: 调用His挂号锁定,2:挂号失败B,3: 挂号中,4:已挂号,5: 调用支付预锁，6： 已支付，调用完成预约失败重试，7： 支付成功，准备调用生成就诊卡失败重试C，
    public String rateState;//	否	否	BaoyueratestateCode	A:待支付 B:已锁定 C:已预约 D:预约失败/取消预约 E:已就诊
    public Long platSchemeId;//	是	是	string	平台排班id
    public String hosSchemeId;//	是	否	string	医院排班id
    public Long platNumId;//	是	否	string	平台号源id
    public String hosNumId;//	是	否	string	医院号源id
    public String patientId;//	是	否	string	平台病人id
    public String operatePatientId;//	是	否	string	预约操作人（本人或同门诊病人）
    public Integer bookNo;//	否	是	number	医院返回号
    public String bookTime;//	否	是	Date	预约时间
    public String bookAmpm;//	是
    public String bookChannel;//	是	否	string	预约渠道
    public String numTime;//	是	否	Date	就诊时间 格式：yyyy-mm-dd
    public String numPassword;//	否	是	string	就诊卡密码和二维码，用于Al机自助挂号，以及条码挂号
    public String numPasswordZ2;//	否	是	string	条码
    public String bookIp;//	否	否	string	调用IP
    public String compatMobile;//	是	是	string	兼容手机号
    public String compatIdcard;//	否	否	idcard	兼容身份证号
    public String compatName;//	否	否	string	兼容病人姓名
    public String compatRecord;//	否	否	string	兼容病历
    public String gotoAddress;//	否	是	string	就诊地址
    public String gotoTime;//	否	是	string	就诊时间
    public String bookFailReason;//	否	是	string	预约失败原因
    public Date cancelTime;//	否	是	Date	取消预约时间
    public String cancelUserType;//	否	是	取消用户类型
    public String cancelUserId;//	否	是	string	取消用户
    private String cancelUserName;
    public Date createTime;//	否	否	Date	否
    public Date modifyTime;//	否	否	Date	否
    public Date startTime;//	否	否	Date	否
    public Date endTime;//	否	否	Date	否
    public String searchKey;//	否	否	string	否
    public Boolean enable;//	否	否	Booleanstring	否
    public Integer bookDocId;
    public Integer bookDeptId;
    public Integer bookHosId;
    public String openid;
    public Integer bookSchemeId;
    public Integer bookNumId;
    public String numState;
    public String platOrderId;
    public String platDocId;
    public String platDeptId;
    public String platHosId;
    public Integer weekNo;
    public Integer bookFee;

    /**
     * Builds the value once and caches it. A null weekNo is stored back as 0 and adds no weekday.
     * For example, bookTime "X" with weekNo 3 and gotoTime "Y" gives "X  周三  Y".
     */
    public String getTime(){
        if (TextUtils.isEmpty(time)){
            time = bookTime;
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
            // Values outside 1 to 7 leave week empty and skip the weekday part.
            if (!TextUtils.isEmpty(week))
                time += "  周" + week;
            // gotoTime is appended without a check.
            time += "  " + gotoTime;
        }
        return time;
    }
    private String time;

}
