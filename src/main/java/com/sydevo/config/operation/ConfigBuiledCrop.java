/*
 * Crop sizes and an enabled flag set through chained setters; any existing instance makes
 * ConfigBuild.startIncident switch on crop mode and drop multi-select, whatever enabled holds.
 */
package com.sydevo.config.operation;

import com.sydevo.config.ConfigBuild;

import java.io.Serializable;

public class ConfigBuiledCrop implements Serializable {

    private boolean enabled;//是否剪裁
    /**
     * All four sizes start at 60 and are stored without range checks, so 0 or negative values pass
     * through.
     */
    private int cropWidth = 60;//剪裁宽
    private int cropHeight = 60;//剪裁高
    private int previewWidth = 60;//预览显示宽
    private int previewHeight = 60;//预览显示高

    public ConfigBuiledCrop setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Sets both values at once; e.g. setCropSize(300, 200) gives cropWidth 300 and cropHeight 200,
     * while setCropWidth(300) alone leaves the height at 60.
     */
    public ConfigBuiledCrop setCropSize(int width, int height) {
        this.cropWidth = width;
        this.cropHeight = height;
        return this;
    }

    public ConfigBuiledCrop setPreviewSize(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;
        return this;
    }

    public ConfigBuiledCrop setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
        return this;
    }

    public ConfigBuiledCrop setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
        return this;
    }

    public ConfigBuiledCrop setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
        return this;
    }

    public ConfigBuiledCrop setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
        return this;
    }

    /**
     * Returns the shared builder so the chain continues.
     */
    public ConfigBuild getConfigBuild() {
        return ConfigBuild.getInstance();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }
}
