/*
 * One content block of an article (text, image, audio or video), parsed by Jackson. Local-only
 * fields and helpers are marked @JsonIgnore, so they stay out of the JSON mapping. The two drag
 * helpers pick an icon and a hint text from contentType.
 */
package com.app.net.res.article;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gj.doctor.R;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleContentApp implements Serializable {

    public String id;

    /* 文章 */
    public String articleId;

    /* 内容类型 电子病历内容(zybl_dzblnr) IMAGE:图片，AUDIO：音频 VIDEO:视频 TEXT文字 系统辅助项目(zybl_xtfztm) */
    public String contentType;

    /* 卷内内容 */
    public String content;
    public String contentHtml;

    /* 排序 */
    public Integer sort;

    /* 创建人ID (系统中用户记录的ID) */
    public String creatorId;

    /* 创建人类型 */
    public String creatorType;

    /* 创建时间 */
    public Date createTime;

    /* 修改人id (系统中用户记录的ID) */
    public String modifierId;

    /* 修改人类型 */
    public String modifierType;

    /* 修改时间 */
    public Date modifyTime;

    /* 1：正常 0：删除 */
    public Boolean enabled;



    @JsonIgnore
    public String localUrl;//本地路径


    /* 本地使用 */
    @JsonIgnore
    public String tag;
    @JsonIgnore
    public String voiceName;//录音名称
    @JsonIgnore
    public int voiceLength;//录音长度

    /**
     * Prefers localUrl when it is non-empty, otherwise returns content, which may itself be null.
     */
    @JsonIgnore
    public String getImage(){//本地路径
        if(!TextUtils.isEmpty(localUrl))
            return localUrl;
        return content;
    }

    /**
     * 获取当前拖拽显示的图片 适用于页面拖拽
     * 卷内内容 电子病历内容(zybl_dzblnr) IMAGE:图片，AUDIO：音频 VIDEO:视频 TEXT文字 系统辅助项目(zybl_xtfztm)
     */
    @JsonIgnore
    public int getDragIncn() {
        // The text icon is the default. It is kept for a null contentType and for any value other
        // than the four matched, e.g. "zybl_xtfztm".
        int defUlRes= R.drawable.drag_text;
        if (contentType == null) return defUlRes;
        switch (contentType) {
            case "IMAGE":
                defUlRes= R.drawable.drag_pic;
                break;
            case "AUDIO":
                defUlRes= R.drawable.drag_voice;
                break;
            case "VIDEO":
                defUlRes= R.drawable.drag_video;
                break;
            case "TEXT":
                defUlRes= R.drawable.drag_text;
                break;
        }
        return defUlRes;
    }

    // 获取当前拖拽的文本内容
    @JsonIgnore
    public String getDragText(){
        // An empty string is the result for a null contentType or any unmatched value. The switch
        // compares case-sensitively, so "image" also yields "".
        String defUlRes="";
        if (contentType == null) return defUlRes;
        switch (contentType) {
            case "IMAGE":
                defUlRes="拖动来调整图片位置";
                break;
            case "AUDIO":
                defUlRes="拖动来调整语音位置";
                break;
            case "VIDEO":
                defUlRes="拖动来调整视频位置";
                break;
            case "TEXT":
                defUlRes="拖动来调整文字位置";
                break;
        }
        return defUlRes;
    }

}
