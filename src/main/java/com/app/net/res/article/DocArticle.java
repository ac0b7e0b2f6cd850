/*
 * Article record parsed by Jackson, with unknown JSON fields ignored. It holds grading and
 * publishing flags, a read count, author and title data, and the body text.
 */
package com.app.net.res.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticle implements Serializable {

    public boolean isGrade;//分级

    public int readTimes;//阅读次数

    public boolean publish;//是否已发布

    public String articleId;

    public String docId;

    public String title;

    public String titlePicId;

    /* 文章类型 TREATMENT、PREPARATION 诊疗内容、手术前准备 */
    public String articleType;

    /* 备注 */
    public String remark;

    /* 创建时间 */
    public Date createTime;

    /* 修改时间 */
    public Date modifyTime;

    /* 状态 */
    public Boolean enable;

    public String docName;

    public String docAvatar;

    public String content;//内容

}
