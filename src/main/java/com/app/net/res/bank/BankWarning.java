/*
 * Warning response whose text packs a message and two numbers as "message:start:end", with the
 * bank details in obj. Each of the three getters splits the text again on its own.
 */
package com.app.net.res.bank;

import android.text.TextUtils;

import com.app.net.res.BaseResult;
import com.app.utiles.other.NumberUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankWarning extends BaseResult {

    //医生--银行账号，银行名称，银行行号，输入框内容
    //输入框内容冒号的位置
    //人员，银行账号冒号的位置，银行名称的位置
    public String warning;
    public SysDocExpand obj;


    public String getContent(){
        if(TextUtils.isEmpty(warning))
            return "";

        // Fewer than three parts, e.g. "a:3", gives "". Extra parts are ignored, and split drops
        // trailing empties, so "a:3:" also gives "".
        String[] temp = warning.split(":");
        if(temp.length<3){
            return "";
        }
        return   temp[0];
    }

    public int getStartIndex(){
        if(TextUtils.isEmpty(warning))
            return 0;
        String[] temp = warning.split(":");
        if(temp.length<3){
            return 0;
        }
        // For "Text:4:9" this returns 4 and getEndIndex returns 9. The value 0 is passed to
        // NumberUtile.toInt as the fallback.
        return   NumberUtile.toInt(temp[1],0);
    }

    public int getEndIndex(){
        if(TextUtils.isEmpty(warning))
            return 0;
        String[] temp = warning.split(":");
        if(temp.length<3){
            return 0;
        }
        return   NumberUtile.toInt(temp[2],0);
    }
}
