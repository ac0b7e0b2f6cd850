/*
 * Holds video account credentials and an in-use flag. Its helper returns the account number cut at
 * the first at-sign.
 */
package com.app.net.res.video;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoAccount implements Serializable {

    /*账号*/
    public String accountNo;

    /**
     * 账号密码
     */
    public String accountPassword;

    /**
     * 启用标记
     */
    public Boolean inUse;

    /**
     * A null or empty value comes back unchanged, and "abc@host" gives "abc". Text with no '@' is
     * returned whole. So is "abc@", because split drops the trailing empty piece and leaves one
     * element.
     */
    public String getAccount() {
        if (TextUtils.isEmpty(accountNo)) {
            return accountNo;
        }
        String[] video = accountNo.split("@");
        if (video != null && video.length > 1) {
            return video[0];
        }
        return accountNo;
    }
}
