package com.app.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @description: 医院展示界面，及时医院通知列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class HosNotice implements Serializable {

    /**
     * 消息标题
     */
    public String title;

    /**
     * 消息时间
     */
    public String date;

}
