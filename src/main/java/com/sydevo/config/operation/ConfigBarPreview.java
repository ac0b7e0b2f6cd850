/*
 * Top-bar and navigation styling for the preview screen, with the same fields as the crop bar.
 * Setters chain, and applyCommon, called from ConfigBuild.startIncident before launch, copies each
 * common value into a field that still holds 0 or empty text. Values set here therefore override
 * the common config, and the rest inherit from it.
 */
package com.sydevo.config.operation;

import android.text.TextUtils;

import com.sydevo.config.ConfigBuild;

import java.io.Serializable;

/**
 * 预览配置
 */
public class ConfigBarPreview implements Serializable {

    /**
     * Every int field uses 0 as its unset marker, so a value deliberately set to 0 cannot survive
     * the merge when the common config holds something else.
     */
    private int barColor;//顶部工具条颜色
    private int titleColor;//顶部工具条标题颜色
    private int iconColor;//顶部工具条图标颜色
    private int titleSize;//顶部工具标题字体大小
    private int navColor;//导航栏的颜色
    private int leftIconRes;//左图标
    private int rightIconRes;//右图标
    private int tintColor;//NavigationBar、TabBar中图标、文字的选中颜色
    private String leftText;//左文本
    private String rightText;//右文本
    private String titleText;//标题文本

    public ConfigBarPreview setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public ConfigBarPreview setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public ConfigBarPreview setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public ConfigBarPreview setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public ConfigBarPreview setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public ConfigBarPreview setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public ConfigBarPreview setIconColor(int iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public ConfigBarPreview setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public ConfigBarPreview setTintColor(int tintColor) {
        this.tintColor = tintColor;
        return this;
    }

    public ConfigBarPreview setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public ConfigBarPreview setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Returns the shared builder from ConfigBuild.getInstance so the setter chain can continue.
     */
    public ConfigBuild getConfigBuild() {
        return ConfigBuild.getInstance();
    }

    /**
     * 未设置的值取通用配置
     */
    public void applyCommon(ConfigBarCommon common){
        // Requires a non-null common config. Example: tintColor left 0 while the common tint is
        // 0xFFFF4081 ends as 0xFFFF4081; leftIconRes already set to a drawable id keeps that id.
        // The order of the checks does not matter, as each field is handled on its own.
        if(barColor == 0) {
            barColor = common.getBarColor();
        }
        if(titleColor == 0) {
            titleColor = common.getTitleColor();
        }
        if(tintColor == 0) {
            tintColor = common.getTintColor();
        }
        if(titleSize == 0) {
            titleSize = common.getTitleSize();
        }
        if(iconColor == 0) {
            iconColor = common.getIconColor();
        }
        if(leftIconRes == 0) {
            leftIconRes = common.getLeftIconRes();
        }
        if(rightIconRes == 0) {
            rightIconRes = common.getRightIconRes();
        }
        if(navColor == 0) {
            navColor = common.getNavColor();
        }
        // Null and "" both count as unset here, so rightText "" takes the common rightText, which
        // may itself be null.
        if(TextUtils.isEmpty(titleText)) {
            titleText = common.getTitleText();
        }
        if(TextUtils.isEmpty(leftText)) {
            leftText = common.getLeftText();
        }
        if(TextUtils.isEmpty(rightText)) {
            rightText = common.getRightText();
        }
    }

    /**
     * Before applyCommon has run these getters return only what was set on this object, with 0 or
     * null for the rest.
     */
    public int getBarColor() {
        return barColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public int getNavColor() {
        return navColor;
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

    public int getTitleSize() {
        return titleSize;
    }

    public int getTintColor() {
        return tintColor;
    }
}
