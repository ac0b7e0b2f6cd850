/*
 * Captcha response: an id and an image as a string; unknown JSON fields are skipped.
 */
package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 验证码获取
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaptchaVo implements Serializable {
    public String cid;//登录验证码字符串
    public String imgStr;//登录验证码图片，格式为字符串图片
}
