/*
 * Release info parsed by Jackson, with unknown JSON fields skipped: version strings, download URL,
 * size and update notes.
 */
package com.app.net.res.app;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppRes implements Serializable {

    /* 发布应用的版本 */
    public String appBuildVersion;
    /* 应用的下载地址 */
    public String appUrl;
    /* 应用的大小 */
    public int appSize;
    /* 更新日志 */
    public String releaseNotes;
    /* 版本更新的最新版本号 */
    public String appVersion;

    /**
     * Returns "" for null or empty notes, else the notes with every "<br/>" removed, so "a<br/>b"
     * becomes "ab".
     */
    public String getReleaseNotesString(){
        if(TextUtils.isEmpty(releaseNotes)){
            return "";
        }
        return releaseNotes.replace("<br/>","");
    }

}
