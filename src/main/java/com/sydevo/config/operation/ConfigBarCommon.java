/*
 * Shared top-bar and navigation settings used as fallbacks: ConfigBuild.startIncident passes this
 * object to applyCommon on the crop and preview bar configs, which copy a value from here only
 * where their own is 0 or an empty string. It has no merge step of its own; its getters just
 * return what the setters stored.
 */
package com.sydevo.config.operation;

import com.sydevo.config.ConfigBuild;

import java.io.Serializable;

/**
 * 通用配置
 */
public class ConfigBarCommon implements Serializable {

    /**
     * A 0 here is copied as is, so a field left unset both here and in a crop or preview config
     * still ends up 0 after the merge.
     */
    private int barColor;//顶部工具条颜色
    private int titleColor;//顶部工具条标题颜色
    private int iconColor;//顶部工具条图标颜色
    private int titleSize;//顶部工标题字体大小
    private int navColor;//导航栏的颜色
    private int leftIconRes;//左图标
    private int rightIconRes;//右图标
    private int tintColor;//NavigationBar、TabBar中图标、文字的选中颜色
    /**
     * Text fields may stay null; the merges then copy null into crop or preview text that was
     * empty.
     */
    private String leftText;//左文本
    private String rightText;//右文本
    private String titleText;//标题文本

    /**
     * Setters return this so several values can be set in one chain that ends with getConfigBuild.
     */
    public ConfigBarCommon setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public ConfigBarCommon setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public ConfigBarCommon setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public ConfigBarCommon setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public ConfigBarCommon setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public ConfigBarCommon setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public ConfigBarCommon setTintColor(int tintColor) {
        this.tintColor = tintColor;
        return this;
    }

    public ConfigBarCommon setIconColor(int iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public ConfigBarCommon setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ConfigBarCommon setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public ConfigBarCommon setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * Returns the shared builder so a chain begun with newConfigBarCommon can go on to other
     * options or a launch.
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

    public int getNavColor() {
        return navColor;
    }

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public int getTintColor() {
        return tintColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public String getTitleText() {
        return titleText;
    }
}
