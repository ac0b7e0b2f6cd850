/*
 * Serializable record for one media file. It holds an id, local, thumbnail and remote locations,
 * an int type and status, two timestamps and a remark. Every field is public and also has a plain
 * getter and setter.
 */
package com.app.ui.bean;

import java.io.Serializable;
import java.util.Date;

public class MediaData implements Serializable {
    /**
     * A fixed stream version lets serialized instances still be read after compatible field
     * changes.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so it can be null, as it is after the no-arg constructor.
     */
    public Long mediaId;
    public String filePath;
    public String fileName;
    public String thumbnailPath;
    public String url;
    /**
     * The int codes for mediaType and status have no meaning defined here.
     */
    public int mediaType;
    public Date createTime;
    public Date updateTime;
    public int status;
    public String remark;

    /**
     * Leaves references null and ints at 0.
     */
    public MediaData() {
    }

    /**
     * Assigns each argument to the field of the same name. The Date objects are stored as given,
     * not copied.
     */
    public MediaData(Long mediaId, String filePath, String fileName, String thumbnailPath, String url, int mediaType, Date createTime, Date updateTime, int status, String remark) {
        this.mediaId = mediaId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.thumbnailPath = thumbnailPath;
        this.url = url;
        this.mediaType = mediaType;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.status = status;
        this.remark = remark;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns the stored Date itself, so changing it also changes this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
