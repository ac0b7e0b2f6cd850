/*
 * Colour and title-size settings for the top bar, set through chained setters and read back by
 * getters; unset ints stay 0 and, unlike the crop and preview bars, are not filled from the common
 * config.
 */
package com.sydevo.config.operation;

import com.sydevo.config.ConfigBuild;

import java.io.Serializable;

/**
 * Bar的状态配置
 */
public class ConfigBar implements Serializable {

    private int barColor;//顶部工具条颜色
    private int titleColor;//顶部工具条标题颜色
    private int titleSize;//顶部工具标题字体大小

    public ConfigBar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public ConfigBar setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public ConfigBar setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /**
     * Returns the shared builder from ConfigBuild.getInstance, not necessarily the one that
     * created this object.
     */
    public ConfigBuild getConfigBuild() {
        return ConfigBuild.getInstance();
    }

    public int getBarColor() {
        return barColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }
}
