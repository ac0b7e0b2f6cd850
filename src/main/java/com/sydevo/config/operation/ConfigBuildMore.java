/*
 * Holds the number of images allowed in multi-select; its presence makes ConfigBuild.startIncident
 * set moreMode, unless a crop config exists, which clears it.
 */
package com.sydevo.config.operation;

import com.sydevo.config.ConfigBuild;

import java.io.Serializable;

/**
 * 仅图片多选配置
 */
public class ConfigBuildMore implements Serializable {


    private int moreValue;//可选图片张数

    public ConfigBuildMore setMoreValue(int moreValue) {
        this.moreValue = moreValue;
        return this;
    }

    public ConfigBuild getConfigBuild() {
        return ConfigBuild.getInstance();
    }

    public int getMoreValue() {
        return moreValue;
    }
}
